package com.branelix.yimengzhilian.event;

/**
 * EventBus event for a user picked from a search; id is that user's id.
 */
public class SearchSucEvent {
    private String id;

    public SearchSucEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
