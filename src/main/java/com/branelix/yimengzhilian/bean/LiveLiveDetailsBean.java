/*
 * Wraps a single details record, not a list, with a cover reference, an int gz, ids for the record
 * and its user, a display name, a push-stream flag and three status-like strings. Accessors pass
 * values straight through; unset strings are null, gz is 0 and the flag is false until set.
 */
package com.branelix.yimengzhilian.bean;

public class LiveLiveDetailsBean {
    private LiveLiveDetailsBean.DataBean data;

    public LiveLiveDetailsBean.DataBean getData() {
        return data;
    }

    public void setData(LiveLiveDetailsBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String cover;
        /**
         * Held as an int, unlike the string fields, so it reads as 0 when never set.
         */
        private int gz;
        private String id;
        private boolean isPushStream;
        private String is_type;
        private String is_yule;
        private String status;
        private String true_name;
        private String user_id;

        public String getCover() {
            return cover;
        }

        public int getGz() {
            return gz;
        }

        public String getId() {
            return id;
        }

        /**
         * Named getIsPushStream rather than isIsPushStream, so JavaBeans-style introspection
         * reports the property as isPushStream.
         */
        public boolean getIsPushStream() {
            return isPushStream;
        }

        public String getIs_type() {
            return is_type;
        }

        public String getIs_yule() {
            return is_yule;
        }

        public String getStatus() {
            return status;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGz(int gz) {
            this.gz = gz;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsPushStream(boolean isPushStream) {
            this.isPushStream = isPushStream;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }

        public void setIs_yule(String is_yule) {
            this.is_yule = is_yule;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Holds only an avatar reference string, independent of the DataBean fields around it.
         */
        public static class JflbBean {
            private String head_ico;

            public String getHead_ico() {
                return head_ico;
            }

            public void setHead_ico(String head_ico) {
                this.head_ico = head_ico;
            }
        }
    }
}
