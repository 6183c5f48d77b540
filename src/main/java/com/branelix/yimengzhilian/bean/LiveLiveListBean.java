/*
 * Holds one list entry as a flat object with no wrapper or nested type: identity (id, user_id),
 * display data (title, true_name, cover, lm_cover, label, area), counts, status strings, an int
 * ltype and a push-stream flag. Every accessor only reads or writes its field, so strings stay
 * null, ltype stays 0 and the flag stays false until set.
 */
package com.branelix.yimengzhilian.bean;

public class LiveLiveListBean {
    private String area;
    /**
     * count and recount are strings, so comparing or adding them needs parsing; for example "100"
     * is less than "99" in string order.
     */
    private String count;
    private String cover;
    private String id;
    private boolean isPushStream;
    private String is_type;
    private String is_yule;
    private String label;
    private String lm_cover;
    /**
     * The only int field here, so an unset ltype reads as 0 rather than null.
     */
    private int ltype;
    private String recount;
    private String status;
    private String title;
    private String true_name;
    private String user_id;

    /**
     * Unlike the other getters this one has no get prefix; JavaBeans-style introspection maps
     * isPushStream() to a property named pushStream, while the field is named isPushStream.
     */
    public boolean isPushStream() {
        return isPushStream;
    }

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

    public void setArea(String area) {
        this.area = area;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_type(String is_type) {
        this.is_type = is_type;
    }

    public void setIs_yule(String is_yule) {
        this.is_yule = is_yule;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLm_cover(String lm_cover) {
        this.lm_cover = lm_cover;
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
    }

    public void setRecount(String recount) {
        this.recount = recount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
