/*
 * Wraps a list of entries, each with an avatar reference, display name and count, stored as
 * strings exactly as given. The entries keep whatever order the list had when passed to setData;
 * nothing here sorts by count, which as text would put "100" before "99".
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveRankingListBean {
    private List<LiveRankingListBean.DataBean> data;

    public List<LiveRankingListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveRankingListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String count;
        private String head_ico;
        private String true_name;

        public String getCount() {
            return count;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }
}
