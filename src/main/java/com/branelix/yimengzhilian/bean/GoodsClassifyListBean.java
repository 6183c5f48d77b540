/*
 * Wraps a list of category entries, each with an id, image, name and visibility; a caller reads
 * getData and walks the list.
 */
package com.branelix.yimengzhilian.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsClassifyListBean {
    /**
     * Null until setData is called; the list is stored and returned as the same reference, not a
     * copy.
     */
    private List<GoodsClassifyListBean.DataBean> data;

    public List<GoodsClassifyListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<GoodsClassifyListBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so a single entry can be written through Java serialization; all four fields
     * are Strings, which serialize as they are.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String img;
        private String name;
        /**
         * Visibility is kept as a string; this holder does not interpret its value.
         */
        private String visibility;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getVisibility() {
            return visibility;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }
    }
}
