/*
 * Models a nested reply: a top-level return_code String beside a DataBean, which holds an ids
 * String and a list of DynamicRmationBean entries. Each entry carries its own create_time,
 * dynamic_id and type Strings plus three child objects: a DynamicBean with imgs, a
 * DynamicCommentBean with content and a MemberBean with head_ico and true_name. Every level is a
 * plain holder, so reading a value means walking down the getters in that order, and any link can
 * be null.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class MsgResponseEntity {
    private DataBean data;
    /**
     * Stored as a String, so checking it needs equals on the text, not a numeric compare; "200"
     * and "0200" would not match.
     */
    private String return_code;

    public DataBean getData() {
        return data;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public static class DataBean {
        /**
         * Null until set. A call such as
         * getData().getDynamic_rmation().get(0).getMember().getTrue_name() throws
         * NullPointerException if data, this list, the entry or member is missing, and
         * IndexOutOfBoundsException if the list is empty.
         */
        private List<MsgResponseEntity.DataBean.DynamicRmationBean> dynamic_rmation;
        /**
         * ids is a single String at the DataBean level, separate from the dynamic_id held on each
         * entry.
         */
        private String ids;

        public List<MsgResponseEntity.DataBean.DynamicRmationBean> getDynamic_rmation() {
            return dynamic_rmation;
        }

        public String getIds() {
            return ids;
        }

        public void setDynamic_rmation(List<MsgResponseEntity.DataBean.DynamicRmationBean> dynamic_rmation) {
            this.dynamic_rmation = dynamic_rmation;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public static class DynamicRmationBean {
            private String create_time;
            private DynamicBean dynamic;
            private DynamicCommentBean dynamic_comment;
            private String dynamic_id;
            private MemberBean member;
            /**
             * type is a String kept alongside both dynamic and dynamic_comment; nothing here
             * clears one child when the other is set, so an entry can hold either, both or
             * neither.
             */
            private String type;

            public String getCreate_time() {
                return create_time;
            }

            public DynamicBean getDynamic() {
                return dynamic;
            }

            public DynamicCommentBean getDynamic_comment() {
                return dynamic_comment;
            }

            public String getDynamic_id() {
                return dynamic_id;
            }

            public MemberBean getMember() {
                return member;
            }

            public String getType() {
                return type;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDynamic(DynamicBean dynamic) {
                this.dynamic = dynamic;
            }

            public void setDynamic_comment(DynamicCommentBean dynamic_comment) {
                this.dynamic_comment = dynamic_comment;
            }

            public void setDynamic_id(String dynamic_id) {
                this.dynamic_id = dynamic_id;
            }

            public void setMember(MemberBean member) {
                this.member = member;
            }

            public void setType(String type) {
                this.type = type;
            }

            public static class DynamicBean {
                private String imgs;

                public String getImgs() {
                    return imgs;
                }

                public void setImgs(String imgs) {
                    this.imgs = imgs;
                }
            }

            public static class DynamicCommentBean {
                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            public static class MemberBean {
                private String head_ico;
                private String true_name;

                public String getHead_ico() {
                    return head_ico;
                }

                public String getTrue_name() {
                    return true_name;
                }

                public void setHead_ico(String head_ico) {
                    this.head_ico = head_ico;
                }

                public void setTrue_name(String true_name) {
                    this.true_name = true_name;
                }
            }
        }
    }
}
