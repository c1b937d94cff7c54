/*
 * A plain data holder for one story card, built through a chain of constructors where each adds a
 * few fields to the one before it.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

/** A local story (travel note or article): subject, cover, title, counts, label and author. */
public class GSLocalStoryModel {
    public int subjectId;
    public int subjectType;
    public String imgUrl = "";
    public String title = "";
    public int sightCount;
    public int commentCount;
    public int label;
    public String labelImageUrl = "";
    public String brief = "";
    public String headImgUrl = "";
    public String authorName = "";
    /**
     * No constructor sets districtName; it stays empty unless assigned directly.
     */
    public String districtName = "";

    /**
     * Everything keeps its default: empty strings and zero numbers.
     */
    public GSLocalStoryModel() {
    }

    /**
     * The base of the chain; label, labelImageUrl, brief, headImgUrl and authorName keep their
     * defaults.
     */
    public GSLocalStoryModel(int subjectId, int subjectType, String imgUrl, String title, int sightCount, int commentCount) {
        this.subjectId = subjectId;
        this.subjectType = subjectType;
        this.imgUrl = imgUrl;
        this.title = title;
        this.sightCount = sightCount;
        this.commentCount = commentCount;
    }

    /**
     * Adds the label code on top of the six base fields; labelImageUrl and the author fields stay
     * empty.
     */
    public GSLocalStoryModel(int subjectId, int subjectType, String imgUrl, String title, int sightCount, int commentCount, int label) {
        this(subjectId, subjectType, imgUrl, title, sightCount, commentCount);
        this.label = label;
    }

    /**
     * Adds the label image URL; brief and the author fields stay empty.
     */
    public GSLocalStoryModel(int subjectId, int subjectType, String imgUrl, String title, int sightCount, int commentCount, int label,
                             String labelImageUrl) {
        this(subjectId, subjectType, imgUrl, title, sightCount, commentCount, label);
        this.labelImageUrl = labelImageUrl;
    }

    /**
     * The fullest form sets every field but districtName, going through the whole chain so each
     * step runs once.
     */
    public GSLocalStoryModel(int subjectId, int subjectType, String imgUrl, String title, int sightCount, int commentCount, int label,
                             String labelImageUrl, String brief, String headImgUrl, String authorName) {
        this(subjectId, subjectType, imgUrl, title, sightCount, commentCount, label, labelImageUrl);
        this.brief = brief;
        this.headImgUrl = headImgUrl;
        this.authorName = authorName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getSightCount() {
        return sightCount;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
