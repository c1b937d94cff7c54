/*
 * Holds settings for a banner's indicator dots: a dot size of 6 dp converted once to pixels, the
 * positive and navigate point colors stored by their setters, and a padding returned as a new
 * immutable Padding, 10 left and right, on each call. Neither listener interface declares a
 * method.
 */
package ctrip.android.destination.view.gshome.view;

import android.widget.FrameLayout;

import ctrip.android.destination.view.util.GSDeviceHelper;

public class GSBannerView extends FrameLayout {

    protected GSBannerView() {
        super(null);
    }

    private static final int pointSize = GSDeviceHelper.dpToPx(6f);

    private int positivePointColor;

    private int navigatePointColor;

    public Padding getPointPadding() {
        return new Padding(10, 0, 10, 0);
    }

    public void setPositivePointColor(int color) {
        this.positivePointColor = color;
    }

    public void setNavigatePointColor(int color) {
        this.navigatePointColor = color;
    }

    public class Padding {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public interface ImageCycleViewListener {
    }

    public interface OnItemClickListener {
    }
}
