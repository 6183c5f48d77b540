/*
 * The outer class only hosts DataBean, a chat-user record with id, number and visit as primitives
 * and five strings such as chatUserId and createTime. It offers getters only, so no method here
 * assigns a value, and each field reads as its default (null, 0 or false) unless set by other
 * means.
 */
package com.branelix.yimengzhilian.bean;

public class LiveMsgChatuserListBean {

    public static class DataBean {
        private String chatUserHeadimg;
        private String chatUserId;
        private String chatUserNickname;
        private String chatUserTexttabs;
        private String createTime;
        private int id;
        private int number;
        private boolean visit;

        public String getChatUserHeadimg() {
            return chatUserHeadimg;
        }

        public String getChatUserId() {
            return chatUserId;
        }

        public String getChatUserNickname() {
            return chatUserNickname;
        }

        public String getChatUserTexttabs() {
            return chatUserTexttabs;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getNumber() {
            return number;
        }

        public boolean isVisit() {
            return visit;
        }
    }
}
