package com.branelix.yimengzhilian.bean;

public class LiveLiveListBean {
    private String area;
    private String count;
    private String cover;
    private String id;
    private String is_type;
    private String is_yule;
    private String label;
    private String lm_cover;
    private int ltype;
    private String recount;
    private String status;
    private String title;
    private String true_name;
    private String user_id;

    public String getArea() {
        return area;
    }

    public String getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getIs_type() {
        return is_type;
    }

    public String getIs_yule() {
        return is_yule;
    }

    public String getLabel() {
        return label;
    }

    public String getLm_cover() {
        return lm_cover;
    }

    public int getLtype() {
        return ltype;
    }

    public String getRecount() {
        return recount;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUser_id() {
        return user_id;
    }
}
