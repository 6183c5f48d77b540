/*
 * Top-level comment record: eight string fields with getters and setters and no logic. It is a
 * separate type from DynamicBean.CommentBean despite the shared simple name, so a file's imports
 * decide which one it gets.
 */
package com.branelix.yimengzhilian.bean;

public class CommentBean {
    private String content;
    private String createTime;
    private String headPhoto;
    private String id;
    /**
     * Stored as text, not a boolean, so any check on it compares strings.
     */
    private String isPraiseComment;
    private String nickName;
    private String sysUserId;
    /**
     * Also text; a count that is shown or changed must be parsed, e.g. "3" to 3, and written back
     * as a string.
     */
    private String zambiaCount;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getId() {
        return id;
    }

    public String getIsPraiseComment() {
        return isPraiseComment;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public String getZambiaCount() {
        return zambiaCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPraiseComment(String isPraiseComment) {
        this.isPraiseComment = isPraiseComment;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public void setZambiaCount(String zambiaCount) {
        this.zambiaCount = zambiaCount;
    }
}
