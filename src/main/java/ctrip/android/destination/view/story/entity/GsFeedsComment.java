/*
 * Represents a feed comment with ids, an owner flag, text, an author, a publish status and a rule
 * type, and derives display values from the author: a name, an identity label and the first
 * interaction tag. Each derived getter checks author for null before reading from it.
 */
package ctrip.android.destination.view.story.entity;

import android.text.TextUtils;

import java.io.Serializable;

import javax.annotation.Nullable;

public class GsFeedsComment implements Serializable {

    private long commentId;
    private long articleId;
    private boolean isOwner;
    private String content;
    private GSTravelRecordAuthorDtoModel author;
    private long publishStatus;
    private String ruleType;

    public long getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(long publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GSTravelRecordAuthorDtoModel getAuthor() {
        return author;
    }

    public void setAuthor(GSTravelRecordAuthorDtoModel author) {
        this.author = author;
    }

    /**
     * Returns the empty string when author is null; otherwise whatever author.getNickName()
     * returns is passed through unchanged.
     */
    @Nullable
    public String getName() {
        if (author != null) {
            return author.getNickName();
        }
        return "";
    }

    /**
     * Narrows the author tag to two labels. "你的关注" is rewritten to "你关注的", while "你关注的" and "作者"
     * are returned as they are. Any other tag, an empty tag or a missing author gives null.
     */
    @Nullable
    public String getIdentytyStr() {
        if (author != null && !TextUtils.isEmpty(author.getTag())) {
            String tag = author.getTag();
            if ("你关注的".equals(tag) || "你的关注".equals(tag)) {
                tag = "你关注的";
                return tag;
            } else if ("作者".equals(tag)) {
                return tag;
            }
        }
        return null;
    }

    /**
     * Uses only the first entry of the author's interaction tag list; a missing author, a null
     * list or an empty list gives null.
     */
    @Nullable
    public GsInteractTagEntity getInteractTag(){
        if (author != null && author.getInteractTagList() != null && !author.getInteractTagList().isEmpty()) {
            return author.getInteractTagList().get(0);
        }
        return null;
    }
}
