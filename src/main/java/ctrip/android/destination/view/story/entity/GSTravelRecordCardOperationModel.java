/*
 * Gathers the values one feed card needs for its interaction row: article id, like count and like
 * state, follow state, author name and cover URL, the vIcon string, a VIP flag, a tag name and two
 * tag sources. No method derives one field from another, and each value is stored and returned as
 * given.
 */
package ctrip.android.destination.view.story.entity;

import java.util.List;

public class GSTravelRecordCardOperationModel {
    private long articleId;
    private long likeCount;
    private boolean isLike;
    private boolean isFollow;
    private String authorName;
    private String authorCoverUrl;
    private String vIcon;
    private boolean isVipAuthor;
    private String bestTodayTagName;
    // 旧的标签，保留
    private GSTravelHomeCardRemarkTagModel remarkTag;
    // 新的标签
    private List<GsTripShootAuthorTag> showTagList;

    /**
     * Stores the list reference as passed, and nothing here clears remarkTag or checks one against
     * the other, so both tag sources can be set together.
     */
    public void setShowTagList(List<GsTripShootAuthorTag> showTagList) {
        this.showTagList = showTagList;
    }

    public List<GsTripShootAuthorTag> getShowTagList() {
        return showTagList;
    }

    public String getvIcon() {
        return vIcon;
    }

    public void setvIcon(String vIcon) {
        this.vIcon = vIcon;
    }

    public String getAuthorCoverUrl() {
        return authorCoverUrl;
    }

    public void setAuthorCoverUrl(String authorCoverUrl) {
        this.authorCoverUrl = authorCoverUrl;
    }

    /**
     * These boolean accessors use getIs/setIs names, which bean introspection maps to the property
     * isVipAuthor, while isFollow below maps to follow.
     */
    public boolean getIsVipAuthor() {
        return isVipAuthor;
    }

    public void setIsVipAuthor(boolean isVipAuthor) {
        this.isVipAuthor = isVipAuthor;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getBestTodayTagName() {
        return bestTodayTagName;
    }

    public void setBestTodayTagName(String bestTodayTagName) {
        this.bestTodayTagName = bestTodayTagName;
    }

    public GSTravelHomeCardRemarkTagModel getRemarkTag() {
        return remarkTag;
    }

    public void setRemarkTag(GSTravelHomeCardRemarkTagModel remarkTag) {
        this.remarkTag = remarkTag;
    }

    /**
     * Uses the is/set prefix pair, unlike getIsLike, so renaming either accessor style changes the
     * property name a reflection-based mapper derives.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }
}
