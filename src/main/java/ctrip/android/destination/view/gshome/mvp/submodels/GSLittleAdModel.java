/*
 * A plain data holder with public fields plus getters and setters for the two URLs; it has no
 * behaviour of its own.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

/** The small floating advertisement: its icon, where it leads, and what the link names. */
public class GSLittleAdModel {
    public int newsType;
    public int districtId;
    public int regionId;
    public int tripId;
    public int articleId;
    /**
     * The URLs start as empty strings, so a reader gets "" rather than null until a setter runs.
     */
    public String imgUrl = "";
    public String redirectUrl = "";

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
