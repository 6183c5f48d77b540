package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLiveSongListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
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
    }
}
