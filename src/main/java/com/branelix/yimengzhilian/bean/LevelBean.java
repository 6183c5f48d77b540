/*
 * Pairs a fixed level string, set only in the constructor, with a selected flag that starts false
 * and has a setter.
 */
package com.branelix.yimengzhilian.bean;

public class LevelBean {
    private String level;
    private boolean select;

    public LevelBean(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
