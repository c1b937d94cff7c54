/*
 * A circular progress indicator. onDraw strokes a full ring, then an arc from the top whose sweep
 * follows progress on a 0 to 100 scale. At the centre it draws an image or a percent label chosen
 * by state. setProgress and the setState methods only store a value and invalidate, so each change
 * appears on the next draw. setStateComplete also resets progress to zero, so the finished view
 * shows the ring and the complete image with no arc.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import ctrip.android.destination.R;

public class GSCircleLoadingView extends View {

    private Paint paint = new Paint();
    private float textSize=25;
    static int STATE_START = 0;
    static int STATE_PROGRESS = 1;
    static int STATE_PAUSE = 2;
    static int STATE_COMPLETE = 3;

    /**
     * Both bitmaps are decoded while the view is constructed, once per instance.
     */
    Bitmap completeBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.gs_circle_alldown);
    Bitmap downingBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.gs_strategy_downing);

    float progress = 0;

    public void setProgress(float progress) {
        this.progress = progress;
        this.invalidate();
    }

    int maxProgress = 100;
    int state;

    public GSCircleLoadingView(Context context) {
        super(context, null);
    }

    public GSCircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int tickCount = 0;

    Handler handler = new Handler();

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4);
        if (state == STATE_COMPLETE) {
            paint.setColor(Color.parseColor("#666666"));
        } else {
            paint.setColor(Color.parseColor("#009ee1"));
        }

        // Centred with a radius of half the width minus 2, so the circle follows the width even in
        // a non-square view.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - 2, paint);
        paint.setStrokeWidth(5);
        // Inset by 5 pixels so the 5-pixel arc stroke stays inside the view.
        RectF rect = new RectF(5, 5, getWidth() - 5, getHeight() - 5);
        // The sweep uses a fixed 100, while the label divides by maxProgress. With maxProgress at
        // 100 they agree: progress 25 gives a 90-degree arc and 25%.
        float endAngle = 360 * progress / 100;
        canvas.drawArc(rect, -90, endAngle, false, paint);

        // The start and pause states draw the same image.
        if (state == STATE_START) {
            drawBitmapCentered(canvas, downingBitmap);
        } else if (state == STATE_PROGRESS) {
            drawPercentText(canvas);
        } else if (state == STATE_PAUSE) {
            drawBitmapCentered(canvas, downingBitmap);

        } else if (state == STATE_COMPLETE) {
            drawBitmapCentered(canvas, completeBitmap);
        }
    }

    public void setStateStart() {
        state = STATE_START;
        invalidate();
    }

    public void setStateProgress() {
        state = STATE_PROGRESS;
        invalidate();
    }

    public void setStatePause() {
        state = STATE_PAUSE;
        invalidate();
    }

    public void setStateComplete() {
        state = STATE_COMPLETE;
        progress = 0;
        invalidate();
    }

    public void drawPercentText(Canvas canvas) {
        // Stroke and style are changed here for the text; the next onDraw sets them back for the
        // ring.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        int middleX = getWidth() / 2;
        // The cast truncates, so progress 33.9 shows 33%.
        int percent = (int) (progress / maxProgress * 100);
        float textWidth = paint.measureText(percent + "%");
        // The vertical position is taken from the horizontal centre, which equals the vertical
        // centre only in a square view. Adding textSize / 2 - 5 lowers the baseline toward the
        // middle.
        canvas.drawText(percent + "%", middleX - textWidth / 2, middleX + textSize / 2 - 5, paint);
    }

    public void drawBitmapCentered(Canvas canvas, Bitmap bitmap) {
        // Drawn centred at four fifths of the bitmap's size: a 100-pixel bitmap fills the square
        // from centre - 40 to centre + 40.
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(getWidth() / 2 - bitmap.getWidth() * 2 / 5, getHeight() / 2 - bitmap.getHeight() * 2 / 5, getWidth() / 2 + bitmap.getWidth() * 2 / 5, getHeight() / 2 + bitmap.getHeight() * 2 / 5), paint);
    }

}
