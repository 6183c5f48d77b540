/*
 * Holds one chat message: content, creation time, an int id, two user ids, and a proposal flag
 * with a proposal title, description and content. All fields have getters and setters and are
 * stored without checks.
 */
package com.branelix.yimengzhilian.bean;

public class LiveChatBean {
    private String chatContent;
    /**
     * createTime is a string; no parsing happens here.
     */
    private String createTime;
    /**
     * id is the only int field; when unset it reads 0, while the string fields read null.
     */
    private int id;
    private String otherUserId;
    /**
     * proposal starts false. The three proposal strings are independent fields, so setting them
     * does not set this flag, and the flag does not clear them.
     */
    private boolean proposal;
    private String proposal_content;
    private String proposal_describe;
    private String proposal_title;
    private String userId;

    public String getChatContent() {
        return chatContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public String getProposal_content() {
        return proposal_content;
    }

    public String getProposal_describe() {
        return proposal_describe;
    }

    public String getProposal_title() {
        return proposal_title;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isProposal() {
        return proposal;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public void setProposal(boolean proposal) {
        this.proposal = proposal;
    }

    public void setProposal_content(String proposal_content) {
        this.proposal_content = proposal_content;
    }

    public void setProposal_describe(String proposal_describe) {
        this.proposal_describe = proposal_describe;
    }

    public void setProposal_title(String proposal_title) {
        this.proposal_title = proposal_title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
