/*
 * A ViewPager whose swipe paging stays off until setSlide(true) is called; while it is off, the
 * pager neither intercepts touches nor handles them itself.
 */
package ctrip.android.destination.view.widget.travelrecord;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Custom Viewpager  with the default can not slide
 */
public class GSNoSlideViewPager extends ViewPager {

    private boolean isSlide = false;

    public GSNoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSNoSlideViewPager(Context context) {
        super(context);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (this.isSlide) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false lets the child pages keep receiving their own touch events.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (this.isSlide) {
            return super.onTouchEvent(ev);
        }
        // Consuming the event here keeps it from reaching the pager's drag handling, so swipes do
        // nothing.
        return true;
    }

    public void setSlide(boolean slide) {
        this.isSlide = slide;
    }
}
