/*
 * Wraps a list of entries that each carry one content string. setData keeps the caller's list, and
 * each entry's content is null until setContent runs; nothing here checks or formats the text.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLiveGuardlistF2EffectListBean {
    private List<LiveLiveGuardlistF2EffectListBean.DataBean> data;

    public List<LiveLiveGuardlistF2EffectListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveLiveGuardlistF2EffectListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
