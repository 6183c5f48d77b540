package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveVoiceintroduceOthersListBean {
    private List<LiveVoiceintroduceOthersListBean.DataBean> data;

    public List<LiveVoiceintroduceOthersListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String audio;
        private String head_ico;
        private String true_name;

        public String getAudio() {
            return audio;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getTrue_name() {
            return true_name;
        }
    }
}
