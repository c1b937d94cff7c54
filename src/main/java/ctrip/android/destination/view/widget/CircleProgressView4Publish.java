package ctrip.android.destination.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a percentage ring for publishing progress: a grey stroked circle, an arc that starts at
 * twelve o'clock with a sweep proportional to progress, and the value as centred text in the arc's
 * colour.
 */
public class CircleProgressView4Publish extends View {
 
    private Paint bgPaint,progressPaint,textPaint;
    private RectF arcRect = new RectF();
    private int progress = 0;
 
    public CircleProgressView4Publish(Context context) {
        super(context, null);
        initPaints();
    }
 
    public CircleProgressView4Publish(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initPaints();
    }
 
    public CircleProgressView4Publish(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }
 
    private void initPaints() {
        // 背景圆画笔属性
        bgPaint = new Paint();
        bgPaint.setColor(Color.GRAY);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(18);
        // 进度条画笔属性
        progressPaint = new Paint();
        progressPaint.setColor(0xff1491c5);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(18);
        // 文字画笔属性
        textPaint = new Paint();
        // The text shares the arc's colour until setTextColor overrides it.
        textPaint.setColor(0xff1491c5);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        //文字居中对齐,文本颜色可以设置
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Leaves progress at 0 and requests the first redraw.
        setProgress(0);
    }
 
    public void setTextColor(int color){
        textPaint.setColor(color);
    }
 
    /**
     * 设置进度值百分比值
     * @param progress 进度，取值范围[0,100]
     */
    public void setProgress(int progress) {
        // Stores the value as given and requests a redraw; invalidate must be called on the UI
        // thread.
        this.progress = progress;
        invalidate();
    }
 
    @Override
    protected void onDraw(Canvas canvas) {
        // The sweep is 360 * progress / 100 degrees, e.g. 50 gives 180 degrees, from the top
        // clockwise to the bottom.
        int w = getWidth();
        int cx = w/2;
        int cy = getHeight()/2;
        //弧形边距  让均匀离边缘
        arcRect.left = 10;
        arcRect.right = getWidth()-10;
        arcRect.top = 10;
        // The circle radius, (width - 20) / 2, depends only on width; e.g. a 240 px wide view
        // gives radius 110 and an arc from 10 to 230.
        arcRect.bottom = getHeight()-10;

        //减去边缘宽度
        int radius = (getWidth()-20)/2;
        //背景圆形
        canvas.drawCircle(cx, cy, radius, bgPaint);
        //进度条  从12点钟开始
        canvas.drawArc(arcRect, 270, 360 * (progress / 100f), false, progressPaint);
        Paint.FontMetrics f = textPaint.getFontMetrics();
        // Text size is a quarter of the width, e.g. 60 px for a 240 px view.
        textPaint.setTextSize(w/4);
        // The baseline is moved down by a third of the font height so the digits sit close to the
        // vertical centre.
        int fontHeight = (int) Math.ceil(f.descent-f.ascent);
        //文字 居中显示  在中央位置偏下一点
        canvas.drawText(progress+"%", cx, cy+fontHeight/3, textPaint);
    }
}
