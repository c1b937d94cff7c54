/*
 * Adds experience-card fields to the shared card fields; every field is plain and unchecked, with
 * Strings null and numbers 0 until set.
 */
package ctrip.android.destination.view.story.entity;

/**
 * An experience card as shown in the feed, with its author.
 */
public class GSTripShootSortedExperienceModel extends GSTripShootSortedBaseModel {
    private long cardId;
    private String subTitle;
    /**
     * A String, so it is shown as given; nothing here parses it or adds to it.
     */
    private String count;
    /**
     * A separate field from the inherited coverUrl; setting one does not fill the other.
     */
    private String coverImage;
    /**
     * Likewise separate from the inherited jumpUrl.
     */
    private String detailUrl;
    private String authorName;
    private String authorCover;
    /**
     * Its accessors are getIsVipAuthor and setIsVipAuthor, so code that maps properties by
     * accessor names sees the name isVipAuthor; it is false until set.
     */
    private boolean isVipAuthor;

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorCover() {
        return authorCover;
    }

    public void setAuthorCover(String authorCover) {
        this.authorCover = authorCover;
    }

    public boolean getIsVipAuthor() {
        return isVipAuthor;
    }

    public void setIsVipAuthor(boolean vipAuthor) {
        this.isVipAuthor = vipAuthor;
    }
}
