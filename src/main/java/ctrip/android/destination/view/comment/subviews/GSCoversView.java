/*
 * Scratch-off cover: a gray rounded rectangle and a drawable are drawn into an offscreen bitmap,
 * and finger drags build a path that erases pixels from it. Lifting the finger starts a background
 * thread that counts fully transparent pixels. Once more than 35 percent is cleared, the view
 * stops drawing the cover and calls the finish callback. reset runs on every measure pass, so each
 * pass rebuilds the cover and drops earlier strokes.
 */
package ctrip.android.destination.view.comment.subviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import ctrip.android.destination.R;
import ctrip.android.destination.view.support.ICallBack;

public class GSCoversView extends View {

	private Paint mOutterPaint = new Paint();

	private Path mPath = new Path();

	private int mLastX;
	private int mLastY;

	private Bitmap mBitmap;
	private Canvas mCanvas;

	private Bitmap before;
	ICallBack OnFinish;
	/**
	 * Set by done or by the pixel count; once true, onDraw draws nothing, and reset does not clear
	 * it.
	 */
	private boolean isComplete;
	
	public void setOnFinish(ICallBack onFinish){
		this.OnFinish = onFinish;
	}
	
	public GSCoversView(Context context) {
		this(context, null);
	}

	public GSCoversView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GSCoversView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Replacing the path is what makes reset discard earlier strokes.
		mPath = new Path();
		setUpOutPaint();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The whole path is redrawn onto the cover on every frame; erasing the same area again
		// changes nothing.
		if(!isComplete)
		{
			drawPath();
			canvas.drawBitmap(mBitmap, 0, 0, null);
		}
	}
	
	public void reset(){
		init();
		before = BitmapFactory.decodeResource(getResources(), R.drawable.gs_before_p);
		// The cover is as wide as the measured width and as tall as the drawable, so this needs a
		// measured width above zero.
		mBitmap = Bitmap.createBitmap(getMeasuredWidth(), before.getHeight(), before.getConfig());
		mCanvas = new Canvas(mBitmap);
		mOutterPaint.setStyle(Paint.Style.FILL);
		// The filled rounded rectangle sits under the drawable, which is scaled to the same
		// rectangle.
		mCanvas.drawRoundRect(new RectF(0, 0, getMeasuredWidth() , before.getHeight()), 30, 30,mOutterPaint);
		mCanvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.gs_before_p), null, 
				new RectF(0, 0, getMeasuredWidth(), before.getHeight()), null);
		invalidate();
	}
	
	public void done(){
		isComplete = true;
		postInvalidate();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Runs after super.onMeasure so getMeasuredWidth already holds a value; each measure pass
		// rebuilds the bitmap and loses any scratching done so far.
		reset();
		
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		
		int width;
		int height;
		
		if (widthSpecMode == MeasureSpec.EXACTLY) {
			width = widthSpecSize;
		}else{
			// In non-EXACTLY modes this adds the padding to the size taken from the spec.
			width = widthSpecSize + getPaddingLeft() + getPaddingRight();
		}
		
		if (heightSpecMode == MeasureSpec.EXACTLY) {
			height = heightSpecSize;
		}else{
			// The natural height is the drawable's height plus vertical padding, matching the
			// bitmap that reset creates.
			height = getPaddingTop() + before.getHeight() + getPaddingBottom();
		}
		
		setMeasuredDimension(width, height);
	}
 
	private void setUpOutPaint() {
		mOutterPaint.setColor(Color.parseColor("#c0c0c0"));
		mOutterPaint.setAntiAlias(true);// 去掉锯齿
		mOutterPaint.setDither(true);// 防抖
		mOutterPaint.setStyle(Paint.Style.STROKE); // 描边
		mOutterPaint.setStrokeJoin(Paint.Join.ROUND);// 圆角
		mOutterPaint.setStrokeCap(Paint.Cap.ROUND);// 圆形笔头
		// The stroke is 120 px wide, which sets how much each drag clears.
		mOutterPaint.setStrokeWidth(120);
	}

	private void drawPath() {
		mOutterPaint.setStyle(Paint.Style.STROKE);
		// DST_OUT removes the cover's alpha wherever the stroke lands, so those pixels become
		// transparent.
		mOutterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));	
		mCanvas.drawPath(mPath, mOutterPaint);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mLastX = x;
			mLastY = y;
			mPath.moveTo(mLastX, mLastY);
			// This stops a scrolling parent from taking the gesture while scratching, and lifting
			// the finger gives control back.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			getParent().requestDisallowInterceptTouchEvent(true);
			int dx = Math.abs(x - mLastX);
			int dy = Math.abs(y - mLastY);

			// A move adds a segment only when it is more than 3 px from the previous event on some
			// axis; the last position is updated either way.
			if (dx > 3 || dy > 3){
				mPath.lineTo(x, y);
			}
			
			mLastX = x;
			mLastY = y;
			break;
		case MotionEvent.ACTION_UP:
			getParent().requestDisallowInterceptTouchEvent(false);
			{
				// A new thread is started on each lift, so several counts may run at once.
				new Thread(mRunnable).start();
			}
			break;

		default:
			break;
		}
		invalidate();
		return true;
	}
	
    private Runnable mRunnable = new Runnable() {
		private int[] mPixels;
		@Override
		public void run() {
			int w = getMeasuredWidth();
			int h = before.getHeight();
			float clearPixel = 0;


			float total = w * h;


			Bitmap bitmap = mBitmap;
			mPixels = new int[w*h];


			if(w <= mBitmap.getWidth() && h <= mBitmap.getHeight()){
				bitmap.getPixels(mPixels, 0, w, 0, 0, w, h);
			}


			for (int i = 0; i < w; i++)
			{
				for (int j = 0; j < h; j++)
				{
					int index = i + j * w;
					// A value of 0 is a fully transparent pixel, which is what the erasing stroke
					// leaves behind.
					if(mPixels[index] == 0){
						clearPixel ++;
					}
				}
			}


			if (clearPixel > 0 && total > 0)
			{
				// For example, with w 600 and h 200 the total is 120000; 45000 cleared pixels
				// gives 37, which passes the 35 threshold.
				int percent = (int) (clearPixel * 100 / total);
				Log.e("TAG", "" + percent);

				if (percent > 35) {
					Log.e("TAG", "清除区域达到35%，下面自动清除");
					isComplete = true;
					postInvalidate();
					// The callback runs on the worker thread, not the UI thread, and setOnFinish
					// must have been called before the cover reaches the threshold.
					OnFinish.success("", "");
				}
			}
		}
	};
}
