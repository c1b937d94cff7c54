/*
 * Gives a frame layout a press effect. Touching it scales it around its center to a set factor
 * over 200 ms, and releasing or leaving scales it back. A click fires only when that scale-back
 * ends while the press still counts. The pressed flag links the touch handler to the scale-back
 * listener, and a touch that strays beyond a 10 dp margin cancels it.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import ctrip.android.destination.view.common.SimpleAnimationListener;

/**
 * 点击的时候会有放大或缩小的效果
 */
public class ZoomFrameLayout extends FrameLayout {
	boolean pressed;
    private float overshootDistance;
    private ScaleAnimation zoomInAnimation;
    private ScaleAnimation zoomOutAnimation;

    public ZoomFrameLayout(Context context) {
        this(context, null);
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAnimations(1.05f);

    }

    /**
     * True rebuilds the animations to shrink to 0.95, and false to grow to 1.05, which is the
     * default the constructor sets.
     */
    public void setScaleType(boolean isBig){
    	if(isBig)
    		initAnimations(0.95f);
    	else
    		initAnimations(1.05f);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                startZoomIn();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isTouchInside(ev) && pressed) {
                    pressed = false;
                    startZoomOut();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isTouchInside(ev)) {
                    startZoomOut();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                pressed = false;
                startZoomOut();
                break;
        }
        // Every event is consumed, so clicks reach the listener only through performClick in the
        // scale-back listener.
        return true;
    }

    public void setOnClickListenerToSelf(OnClickListener l) {
        super.setOnClickListener(l);
    }

    private void initAnimations(float delta) {
        // Recomputed on each rebuild; at density 3, the 10 dp margin is 30 px.
        overshootDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());;

        zoomInAnimation = new ScaleAnimation(
                1.0f,
                delta,
                1.0f,
                delta,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        zoomInAnimation.setFillAfter(true);
        zoomInAnimation.setDuration(200);

        zoomOutAnimation = new ScaleAnimation(
        		delta,
                1.0f,
                delta,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        zoomOutAnimation.setFillAfter(true);
        zoomOutAnimation.setDuration(200);
        zoomOutAnimation.setAnimationListener(new SimpleAnimationListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                // A press that strayed or was cancelled arrives here with the flag false, so the
                // view scales back without clicking.
                if(pressed) {
                    performClick();
                }
                pressed = false;
            }
        });
    }

    private void startZoomIn() {
        invalidate();
        startAnimation(zoomInAnimation);
    }

    private void startZoomOut() {
        invalidate();
        startAnimation(zoomOutAnimation);
    }

    private boolean isTouchInside(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // With a width of 300 px and a 30 px margin, x 329 still counts as inside and x 330 does
        // not; on the negative side, coordinates down to -30 count as inside.
        return !(x < -overshootDistance || y < -overshootDistance || x >= getWidth() + overshootDistance || y >= getHeight() + overshootDistance);
    }



}
