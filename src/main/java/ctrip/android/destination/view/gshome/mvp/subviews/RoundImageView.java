/*
 * Both modes build the same rounded-rectangle path over the full view bounds on every draw. Mode 0
 * clips the canvas to that path before the image draws, so pixels outside the corners never
 * appear. Mode 1 draws the whole image and then fills the space between the bounds and the rounded
 * shape with the corner colour. Radius, colour and mode come from XML attributes, and the setters
 * redraw at once.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import ctrip.android.destination.R;

/**
 * An image view with rounded corners of radius corner_radius. With method 0 the picture is cut to
 * the rounded shape; with method 1 the corners are painted over in corner_color, for views that lie
 * on a plain background of that colour.
 */
public class RoundImageView extends ImageView {
    private float radius;
    private int color;
    private int method;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without attributes, as when built from code, the radius stays 0, so corners are square
        // until setRadius runs, and mode 0 is used.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            radius = a.getDimension(R.styleable.RoundImageView_corner_radius, 0);
            color = a.getColor(R.styleable.RoundImageView_corner_color, 0);
            method = a.getInt(R.styleable.RoundImageView_method, 0);
            a.recycle();
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        if (method == 1) {
            super.onDraw(canvas);
            Path corners = new Path();
            corners.addRect(rect, Path.Direction.CW);
            // The rectangle minus the rounded shape leaves just the four corner pieces to paint.
            corners.op(path, Path.Op.DIFFERENCE);
            cornerPaint.setColor(color);
            canvas.drawPath(corners, cornerPaint);
            return;
        }
        // The save count lets the clip be undone exactly, so it does not reach later drawing on
        // this canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
