/*
 * Draws a horizontal band made of two rectangles stacked at vertical offset currentY with height
 * mAnimationHeight: a narrow orange strip on the left and a light yellow fill across the rest of
 * the width. start() shows the view, animates currentY from 0 to the given offset with an
 * overshoot curve, and redraws on every animation frame. A posted task hides the view again after
 * 3000 ms. onWindowFocusChanged records the width that onDraw uses and hides the view, so the band
 * only appears through start().
 */
package ctrip.android.destination.view.strategy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import ctrip.base.logical.component.animator.animation.ObjectAnimator;
import ctrip.base.logical.component.animator.animation.ValueAnimator;
import ctrip.business.util.DeviceInfoUtil;

public class FlashView extends View {

	private Paint mPaintLightYellow = new Paint();
	
	private Paint mPaintOrange = new Paint();
	
	/**
	 * 控件宽度
	 */
	private float mWidth = 0;

	/**
	 * 动画的高度
	 */
	private float mAnimationHeight = 0;

	/**
	 * 橙色部分的宽度
	 */
	private float mOrangeWidth = DeviceInfoUtil.getPixelFromDip(5.0F);
	
	/**
	 * 在Y坐标上的位置
	 */
	private float currentY = 0;

	/**
	 * 动画的属性控制类
	 */
	private ObjectAnimator mObjectAnimator;
	
	/**
	 * The animator in start() is given the property name "currentY", and its update listener also
	 * calls this setter. The setter only stores the value; the redraw comes from invalidate() in
	 * the listener.
	 */
	public void setCurrentY(float p) {
		this.currentY = p;
	}

	public FlashView(Context context) {
		this(context, null);
	}

	public FlashView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mPaintLightYellow.setColor(Color.parseColor("#68ffecd7"));
		mPaintOrange.setColor(Color.parseColor("#fda237"));
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Until the first focus change mWidth stays 0, so the light rectangle (from mOrangeWidth +
		// 1 to mWidth) has no positive width and only the orange strip can show.
		mWidth = getWidth();
		invalidate();
		// Runs on both gaining and losing focus, so any focus change hides the band until start()
		// is called again.
		setVisibility(View.GONE);
	}

	/**
	 * Both rectangles share the same vertical span; the light one starts 1 px right of the orange
	 * strip. Example: mOrangeWidth 10 px and mWidth 300 give orange 0 to 10 and light 11 to 300.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// 先画橙色部分
		canvas.drawRect(0, currentY, mOrangeWidth, currentY + mAnimationHeight, mPaintOrange);
		// 再画浅黄色部分
		canvas.drawRect(mOrangeWidth + 1, currentY, mWidth, currentY + mAnimationHeight, mPaintLightYellow);
	}

	/**
	 * 
	 * @param rate 位移
	 * @param animationHeight 动画高度
	 * @param animationLength 动画的时长
	 * @param overshootTension 过冲张力
	 */
	public void start(float rate, float animationHeight, int animationLength, float overshootTension) {
		// Made visible first so that the invalidate() calls from the update listener actually draw
		// frames.
		setVisibility(View.VISIBLE);
		mAnimationHeight = animationHeight;
		// The band always starts at the top (0) and ends at rate, using the animation height
		// passed in for this run.
		mObjectAnimator = ObjectAnimator.ofFloat(this, "currentY", new float[] { 0, rate });
		mObjectAnimator.setDuration(animationLength);
		// The overshoot curve carries currentY past rate before it settles back at rate; a larger
		// tension gives a larger overshoot.
		mObjectAnimator.setInterpolator(new OvershootInterpolator(overshootTension));
		mObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				try {
					// getAnimatedValue() returns Object, so it is cast to Float; if that fails the
					// exception is printed, currentY keeps its old value and invalidate() still
					// runs.
					float p = (Float) animation.getAnimatedValue();
					setCurrentY(p);
				} catch (Exception e) {
					e.printStackTrace();
				}
				invalidate();
			}
		});
		mObjectAnimator.start();
		
		//三秒后隐藏自己
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				setVisibility(View.GONE);
			}
		}, 3000);
	}
}
