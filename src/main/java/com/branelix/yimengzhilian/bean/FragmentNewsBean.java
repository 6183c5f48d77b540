/*
 * Plain holder for one news entry: picture, picture text, release date, source, status and title.
 * Each is a string that is set and read through matching accessors, with no checks.
 */
package com.branelix.yimengzhilian.bean;

public class FragmentNewsBean {
    private String newsPic;
    private String newsPicInfo;
    /**
     * The release date stays as text; any parsing or formatting to a date is left to the caller.
     */
    private String releaseDate;
    private String source;
    /**
     * Status is a string, not an enum, so any value set here is stored exactly as given.
     */
    private String status;
    private String title;

    public String getNewsPic() {
        return newsPic;
    }

    public String getNewsPicInfo() {
        return newsPicInfo;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setNewsPic(String newsPic) {
        this.newsPic = newsPic;
    }

    public void setNewsPicInfo(String newsPicInfo) {
        this.newsPicInfo = newsPicInfo;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
