/*
 * Clips the normal image drawing to a circle centred in the view, whose diameter is the smaller of
 * width and height.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view whose picture is cut to the largest circle that fits, as avatars are shown. */
public class GsCircleImageView extends ImageView {
    private final Path path = new Path();

    public GsCircleImageView(Context context) {
        this(context, null);
    }

    public GsCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // Rebuilt on each draw so a resize takes effect: a 120 by 80 view gets a circle of radius
        // 40 centred at (60, 40).
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
