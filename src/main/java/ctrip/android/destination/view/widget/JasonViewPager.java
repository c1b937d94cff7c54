/*
 * Wraps both of the pager's touch entry points so that an IllegalArgumentException from the
 * superclass is caught. The event is then reported as not handled, and the exception does not
 * leave the touch dispatch.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the picture viewers. A pinch on a zoomable picture can hand the pager a gesture
 * whose pointer it lost track of; such a gesture is dropped instead of ending the screen.
 */
public class JasonViewPager extends ViewPager {

    public JasonViewPager(Context context) {
        super(context);
    }

    public JasonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException lostPointer) {
            // Not intercepting leaves the gesture with the pager's children.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException lostPointer) {
            // The event is reported as unconsumed instead of the exception going up the dispatch.
            return false;
        }
    }
}
