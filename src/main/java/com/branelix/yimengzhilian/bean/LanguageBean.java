package com.branelix.yimengzhilian.bean;

public class LanguageBean {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
