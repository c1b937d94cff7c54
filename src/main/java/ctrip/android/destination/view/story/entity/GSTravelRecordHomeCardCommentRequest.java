/*
 * Wraps a comment to post on a feed card: the user id and action name, the nested CommentData with
 * the article id and text, and three boolean switches. The outer request holds the CommentData by
 * reference. It must be created and set before the request is sent, or comment stays null.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * A comment posted on a feed card.
 */
public class GSTravelRecordHomeCardCommentRequest implements Serializable {
    private String uid;
    private String action;
    private CommentData comment;
    /**
     * The three switches default to false when their setters are never called.
     */
    private boolean needShowTag;
    private boolean contentEncode;
    private boolean needInteractTag;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public CommentData getComment() {
        return comment;
    }

    public void setComment(CommentData comment) {
        this.comment = comment;
    }

    public boolean isNeedShowTag() {
        return needShowTag;
    }

    public void setNeedShowTag(boolean needShowTag) {
        this.needShowTag = needShowTag;
    }

    public boolean isContentEncode() {
        return contentEncode;
    }

    public void setContentEncode(boolean contentEncode) {
        this.contentEncode = contentEncode;
    }

    public boolean isNeedInteractTag() {
        return needInteractTag;
    }

    public void setNeedInteractTag(boolean needInteractTag) {
        this.needInteractTag = needInteractTag;
    }

    /**
     * The comment itself: the article it is on and its text.
     */
    public static class CommentData implements Serializable {
        /**
         * A primitive long, so a comment built without setArticleId points at id 0.
         */
        private long articleId;
        /**
         * Stored as given; the bean itself does no trimming, length check or encoding of the text.
         */
        private String content;

        public long getArticleId() {
            return articleId;
        }

        public void setArticleId(long articleId) {
            this.articleId = articleId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
