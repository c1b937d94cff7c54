/*
 * Describes one experience card: an article id, description and subtitle text, a nested author and
 * cover image, a use count and a list of URL entries. Every member is a stored value returned
 * unchanged, and because the class is Serializable, the nested author, image and URL models must
 * be serializable too for Java serialization of a card holding them to succeed.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

public class GSTravelRecordExperienceCardModel implements Serializable {
    private long articleId;
    private String description;
    private String subtitle;
    private GSTravelRecordAuthorDtoModel author;
    private GSTravelRecordImageDtoModel coverImage;
    private long useCount;
    /**
     * The list reference is stored as passed and stays null if never set, so code iterating it
     * needs a null check.
     */
    private List<GSTravelRecordUrlDtoModel> urls;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public GSTravelRecordAuthorDtoModel getAuthor() {
        return author;
    }

    public void setAuthor(GSTravelRecordAuthorDtoModel author) {
        this.author = author;
    }

    public GSTravelRecordImageDtoModel getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(GSTravelRecordImageDtoModel coverImage) {
        this.coverImage = coverImage;
    }

    public long getUseCount() {
        return useCount;
    }

    public void setUseCount(long useCount) {
        this.useCount = useCount;
    }

    public List<GSTravelRecordUrlDtoModel> getUrls() {
        return urls;
    }

    public void setUrls(List<GSTravelRecordUrlDtoModel> urls) {
        this.urls = urls;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }
}
