/*
 * Describes a set of options through nested types. Each DataBean holds an id, name, type,
 * is_exist_checkguige and a list of ParamsBean entries, and each entry carries its own id,
 * is_check and param. The outer class has no fields of its own, so callers use the nested types
 * directly.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class GoodsSkuListBean {

    public static class DataBean {
        private String id;
        /**
         * is_exist_checkguige is kept as a string and is not interpreted here.
         */
        private String is_exist_checkguige;
        private String name;
        /**
         * Null until setParams runs; the stored list is the same reference passed in and returned
         * by getParams.
         */
        private List<GoodsSkuListBean.DataBean.ParamsBean> params;
        private String type;

        public String getId() {
            return id;
        }

        public String getIs_exist_checkguige() {
            return is_exist_checkguige;
        }

        public String getName() {
            return name;
        }

        public List<GoodsSkuListBean.DataBean.ParamsBean> getParams() {
            return params;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_exist_checkguige(String is_exist_checkguige) {
            this.is_exist_checkguige = is_exist_checkguige;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParams(List<GoodsSkuListBean.DataBean.ParamsBean> params) {
            this.params = params;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class ParamsBean {
            private String id;
            /**
             * is_check is a string, not a boolean, so any test for a checked entry has to compare
             * its text.
             */
            private String is_check;
            private String param;

            public String getId() {
                return id;
            }

            public String getIs_check() {
                return is_check;
            }

            public String getParam() {
                return param;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_check(String is_check) {
                this.is_check = is_check;
            }

            public void setParam(String param) {
                this.param = param;
            }
        }
    }
}
