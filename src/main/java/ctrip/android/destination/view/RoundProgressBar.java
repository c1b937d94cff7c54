/*
 * Draws a circular progress indicator. The constructor reads the colours, stroke width, text size
 * and max from XML attributes once. The synchronized setters hold max and progress, and onDraw
 * paints a background ring, a progress arc over it and the whole-number percentage. setProgress
 * may be called off the UI thread, because it asks for the redraw with postInvalidate.
 */
package ctrip.android.destination.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ctrip.android.destination.DestinationStyleable;

/** A ring that fills clockwise with the progress, out of max; the percentage is written in its middle. */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int roundColor;
    private final int progressColor;
    private final int textColor;
    private final float roundWidth;
    private final float textSize;
    private int max;
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes absent from the XML take the defaults given here; the dimension defaults 5
        // and 15 are returned as raw pixels, not dp.
        TypedArray a = context.obtainStyledAttributes(attrs, DestinationStyleable.RoundProgressBar);
        roundColor = a.getColor(DestinationStyleable.RoundProgressBar_roundColor, Color.LTGRAY);
        progressColor = a.getColor(DestinationStyleable.RoundProgressBar_roundProgressColor, Color.WHITE);
        textColor = a.getColor(DestinationStyleable.RoundProgressBar_txtColor, Color.WHITE);
        roundWidth = a.getDimension(DestinationStyleable.RoundProgressBar_gs_roundWidth, 5);
        textSize = a.getDimension(DestinationStyleable.RoundProgressBar_txtSize, 15);
        max = a.getInteger(DestinationStyleable.RoundProgressBar_gs_max, 100);
        a.recycle();
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        // Clamps into [0, max]: with max 100, setProgress(130) stores 100 and setProgress(-5)
        // stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so subtracting half its width keeps the ring inside the
        // view: a 200x120 view with roundWidth 10 gives radius 60 - 5 = 55.
        float radius = Math.min(getWidth(), getHeight()) / 2f - roundWidth / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(progressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at -90 degrees, the top, and sweeps clockwise, so 25 of 100 sweeps 90 degrees;
        // max 0 draws an empty arc instead of dividing by zero.
        canvas.drawArc(oval, -90, max == 0 ? 0 : 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Integer division truncates, so 2 of 3 shows 66%.
        String percent = (max == 0 ? 0 : progress * 100 / max) + "%";
        // Moving left by half the measured width centres the text; adding half the text size
        // lowers the baseline so the text sits near the middle.
        canvas.drawText(percent, cx - paint.measureText(percent) / 2, cy + textSize / 2, paint);
    }
}
