/*
 * One feed post with its author, media, counts, comments and thumb entries, plus the nested
 * CommentBean and ThumbimgsBean types. The outer and nested types implement Serializable, so a
 * whole post can be written out in one piece, provided the lists put into it are serializable too.
 * Every member is a plain accessor, and counts are stored as given rather than derived from the
 * lists.
 */
package com.branelix.yimengzhilian.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicBean implements Serializable {
    private String audio;
    /**
     * May be null or shorter than commentnum; nothing here keeps the list and the count in step.
     */
    private List<DynamicBean.CommentBean> comment;
    /**
     * An int, so a missing value reads as 0; it is not the size of comment.
     */
    private int commentnum;
    private String content;
    private int favorite;
    private String head_ico;
    private String id;
    /**
     * Image entries as strings; null until set, so check before iterating.
     */
    private List<String> imgs;
    /**
     * An int, unlike the string flags in other beans; 0 on a new instance.
     */
    private int isthumb;
    /**
     * A boolean whose getter is getL_status rather than isL_status.
     */
    private boolean l_status;
    /**
     * Kept as text; parse before any numeric use.
     */
    private String lat;
    /**
     * Thumb entries, each a headimg and a user_id; not tied to the thumbup count.
     */
    private List<DynamicBean.ThumbimgsBean> thumbimgs;
    /**
     * Stored as given, e.g. 5 here alongside two thumbimgs entries is not corrected.
     */
    private int thumbup;
    private String time;
    private String user_id;
    private String user_name;
    private String video;
    private String video_img;

    public String getAudio() {
        return audio;
    }

    public List<DynamicBean.CommentBean> getComment() {
        return comment;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public String getContent() {
        return content;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getHead_ico() {
        return head_ico;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getIsthumb() {
        return isthumb;
    }

    public boolean getL_status() {
        return l_status;
    }

    public String getLat() {
        return lat;
    }

    public List<DynamicBean.ThumbimgsBean> getThumbimgs() {
        return thumbimgs;
    }

    public int getThumbup() {
        return thumbup;
    }

    public String getTime() {
        return time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setComment(List<DynamicBean.CommentBean> comment) {
        this.comment = comment;
    }

    public void setCommentnum(int commentnum) {
        this.commentnum = commentnum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setHead_ico(String head_ico) {
        this.head_ico = head_ico;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setIsthumb(int isthumb) {
        this.isthumb = isthumb;
    }

    public void setL_status(boolean l_status) {
        this.l_status = l_status;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setThumbimgs(List<DynamicBean.ThumbimgsBean> thumbimgs) {
        this.thumbimgs = thumbimgs;
    }

    public void setThumbup(int thumbup) {
        this.thumbup = thumbup;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    /**
     * Static nested type, distinct from the top-level bean.CommentBean; inside DynamicBean the
     * bare name means this one.
     */
    public static class CommentBean implements Serializable {
        /**
         * comment_id and id are both kept; nothing here says how they relate.
         */
        private String comment_id;
        private String content;
        private String id;
        private String re_name;
        /**
         * Stored under the name replayu_id as it stands; getReplayu_id and setReplayu_id follow
         * it.
         */
        private String replayu_id;
        private String u_name;
        private String user_id;

        public String getComment_id() {
            return comment_id;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getRe_name() {
            return re_name;
        }

        public String getReplayu_id() {
            return replayu_id;
        }

        public String getU_name() {
            return u_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRe_name(String re_name) {
            this.re_name = re_name;
        }

        public void setReplayu_id(String replayu_id) {
            this.replayu_id = replayu_id;
        }

        public void setU_name(String u_name) {
            this.u_name = u_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Static nested and Serializable, so lists of it serialize along with the post.
     */
    public static class ThumbimgsBean implements Serializable {
        private String headimg;
        private String user_id;

        public String getHeadimg() {
            return headimg;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
