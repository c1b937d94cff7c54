/*
 * A RelativeLayout cell with a cover image, a name label and a distance label, plus static helpers
 * that split the screen width into columns. Empty text hides a label instead of setting it.
 * setNumColums makes the image container as tall as one column is wide.
 */
package ctrip.android.destination.view.gshome.view;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.business.controller.BusinessController;
import ctrip.foundation.util.StringUtil;

public class GSImageItem extends RelativeLayout {
    /**
     * These views are package-private and must be bound before any setter runs.
     */
    TextView nameText;
    TextView distanceText;
    ImageView coverImage;
    RelativeLayout imageContainer;
    /**
     * 10 dp in pixels, subtracted once per column in computeItemWidth and twice in getImageWidth.
     */
    public static final int edgeMargin = GSDeviceHelper.dpToPx(10.0F);

    public static int getImageWidth() {
        DisplayMetrics displayMetrics = BusinessController.getApplication().getResources().getDisplayMetrics();
        // Two columns after two margins: 1080 px with a 30 px margin gives (1080 − 60) / 2 = 510.
        return (displayMetrics.widthPixels - (edgeMargin + edgeMargin)) / 2;
    }

    public static int computeItemWidth(int row) {
        DisplayMetrics displayMetrics = BusinessController.getApplication().getResources().getDisplayMetrics();
        // row is the column count and must be above zero, or the division throws. 1080 px, 3
        // columns and a 30 px margin give (1080 − 90) / 3 = 330.
        return (displayMetrics.widthPixels - GSImageItem.edgeMargin * row) / row;
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = BusinessController.getApplication().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public void setTargetName(String name) {
        // Null or empty hides the label and returns early, leaving the previous text in place;
        // getTargetName still returns that text.
        if (StringUtil.emptyOrNull(name)) {
            nameText.setVisibility(View.GONE);
            return;
        } else {
            nameText.setVisibility(View.VISIBLE);
        }
        nameText.setText(name);
    }

    public void setNumColums(int num) {
        int size = computeItemWidth(num);
        // The container must carry RelativeLayout params or the cast throws. Only the height
        // changes.
        LayoutParams lp = (LayoutParams) imageContainer.getLayoutParams();
        lp.height = size;
        imageContainer.setLayoutParams(lp);
    }

    public CharSequence getTargetName() {
        return this.nameText.getText();
    }

    public void setTargetDistance(String distance) {
        // Same rule as setTargetName: null or empty hides the label and keeps its old text.
        if (StringUtil.emptyOrNull(distance)) {
            distanceText.setVisibility(View.GONE);
            return;
        } else {
            distanceText.setVisibility(View.VISIBLE);
        }
        distanceText.setText(distance);
    }

    public CharSequence getTargetDistance() {
        return this.distanceText.getText();
    }

    public void setTargetImage(String url) {
        ImageViewHelper.displaySmallImage(coverImage, url);
    }

    public void setRoundTargetImage(String url) {
        ImageViewHelper.displayRoundImage(coverImage, url);
    }

    protected GSImageItem() {
        super(null);
    }
}
