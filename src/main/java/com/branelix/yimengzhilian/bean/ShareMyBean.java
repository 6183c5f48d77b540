package com.branelix.yimengzhilian.bean;

public class ShareMyBean {
    private String head_ico;
    private String remark;
    private String true_name;

    public String getHead_ico() {
        return head_ico;
    }

    public String getRemark() {
        return remark;
    }

    public String getTrue_name() {
        return true_name;
    }
}
