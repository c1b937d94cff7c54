/* Host stand-in: the host's picture view with chosen corners rounded. */
package ctrip.base.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundAngleImageView extends ImageView {
    private final boolean[] rounded = new boolean[4];
    private final Path outline = new Path();
    private final float radius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    public void setLeftUp(boolean round) {
        rounded[0] = round;
        invalidate();
    }

    public void setRightUp(boolean round) {
        rounded[1] = round;
        invalidate();
    }

    public void setRightDown(boolean round) {
        rounded[2] = round;
        invalidate();
    }

    public void setLeftDown(boolean round) {
        rounded[3] = round;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] radii = new float[8];
        for (int corner = 0; corner < 4; corner++) {
            radii[2 * corner] = radii[2 * corner + 1] = rounded[corner] ? radius : 0;
        }
        outline.reset();
        outline.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(outline);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
