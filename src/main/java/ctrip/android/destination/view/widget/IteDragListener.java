/*
 * A touch listener that lets a view be dragged after a long press. ACTION_DOWN records the view's
 * bounds and the raw touch point; the gesture detector's long press sets the drag flag, dims the
 * view and calls startDrag. Each ACTION_MOVE while dragging lays the view out shifted by the
 * finger's travel, and ACTION_UP restores full alpha and calls endDrag. The three hooks are empty
 * here for subclasses to fill.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

public class IteDragListener implements OnTouchListener {
	private int mx, my;
	private int orgL, orgR, orgT, orgB;
	private GestureDetector mDetector;
	private View touchView; 
	
	/**
	 * 设置缩放的大小
	 */
	int simpleSize = 0;
	private boolean isDragon = false ; 

	public IteDragListener(Context context) {
		super();
		init(context);
	}

	private void init(Context context) {
		mDetector = new GestureDetector(context, new LongPressGestureListener());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Every event goes to the detector first, so it sees the down it needs to detect a long
		// press.
		mDetector.onTouchEvent(event);
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			orgL = v.getLeft();
			orgR = v.getRight();
			orgB = v.getBottom();
			orgT = v.getTop();

			mx = (int) event.getRawX();
			my = (int) event.getRawY();
			touchView = v;
			break;
		case MotionEvent.ACTION_UP:
			if(isDragon){
				isDragon = false; 
				// setAlpha needs API 11; this check admits only API 14 and above.
				if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
					touchView.setAlpha(1f);
				}
				endDrag(v, event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			
			if(!isDragon) break;
			
			onDrag(v, event);
			
			// 更新视图位置
			v.layout(orgL - mx + (int) event.getRawX() - simpleSize, orgT - my + (int) event.getRawY() - simpleSize, orgR - mx
					+ (int) event.getRawX() + simpleSize, orgB - my + (int) event.getRawY() + simpleSize);
			break;
		}
		// Consuming every event keeps the move and up events coming to this listener.
		return true;
	}

	public void startDrag(View v,MotionEvent e){
		
	}
	
	public void onDrag(View v,MotionEvent e){
		
	}
	
	public void endDrag(View v,MotionEvent e){
		
	}
	
	
	class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            isDragon = true; 
            if(touchView != null ){
            	if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
            		touchView.setAlpha(0.7f);
				}
            	startDrag(touchView, e);
            }
        }
    }
	
}
