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
}
