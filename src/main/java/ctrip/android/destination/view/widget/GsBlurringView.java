/*
 * Draws, on every pass, a blurred copy of the target view over its own bounds. It renders the
 * target into a new small bitmap, blurs it with FastBlur and stretches the result over itself. It
 * therefore follows the target only as often as it is itself invalidated. The setters store state
 * and invalidate; a hidden flag, a missing target or any zero size skips drawing.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ctrip.android.destination.view.util.FastBlur;

/**
 * Shows a blurred copy of another view (the one given to {@link #setBlurredView}) as its own
 * background, optionally clipped to a rounded rectangle. The copy is drawn at one eighth of the
 * size, blurred, and stretched back over this view.
 */
public class GsBlurringView extends View {
    /**
     * The target is drawn at one eighth of its size; a 1080×600 target gives a 135×75 bitmap.
     */
    private static final int DOWNSAMPLE = 8;
    private static final int BLUR_RADIUS = 4;

    private View blurredView;
    private boolean hidden;
    private boolean roundRect;
    private float[] radii;
    private final Path clipPath = new Path();

    public GsBlurringView(Context context) {
        super(context);
    }

    public GsBlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    /** radii: eight values, x and y radius of each corner from the top left, clockwise. */
    public void setBlurRoundRect(boolean roundRect, float[] radii) {
        this.roundRect = roundRect;
        this.radii = radii;
        invalidate();
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hidden || blurredView == null || blurredView.getWidth() == 0 || blurredView.getHeight() == 0
                || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The minimum of 1 keeps the bitmap valid for targets narrower or shorter than 8 px.
        int w = Math.max(1, blurredView.getWidth() / DOWNSAMPLE);
        int h = Math.max(1, blurredView.getHeight() / DOWNSAMPLE);
        Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas smallCanvas = new Canvas(small);
        // Scales the whole target into the small bitmap; 135 / 1080 = 0.125.
        smallCanvas.scale((float) w / blurredView.getWidth(), (float) h / blurredView.getHeight());
        blurredView.draw(smallCanvas);
        Bitmap blurred = FastBlur.blur(small, BLUR_RADIUS);
        // Both bitmaps are recycled before onDraw returns, so each frame allocates new ones.
        small.recycle();
        canvas.save();
        // Rounded clipping applies only with exactly eight radii; otherwise the full rectangle is
        // drawn.
        if (roundRect && radii != null && radii.length == 8) {
            clipPath.reset();
            clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        // A null source rectangle takes the whole blurred bitmap and stretches it to this view.
        canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), null);
        // Restoring removes the clip from the canvas.
        canvas.restore();
        blurred.recycle();
    }
}
