/*
 * Wraps a list of DataBean entries, each pairing an audio String with head_ico and true_name
 * Strings. The setters store whatever they are given, null included, and the getters hand it back
 * unchanged, so any check for an empty audio value falls to the caller.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveVoiceintroduceOthersListBean {
    private List<LiveVoiceintroduceOthersListBean.DataBean> data;

    public List<LiveVoiceintroduceOthersListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveVoiceintroduceOthersListBean.DataBean> data) {
        this.data = data;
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

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }
}
