/*
 * Plain holder for one story card. Every field is set by the full constructor or left at its
 * default, and the getters only read the fields back.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

/** The daily best travel story: cover, subject, author with level and avatar, and its title. */
public class GSDailyBestModel {
    /**
     * Strings start as "", so a model made with the empty constructor gives empty text rather than
     * null.
     */
    public String url = "";
    public int subjectId;
    public int subjectType;
    public String name = "";
    public int level;
    public String logoUrl = "";
    public String mainText = "";

    public GSDailyBestModel() {
    }

    /**
     * Arguments go straight into the fields in the same order, with no checks, so a null passed
     * here comes back from the getter.
     */
    public GSDailyBestModel(String url, int subjectId, int subjectType, String name, int level, String logoUrl, String mainText) {
        this.url = url;
        this.subjectId = subjectId;
        this.subjectType = subjectType;
        this.name = name;
        this.level = level;
        this.logoUrl = logoUrl;
        this.mainText = mainText;
    }

    public String getUrl() {
        return url;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMainText() {
        return mainText;
    }
}
