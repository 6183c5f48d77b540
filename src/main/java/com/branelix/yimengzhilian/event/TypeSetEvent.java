package com.branelix.yimengzhilian.event;

/**
 * EventBus event for a device setting changed on a detail screen: the device's position in the
 * list, its new note, its switch value, or a request to refresh the list.
 */
public class TypeSetEvent {
    private int position;
    private String note;
    private String value;
    private String refresh;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }
}
