/*
 * Holds one navigation entry, an image key paired with a title, as a plain mutable bean whose hash
 * combines both fields.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

import ctrip.android.destination.view.gshome.mvp.subviews.GSNavigationView.ImageKeys;

public class GSNavModel {
    private ImageKeys imgRes;
    private String title;

    public GSNavModel() {

    }

    @Override
    public int hashCode() {
        // Needs both fields set, so a model from the no-argument constructor must get setImgRes
        // and setTitle first.
        return imgRes.hashCode() + title.hashCode();
    }

    public GSNavModel(ImageKeys imgRes, String title) {
        this.imgRes = imgRes;
        this.title = title;
    }

    public ImageKeys getImgRes() {
        return imgRes;
    }

    public void setImgRes(ImageKeys imgRes) {
        this.imgRes = imgRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
