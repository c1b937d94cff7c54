package ctrip.android.destination.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import ctrip.android.destination.DestinationStyleable;
import ctrip.android.destination.sender.destination.help.ImageHelper;

/**
 * 圆形图片控件
 */
public class CircleImageView extends View {

	/**
	 * Bitmap centred on the circle; recycled and cleared on detach.
	 */
	Bitmap image;// 图片
	int radius;// 半径
	/**
	 * Side length of the square the bitmap is scaled into.
	 */
	int borderWidth;// 内部图片尺寸
	int color;// 圆形背景颜色
	
	
	/**
	 * Draws a filled circle in a styled color with a square bitmap centred on it. Radius, inner
	 * size, color and an optional image resource are read from styled attributes at construction,
	 * and applyDefaults derives whichever sizes are missing from the image. onMeasure asks for a
	 * square of side 2 * radius unless the parent fixes the size, and drawing centres on (radius,
	 * radius), not on the view's measured bounds. Because the bitmap is recycled on detach, a
	 * reattached view draws only the circle until a new bitmap is set.
	 */
	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context,attrs);
	}
	
	
	public void setInnerImageBitmap(Bitmap bitmap){
		this.image=bitmap;
		// postInvalidate lets this be called off the UI thread.
		postInvalidate();
	}
	/**
	 * 初始化控件
	 */
	private void init(Context context, AttributeSet attrs) {
		//获得我们所定义的自定义样式属性
		TypedArray ta = context.obtainStyledAttributes(attrs, DestinationStyleable.CircleImageView);  
		// No measure has run at construction, so the fallback (half the smaller measured side) is
		// 0 and applyDefaults may replace it.
		radius=(int) ta.getDimension(0,getMeasuredWidth()>getMeasuredHeight()?getMeasuredHeight()/2:getMeasuredWidth()/2);
		borderWidth = (int) ta.getDimension(2, 0);
		color = ta.getColor(1, Color.TRANSPARENT);
		

		int iamgeResId = ta.getResourceId(3, 0);
		if ( iamgeResId != 0) {
			image = ImageHelper.getBitmap(getContext(), iamgeResId);
		}

		applyDefaults();
		
		ta.recycle();
	}

	/**
	 * 设置非法属性值的默认值
	 */
	private void applyDefaults() {
		if(image != null){
			if(borderWidth <= 0 ){
				// With no size given, the inner square takes the image's shorter side; e.g.
				// 200x120 gives 120, and an unset radius then becomes 120 * 2 / 3 = 80.
				borderWidth = image.getHeight() > image.getWidth() ? image.getWidth() : image.getHeight();
			}
			if(radius <= 0){
				radius = borderWidth*2/3;
			}
		}
	}
	
	/**
	 * 创建画笔
	 */
	private Paint createPaint(int color){
		Paint borderPaint = new Paint();
		borderPaint.setColor(color);
		borderPaint.setAntiAlias(true);
		borderPaint.setStyle(Paint.Style.FILL);
		return borderPaint;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measureWidth = measureSize(widthMeasureSpec) ;
		int measureHeight = measureSize(heightMeasureSpec);
		setMeasuredDimension(measureWidth, measureHeight);
	}
	
	/**
	 * 测量指定区域的尺寸
	 */
	private int measureSize(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);

		if (mode != MeasureSpec.EXACTLY) {
			if (mode == MeasureSpec.AT_MOST) {
				// AT_MOST caps the diameter at the offered size, UNSPECIFIED takes the full
				// diameter, and EXACTLY keeps the parent's value untouched.
				size = Math.min(size, radius * 2);
			} else {
				size = radius * 2;
			}
		}

		return size;
	}

	/**
	 * 绘制View
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawContent(canvas);
	}

	/**
	 * 绘制View
	 */
	private void drawContent(Canvas canvas) {
		canvas.drawCircle(radius, radius, radius, createPaint(color));
		if (image != null) {
			// The destination square has side borderWidth around (radius, radius); e.g. radius 80
			// and borderWidth 120 give 20..140 on both axes.
			canvas.drawBitmap(image, null, 
					new Rect(
							radius-borderWidth/2, 
							radius-borderWidth/2,
							radius+borderWidth/2, 
							radius+borderWidth/2), 
					null);
		}	
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(image!=null && !image.isRecycled()){  
			image.recycle();
			image = null;  
		}    
	}
}
