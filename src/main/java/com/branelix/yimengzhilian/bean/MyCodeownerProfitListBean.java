/*
 * Wraps a list of DataBean entries of three Strings: amount, img and name. Nothing totals the
 * amounts, so summing them means parsing each one; for example, "1.20" plus "3.30" gives 4.50. The
 * outer list and any field never set return null.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class MyCodeownerProfitListBean {
    private List<MyCodeownerProfitListBean.DataBean> data;

    public List<MyCodeownerProfitListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<MyCodeownerProfitListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String amount;
        private String img;
        private String name;

        public String getAmount() {
            return amount;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
