/*
 * A plain data holder for one guide, filled field by field or through one of its constructors.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

/** A local guide: photo, gender, name, description, and the guide's id and page. */
public class GSLocalGuideModel {
    public String imgRes = "";
    public String gender = "";
    public String title = "";
    public String subTitle = "";
    /**
     * guideId stays 0 when the no-argument constructor is used.
     */
    public int guideId;
    public String url = "";

    public GSLocalGuideModel() {
    }

    /**
     * Leaves url at its empty default; use the six-argument constructor to set it as well.
     */
    public GSLocalGuideModel(String imgRes, String gender, String title, String subTitle, int guideId) {
        this.imgRes = imgRes;
        this.gender = gender;
        this.title = title;
        this.subTitle = subTitle;
        this.guideId = guideId;
    }

    /**
     * Chains to the five-argument constructor first, then adds the page URL.
     */
    public GSLocalGuideModel(String imgRes, String gender, String title, String subTitle, int guideId, String url) {
        this(imgRes, gender, title, subTitle, guideId);
        this.url = url;
    }

    public String getImgRes() {
        return imgRes;
    }

    public String getGender() {
        return gender;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
