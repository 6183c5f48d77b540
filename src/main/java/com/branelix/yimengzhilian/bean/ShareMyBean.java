/*
 * Carries four text values, head_ico, remark, seller_id and true_name, through getter and setter
 * pairs with no parsing or checks; each is null until set.
 */
package com.branelix.yimengzhilian.bean;

public class ShareMyBean {
    private String head_ico;
    private String remark;
    /**
     * seller_id is text, so matching it against another id needs equals rather than ==.
     */
    private String seller_id;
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

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setHead_ico(String head_ico) {
        this.head_ico = head_ico;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}
