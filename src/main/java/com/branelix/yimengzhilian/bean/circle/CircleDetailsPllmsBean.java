/*
 * Models a nested response whose single DataBean, under data, carries three scalar strings (fssl,
 * pp_count, zsy) and three row lists (rsy, ysy, zzsy). YsyBean and ZzsyBean subclass RsyBean, so
 * rows from any of the three lists share its five fields and accessors and can be handled through
 * an RsyBean reference. Getters return the stored references and setters overwrite them without
 * checks.
 */
package com.branelix.yimengzhilian.bean.circle;

import java.util.List;

public class CircleDetailsPllmsBean {
    /**
     * Null until setData is called, and every read of the nested strings and lists goes through
     * this one reference, so guard it first.
     */
    private CircleDetailsPllmsBean.DataBean data;

    public CircleDetailsPllmsBean.DataBean getData() {
        return data;
    }

    public void setData(CircleDetailsPllmsBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String fssl;
        /**
         * pp_count is kept as text, so any arithmetic needs parsing by the caller, which must
         * handle null or non-numeric values.
         */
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

        /**
         * Returns the stored list itself; a null result means the field was never set, which
         * callers must treat apart from an empty list.
         */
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

        public void setFssl(String fssl) {
            this.fssl = fssl;
        }

        public void setPp_count(String pp_count) {
            this.pp_count = pp_count;
        }

        public void setRsy(List<CircleDetailsPllmsBean.DataBean.RsyBean> rsy) {
            this.rsy = rsy;
        }

        public void setYsy(List<CircleDetailsPllmsBean.DataBean.YsyBean> ysy) {
            this.ysy = ysy;
        }

        public void setZsy(String zsy) {
            this.zsy = zsy;
        }

        public void setZzsy(List<CircleDetailsPllmsBean.DataBean.ZzsyBean> zzsy) {
            this.zzsy = zzsy;
        }

        /**
         * Row type shared by rsy, ysy and zzsy through subclassing. It is a separate class from
         * the RsyBean nested in the other circle beans, so rows can't be passed between them even
         * though the fields match.
         */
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

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setR_id(String r_id) {
                this.r_id = r_id;
            }

            public void setRelationship_id(String relationship_id) {
                this.relationship_id = relationship_id;
            }

            public void setSy(String sy) {
                this.sy = sy;
            }
        }

        /** The same earnings row as RsyBean, in the ysy list. */
        public static class YsyBean extends RsyBean {
        }

        /** The same earnings row as RsyBean, in the zzsy list. */
        public static class ZzsyBean extends RsyBean {
        }
    }
}
