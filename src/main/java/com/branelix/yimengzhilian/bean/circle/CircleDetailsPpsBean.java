package com.branelix.yimengzhilian.bean.circle;

import java.util.List;

public class CircleDetailsPpsBean {
    private CircleDetailsPpsBean.DataBean data;

    public CircleDetailsPpsBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fssl;
        private String goods_count;
        private List<CircleDetailsPpsBean.DataBean.RsyBean> rsy;
        private List<CircleDetailsPpsBean.DataBean.YsyBean> ysy;
        private String zsy;
        private List<CircleDetailsPpsBean.DataBean.ZzsyBean> zzsy;

        public String getFssl() {
            return fssl;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public List<CircleDetailsPpsBean.DataBean.RsyBean> getRsy() {
            return rsy;
        }

        public List<CircleDetailsPpsBean.DataBean.YsyBean> getYsy() {
            return ysy;
        }

        public String getZsy() {
            return zsy;
        }

        public List<CircleDetailsPpsBean.DataBean.ZzsyBean> getZzsy() {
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
