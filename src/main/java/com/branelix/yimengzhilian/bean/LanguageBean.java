/*
 * Pairs a fixed name, set only by the constructor, with a selected flag that starts false and can
 * be toggled.
 */
package com.branelix.yimengzhilian.bean;

public class LanguageBean {
    private String name;
    private boolean select;

    public LanguageBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
