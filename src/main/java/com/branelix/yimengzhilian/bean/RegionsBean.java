/*
 * Models a three-level region tree: a ProvinceModel lists CitysBean entries, each of which lists
 * AreasBean entries, and every level carries a name and a sort value. The outer class holds
 * nothing itself, and CityModel and DistrictModel declare no members.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class RegionsBean {

    public static class CityModel {
    }

    public static class DistrictModel {
    }

    public static class ProvinceModel {
        private String area_name;
        private List<CitysBean> citys;
        /**
         * sort is text at every level, so comparing it as a string puts "10" ahead of "9"; numeric
         * order needs parsing first.
         */
        private String sort;

        public String getArea_name() {
            return area_name;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        public String getSort() {
            return sort;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public static class CitysBean {
            private String area_name;
            /**
             * Null until setAreas is called, so a walk from province down to area must check citys
             * and areas for null at each step, not only for emptiness.
             */
            private List<AreasBean> areas;
            private String sort;

            public String getArea_name() {
                return area_name;
            }

            public List<AreasBean> getAreas() {
                return areas;
            }

            public String getSort() {
                return sort;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public void setAreas(List<AreasBean> areas) {
                this.areas = areas;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public static class AreasBean {
                private String area_name;
                private String sort;

                public String getArea_name() {
                    return area_name;
                }

                public String getSort() {
                    return sort;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }
            }
        }
    }
}
