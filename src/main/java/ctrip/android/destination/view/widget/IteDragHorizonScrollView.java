/*
 * A HorizontalScrollView that callers can stop from taking touch gestures away from its children.
 * Either flag, dragging on or scrolling off, makes onInterceptTouchEvent return false, so the
 * children keep the whole gesture.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class IteDragHorizonScrollView extends HorizontalScrollView{
	
	private boolean isDrag = false ; 
	private boolean isScrollOn = true ; 
	
	public IteDragHorizonScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public IteDragHorizonScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IteDragHorizonScrollView(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		// Returning false here means the scroll view never claims a horizontal move, so a dragged
		// child keeps receiving the events.
		if(isDrag ||  !isScrollOn){
			return false;
		}				
		return super.onInterceptTouchEvent(ev);
	}
	
	public void setScrollEnable(boolean scroll){
		isScrollOn = scroll;
	}
	
	public void setDrag(boolean drag){
		isDrag = drag;
	}
	
}
