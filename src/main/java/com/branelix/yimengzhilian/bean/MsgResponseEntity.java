package com.branelix.yimengzhilian.bean;

import java.util.List;

public class MsgResponseEntity {
    private DataBean data;
    private String return_code;

    public DataBean getData() {
        return data;
    }

    public String getReturn_code() {
        return return_code;
    }

    public static class DataBean {
        private List<MsgResponseEntity.DataBean.DynamicRmationBean> dynamic_rmation;
        private String ids;

        public List<MsgResponseEntity.DataBean.DynamicRmationBean> getDynamic_rmation() {
            return dynamic_rmation;
        }

        public String getIds() {
            return ids;
        }

        public static class DynamicRmationBean {
            private String create_time;
            private DynamicBean dynamic;
            private DynamicCommentBean dynamic_comment;
            private String dynamic_id;
            private MemberBean member;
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

            public static class DynamicBean {
                private String imgs;

                public String getImgs() {
                    return imgs;
                }
            }

            public static class DynamicCommentBean {
                private String content;

                public String getContent() {
                    return content;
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
            }
        }
    }
}
