/*
 * Pairs a change-type string and an ids string with a selection flag that starts false. The fields
 * have package access, so same-package code can bypass the accessors.
 */
package com.branelix.yimengzhilian.bean;

public class DealTypeBean {
    String changeType;
    String ids;
    boolean isSelect;

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
