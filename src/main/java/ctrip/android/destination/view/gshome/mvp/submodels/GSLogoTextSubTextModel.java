/*
 * A data holder for one icon, title and subtitle entry whose hash code is built from all three
 * values, so lists of entries can be compared for change.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

import ctrip.android.destination.view.gshome.mvp.subviews.GSLogoTextSubtextView;

/** An entry with an icon key, a title and a subtitle, as the community and booking rows show. */
public class GSLogoTextSubTextModel {
    public GSLogoTextSubtextView.ImageKeys imgRes;
    public String title = "";
    public String subTitle = "";

    public GSLogoTextSubTextModel() {
    }

    public GSLogoTextSubTextModel(GSLogoTextSubtextView.ImageKeys imgRes, String title, String subTitle) {
        this.imgRes = imgRes;
        this.title = title;
        this.subTitle = subTitle;
    }

    public GSLogoTextSubtextView.ImageKeys getImgRes() {
        return imgRes;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public int hashCode() {
        // Joins the icon key's text and both strings, so a null key counts as "null": a null key
        // with "A" and "B" hashes the text "nullAB".
        return (String.valueOf(imgRes) + title + subTitle).hashCode();
    }
}
