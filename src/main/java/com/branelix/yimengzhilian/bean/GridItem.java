/*
 * Pairs an int drawable value with a text label; both are set only by the constructor, and neither
 * has a setter.
 */
package com.branelix.yimengzhilian.bean;

public class GridItem {
    private int drawable;
    private String text;

    public GridItem(int drawable, String text) {
        this.drawable = drawable;
        this.text = text;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getText() {
        return text;
    }
}
