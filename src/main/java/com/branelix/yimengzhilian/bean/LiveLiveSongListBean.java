/*
 * Wraps a list of song entries, each with a title, a url string and a check flag that starts
 * false. Only the flag has a toggle as well as a setter.
 */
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
        private String url;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /** Selects the song if it is not selected, else unselects it. */
        public void changeCheck() {
            // Flips only this entry: with check false, one call makes it true and a second makes
            // it false again, while other entries in the list keep their flags.
            check = !check;
        }
    }
}
