package com.branelix.yimengzhilian.view.tagView;

/**
 * One tag of a SingleTagView: its text, its place in the list and how it looks.
 */
public class Tag {

    private int position;
    private String text;
    private int backgroundResId;
    /** A colour resource for the text. */
    private int textResId;
    /** In sp. */
    private float textSize;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
