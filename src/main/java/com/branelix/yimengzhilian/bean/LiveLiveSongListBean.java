package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLiveSongListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean check;
        private String title;

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
