/*
 * Pairs a title with a url; both start null, and the setters store whatever they get, null
 * included.
 */
package com.branelix.yimengzhilian.bean;

public class VideoBean {
    private String title;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
