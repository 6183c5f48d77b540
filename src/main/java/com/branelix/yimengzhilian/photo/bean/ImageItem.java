/*
 * Holds the state of one gallery picture: its file path, whether it is picked, and whether it
 * failed to load; being Serializable, it can be put into an Intent or Bundle.
 */
package com.branelix.yimengzhilian.photo.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private boolean error;
    private String imagePath;
    private boolean selected;

    public String getImagePath() {
        return imagePath;
    }

    public boolean isError() {
        return error;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
