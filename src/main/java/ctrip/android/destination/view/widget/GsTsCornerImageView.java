/*
 * Image view that clips its image to a rectangle with separate radii for each corner. Radii come
 * from XML attributes in pixels or from setters in dp. calculateRadii packs them into srcRadii,
 * onSizeChanged sizes srcRectF, and onDraw draws the image into an offscreen layer, then erases
 * the corners with a PorterDuff mode chosen by API level. A uniform cornerRadius above zero
 * overrides the four corner values.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.story.util.GSDisplayUtil;

public class GsTsCornerImageView extends AppCompatImageView {
    /*
     * 该组件支持为ImageView任意顶点设置radius
     *
     * 如果要改变corner，需注意单位应该为dp。一旦执行setCornerRadius(int)，四个角为该radius
     * 其余方法单独设置单个角
     * */


    private RectF srcRectF;
    private Paint paint;
    private Path path;
    private Path srcPath;
    private Xfermode xfermode;
    private Context context;
    private int width;
    private int height;
    private float[] srcRadii;
    private int cornerRadius;
    private int cornerTopLeftRadius;
    private int cornerTopRightRadius;
    private int cornerBottomLeftRadius;
    private int cornerBottomRightRadius;
    private float radius;

    public GsTsCornerImageView(Context context) {
        this(context, null);
    }

    public GsTsCornerImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GsTsCornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // View.draw paints the background before onDraw and outside its layer, so the background
        // is never clipped. Making it transparent keeps the cut corners see-through.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setBackgroundColor(Color.TRANSPARENT);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GsTsCornerImageView, 0, 0);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // Styleable indices 0 to 4 map to the uniform, top-left, top-right, bottom-left and
            // bottom-right radius. getDimensionPixelSize returns pixels, and any attribute left
            // unset stays 0.
            if (index == 0) {
                cornerRadius = typedArray.getDimensionPixelSize(index, cornerRadius);
            } else if (index == 1) {
                cornerTopLeftRadius = typedArray.getDimensionPixelSize(index, cornerTopLeftRadius);
            } else if (index == 2) {
                cornerTopRightRadius = typedArray.getDimensionPixelSize(index, cornerTopRightRadius);
            } else if (index == 3) {
                cornerBottomLeftRadius = typedArray.getDimensionPixelSize(index, cornerBottomLeftRadius);
            } else if (index == 4) {
                cornerBottomRightRadius = typedArray.getDimensionPixelSize(index, cornerBottomRightRadius);

            }
        }
        typedArray.recycle();
        srcRadii = new float[8];
        srcRectF = new RectF();
        paint = new Paint();
        path = new Path();
        // Up to API 27, DST_IN with the rounded path keeps only the pixels inside it. Later
        // versions use DST_OUT with the rectangle minus the rounded path, which erases just the
        // corners; only this branch needs srcPath.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            srcPath = new Path();
        }
        calculateRadii();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        initSrcRectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer is bounded by srcRectF, which stays empty until the first onSizeChanged.
        canvas.saveLayer(srcRectF, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        paint.reset();
        path.reset();
        path.addRoundRect(srcRectF, srcRadii, Path.Direction.CCW);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            canvas.drawPath(path, paint);
        } else {
            // srcPath is reset after each draw, so the rectangle does not build up across frames.
            srcPath.addRect(srcRectF, Path.Direction.CCW);
            srcPath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(srcPath, paint);
            srcPath.reset();
        }
        paint.setXfermode(null);
        canvas.restore();
    }


    private void initSrcRectF() {
        srcRectF.set(0, 0, width, height);
    }

    /**
     * Path.addRoundRect reads x/y pairs in the order top-left, top-right, bottom-right,
     * bottom-left, so bottom-right fills slots 4–5 before bottom-left. For example, with
     * cornerRadius 0 and top-left 24 px, the array is [24,24,0,0,0,0,0,0].
     */
    private void calculateRadii() {
        if (cornerRadius > 0) {
            srcRadii[0] = srcRadii[1] = cornerRadius;
            srcRadii[2] = srcRadii[3] = cornerRadius;
            srcRadii[4] = srcRadii[5] = cornerRadius;
            srcRadii[6] = srcRadii[7] = cornerRadius;
        } else {
            srcRadii[0] = srcRadii[1] = cornerTopLeftRadius;
            srcRadii[2] = srcRadii[3] = cornerTopRightRadius;
            srcRadii[4] = srcRadii[5] = cornerBottomRightRadius;
            srcRadii[6] = srcRadii[7] = cornerBottomLeftRadius;
        }
    }


    /**
     * true clears the uniform radius so the per-corner values take effect. srcRectF is not changed
     * here; only onSizeChanged sets it.
     */
    private void calculateRadiiAndRectF(boolean isFourParam) {
        if (isFourParam) {
            cornerRadius = 0;
        }
        calculateRadii();
        invalidate();
    }

    public void setCornerRadius(int cornerTopLeftRadius,
                                int cornerTopRightRadius,
                                int cornerBottomLeftRadius,
                                int cornerBottomRightRadius) {
        this.cornerTopLeftRadius = GSDisplayUtil.dp2px(cornerTopLeftRadius);
        this.cornerTopRightRadius = GSDisplayUtil.dp2px(cornerTopRightRadius);
        this.cornerBottomLeftRadius = GSDisplayUtil.dp2px(cornerBottomLeftRadius);
        this.cornerBottomRightRadius = GSDisplayUtil.dp2px(cornerBottomRightRadius);
        calculateRadiiAndRectF(true);
    }

    /**
     * The per-corner values are kept but ignored while this radius is above 0; setting it back to
     * 0 restores them.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = GSDisplayUtil.dp2px(cornerRadius);
        calculateRadiiAndRectF(false);
    }
    public void setCornerTopLeftRadius(int cornerRadius) {
        this.cornerTopLeftRadius = GSDisplayUtil.dp2px(cornerRadius);
        calculateRadiiAndRectF(true);
    }

    public void setCornerTopRightRadius(int cornerRadius) {
        this.cornerTopRightRadius = GSDisplayUtil.dp2px(cornerRadius);
        calculateRadiiAndRectF(true);
    }

    public void setCornerBottomLeftRadius(int cornerRadius) {
        this.cornerBottomLeftRadius = GSDisplayUtil.dp2px(cornerRadius);
        calculateRadiiAndRectF(true);
    }

    public void setCornerBottomRightRadius(int cornerRadius) {
        this.cornerBottomRightRadius = GSDisplayUtil.dp2px(cornerRadius);
        calculateRadiiAndRectF(true);
    }

}
