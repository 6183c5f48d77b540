/*
 * Gets and sets the comment text, and sends a comment for a pid.
 */
package com.branelix.yimengzhilian.interfaces;

public interface CommentDataCallback {
    void setCommentText(String text);
    void sendComment(String pid);
    String getCommentText();
}
