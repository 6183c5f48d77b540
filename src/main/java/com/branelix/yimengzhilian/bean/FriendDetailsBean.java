/*
 * Carries a user's profile strings plus a nested follow-relation record. The outer bean is plain
 * storage. The nested record's getters for three flags and for the remark substitute defaults when
 * the stored text is null or empty. Callers therefore never get null or an empty string from those
 * four getters, and cannot read an empty value back through them.
 */
package com.branelix.yimengzhilian.bean;

import android.text.TextUtils;

public class FriendDetailsBean {

    private String user_id;//用户id
    private String true_name;//名字
    private String mobile;//电话
    private String sex;//性别
    private String head_ico;//头像
    private FollowRowBean follow_row;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHead_ico() {
        return head_ico;
    }

    public void setHead_ico(String head_ico) {
        this.head_ico = head_ico;
    }

    public FollowRowBean getFollow_row() {
        return follow_row;
    }

    public void setFollow_row(FollowRowBean follow_row) {
        this.follow_row = follow_row;
    }

    /**
     * Setters store values raw, and defaulting happens only on read, through TextUtils.isEmpty.
     * That check treats null and a zero-length string alike but does not treat whitespace as
     * empty.
     */
    public static class FollowRowBean {
        private String is_special;//是否设置特别关注
        private String is_black;//是否设置过黑名单
        private String no_look;//设置对他不看标识，空时为 0
        private String no_allow;//设置不让他看标识，空时为 0
        private String is_goods_sysc;//设置同步查看商品标识，空时为 0
        private String follow_id;//关注ID
        private String is_deleted;//是否删除
        private String set_remark;//备注信息

        public String getIs_special() {
            return is_special;
        }

        public void setIs_special(String is_special) {
            this.is_special = is_special;
        }

        public String getIs_black() {
            return is_black;
        }

        public void setIs_black(String is_black) {
            this.is_black = is_black;
        }

        /**
         * Example: after setNo_look(null) or setNo_look("") this returns "0"; after
         * setNo_look("1") it returns "1"; a single space is returned unchanged.
         */
        public String getNo_look() {
            if (TextUtils.isEmpty(no_look)) {
                return "0";
            } else {
                return no_look;
            }
        }

        public void setNo_look(String no_look) {
            this.no_look = no_look;
        }

        /**
         * Same rule as getNo_look: null or empty reads as "0".
         */
        public String getNo_allow() {
            if (TextUtils.isEmpty(no_allow)) {
                return "0";
            } else {
                return no_allow;
            }
        }

        public void setNo_allow(String no_allow) {
            this.no_allow = no_allow;
        }

        /**
         * Same defaulting to "0"; is_special, is_black, follow_id and is_deleted have no such
         * default and may return null.
         */
        public String getIs_goods_sysc() {
            if (TextUtils.isEmpty(is_goods_sysc)) {
                return "0";
            } else {
                return is_goods_sysc;
            }
        }

        public void setIs_goods_sysc(String is_goods_sysc) {
            this.is_goods_sysc = is_goods_sysc;
        }

        public String getFollow_id() {
            return follow_id;
        }

        public void setFollow_id(String follow_id) {
            this.follow_id = follow_id;
        }

        /**
         * A null or empty remark reads as a fixed placeholder text instead of "0". A caller
         * therefore cannot tell a stored remark equal to that text from a missing one.
         */
        public String getSet_remark() {
            if (TextUtils.isEmpty(set_remark)) {
                return "暂无备注";
            } else {
                return set_remark;
            }
        }

        public void setSet_remark(String set_remark) {
            this.set_remark = set_remark;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }
    }
}
