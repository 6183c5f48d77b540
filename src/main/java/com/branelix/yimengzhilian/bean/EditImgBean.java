/*
 * Holds one image path together with a selected flag, so a list of images can track which entries
 * are picked.
 */
package com.branelix.yimengzhilian.bean;

public class EditImgBean {
    private String oldPath;
    private boolean select;

    public String getOldPath() {
        return oldPath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
