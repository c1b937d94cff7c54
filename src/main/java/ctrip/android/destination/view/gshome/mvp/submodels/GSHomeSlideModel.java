/*
 * Mutable carousel slide with getters and setters for its four texts; the hash depends on those
 * texts alone.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

/** One slide of a home carousel: picture, name, link and description. */
public class GSHomeSlideModel {
    public String imgUrl = "";
    public String name = "";
    public String linkUrl = "";
    public String description = "";

    /**
     * The empty constructor leaves all four texts as "", never null.
     */
    public GSHomeSlideModel() {
    }

    public GSHomeSlideModel(String imgUrl, String name, String linkUrl, String description) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.linkUrl = linkUrl;
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int hashCode() {
        // The four texts are joined in field order and hashed. A null field joins as "null", so
        // hashing never throws, and any setter call can change the result.
        return (imgUrl + name + linkUrl + description).hashCode();
    }
}
