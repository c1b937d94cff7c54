/*
 * A ViewPager whose paging can be switched off and that does not intercept touches while two
 * fingers are down. It sets isInScale in that case so other code can tell a scale gesture is under
 * way.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import ctrip.foundation.util.LogUtil;

/**
 * 方向翻页类
 */
public class ZoomViewPager extends ViewPager {

	private boolean swipeable = true;
	
	/**
	 * 为true时，下次拦截前先以ACTION_DOWN重置父类的拦截状态
	 */
	private boolean isRestIntercept = false;
	/**
	 * 用于双指触摸时不滚动页面
	 */
	public boolean isInScale = false;
	
	public ZoomViewPager(Context context) {
		super(context);
	}
	
	public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	public void setSwipeable(boolean swipeable) {
	    this.swipeable = swipeable;
	}
	
	public boolean isInScale(){
		return isInScale;
	}
	
	public void resetScale(){
		isInScale = false;
	}
	
	@Override
	public void computeScroll() {
		try {
			super.computeScroll();
		}
		catch(Exception ex) {
			LogUtil.e("zoomViewPager", "zoomViewPager.mScroller = null!");
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean intercept = false;	
		
		try {
			// Skipping super here leaves the parent's drag tracking stale, so isRestIntercept
			// marks that it must be reset first.
			if (event.getPointerCount() == 2 || !swipeable){
				isInScale = true;
				isRestIntercept = true;
				return intercept;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
        // A copy of the current event, marked as a down, restarts the parent's gesture tracking
        // from this point before the real event is passed on.
        if (isRestIntercept) {
            MotionEvent motionEvent = MotionEvent.obtain(event);
            motionEvent.setAction(MotionEvent.ACTION_DOWN);
            super.onInterceptTouchEvent(motionEvent);
            isRestIntercept = false;
        }
        
        try {
        	// Exceptions from the parent's interception are printed and treated as not
        	// intercepting.
        	intercept = super.onInterceptTouchEvent(event);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
		return intercept;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
        return super.onTouchEvent(event);
	}
	 

}
