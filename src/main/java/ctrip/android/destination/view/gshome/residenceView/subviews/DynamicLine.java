/*
 * Custom view that draws one filled, anti-aliased rounded bar across a horizontal range, with its
 * height fixed by init. init must run before the view draws, since the paint is only created
 * there; updateView then sets the bar's left and right edges and requests a redraw.
 */
package ctrip.android.destination.view.gshome.residenceView.subviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ctrip.business.util.DeviceInfoUtil;

public class DynamicLine extends View {
    private Paint paint;
    private float left;
    private int lineHeight;
    private float right;
    private int cornerX;
    private int cornerY;
    /**
     * Reused by onDraw, which resets all four bounds before every draw, so its starting values do
     * not matter and no rectangle is allocated per frame.
     */
    private RectF rect = new RectF(left, 0, right, 0);

    public DynamicLine(Context context) {
        this(context, null);
    }

    public DynamicLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicLine(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

    }

    public void init(int color, int height, int cornerX, int cornerY) {
        paint = new Paint();
        // The height is given in dip and converted to pixels; the corner radii are stored and
        // later used as given, without conversion.
        lineHeight = DeviceInfoUtil.getPixelFromDip(height);
        this.cornerX = cornerX;
        this.cornerY = cornerY;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's width spec but replaces the height size with lineHeight while keeping
        // the parent's mode, so under EXACTLY or AT_MOST the view ends up exactly lineHeight tall.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(lineHeight, MeasureSpec.getMode(heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // left and right are x positions in pixels inside this view, and the bar always spans the
        // full height from the top.
        rect.set(left, 0, right, lineHeight);
        canvas.drawRoundRect(rect, cornerX, cornerY, paint);
    }

    /**
     * Callers can move the bar repeatedly; each call only stores the edges and schedules onDraw.
     */
    public void updateView(float left, float right) {
        this.left = left;
        this.right = right;
        invalidate();
    }
}
