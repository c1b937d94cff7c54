package ctrip.android.destination.view.gshome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A two-sided card: shows its up side, and each clockwise flip turns it over to the other side.
 */
public class FlipView extends ImageView {
    private int upSideResId;
    private int downSideResId;
    private boolean downSideShown;

    public FlipView(Context context) {
        super(context);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeUpSideDrawable(int resId) {
        upSideResId = resId;
        if (!downSideShown) {
            setImageResource(resId);
        }
    }

    public void changeDownSideDrawable(int resId) {
        downSideResId = resId;
        if (downSideShown) {
            setImageResource(resId);
        }
    }

    /** Turns the card half a turn clockwise about its upright axis, to its other side, unmirrored. */
    public void flipCardClockWise() {
        downSideShown = !downSideShown;
        setImageResource(downSideShown ? downSideResId : upSideResId);
        setRotationY(getRotationY() + 180f);
        setScaleX(-getScaleX());
    }
}
