package com.branelix.yimengzhilian.bean.circle;

import java.util.List;

public class CircleDetailsPllmsBean {
    private CircleDetailsPllmsBean.DataBean data;

    public CircleDetailsPllmsBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fssl;
        private String pp_count;
        private List<CircleDetailsPllmsBean.DataBean.RsyBean> rsy;
        private List<CircleDetailsPllmsBean.DataBean.YsyBean> ysy;
        private String zsy;
        private List<CircleDetailsPllmsBean.DataBean.ZzsyBean> zzsy;

        public String getFssl() {
            return fssl;
        }

        public String getPp_count() {
            return pp_count;
        }

        public List<CircleDetailsPllmsBean.DataBean.RsyBean> getRsy() {
            return rsy;
        }

        public List<CircleDetailsPllmsBean.DataBean.YsyBean> getYsy() {
            return ysy;
        }

        public String getZsy() {
            return zsy;
        }

        public List<CircleDetailsPllmsBean.DataBean.ZzsyBean> getZzsy() {
            return zzsy;
        }

        public static class RsyBean {
            private String create_time;
            private String name;
            private String r_id;
            private String relationship_id;
            private String sy;

            public String getCreate_time() {
                return create_time;
            }

            public String getName() {
                return name;
            }

            public String getR_id() {
                return r_id;
            }

            public String getRelationship_id() {
                return relationship_id;
            }

            public String getSy() {
                return sy;
            }
        }

        public static class YsyBean {
            private String create_time;
            private String name;
            private String r_id;
            private String relationship_id;
            private String sy;

            public String getCreate_time() {
                return create_time;
            }

            public String getName() {
                return name;
            }

            public String getR_id() {
                return r_id;
            }

            public String getRelationship_id() {
                return relationship_id;
            }

            public String getSy() {
                return sy;
            }
        }

        public static class ZzsyBean {
            private String create_time;
            private String name;
            private String r_id;
            private String relationship_id;
            private String sy;

            public String getCreate_time() {
                return create_time;
            }

            public String getName() {
                return name;
            }

            public String getR_id() {
                return r_id;
            }

            public String getRelationship_id() {
                return relationship_id;
            }

            public String getSy() {
                return sy;
            }
        }
    }
}
