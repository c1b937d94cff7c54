/*
 * Wraps a list of per-article drafts; the outer class only holds the list, and each CommentBean
 * pairs an article id with its text and a save time.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Unsent comment drafts, one per article, kept on the device.
 */
public class GSTravelRecordcardCommentSave implements Serializable {
    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list show
     * through the getter; it is null until set.
     */
    private List<CommentBean> commentBeanList;

    public List<CommentBean> getCommentBeanList() {
        return commentBeanList;
    }

    public void setCommentBeanList(List<CommentBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
    }

    /**
     * The draft of one article's comment and when it was saved.
     */
    public static class CommentBean implements Serializable {
        /**
         * Like the outer class, CommentBean declares no serialVersionUID, so Java serialization
         * derives one from the fields; adding or removing a field stops copies written before that
         * from reading back.
         */
        private long articleId;
        private String unPublishComment;
        private long time;

        public long getArticleId() {
            return articleId;
        }

        public void setArticleId(long articleId) {
            this.articleId = articleId;
        }

        public String getUnPublishComment() {
            return unPublishComment;
        }

        public void setUnPublishComment(String unPublishComment) {
            this.unPublishComment = unPublishComment;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
