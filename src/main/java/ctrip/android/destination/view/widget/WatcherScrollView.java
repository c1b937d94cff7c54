/*
 * Adds scroll notifications to a ScrollView. Every scroll change is passed to the listener along
 * with its direction and position. After a finger lifts, a task polls the scroll position every
 * 100 ms, reporting scrolling while it moves and stopped once two readings match.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 继承ScrollView，增加listener，可监听onScrollChanged、onScrolling（onTouch up后）、onScrollStopped
 */
public class WatcherScrollView extends ScrollView {
	int lastScrollY;
	OnScrollListener scrollListener;

	public WatcherScrollView(Context context) {
		super(context);
		init();
	}

	public WatcherScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WatcherScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		scrollCheckTask = new Runnable() {
			@Override
			public void run() {
				// 获取当前位置
				int newY = getScrollY();
				// A stop is detected when the position does not move within one 100 ms interval:
				// lifted at 500, a read of 800 gives onScrolling and a repost, and a second read
				// of 800 gives onScrollStopped and ends the polling.
				if (lastScrollY == newY) {
					if (scrollListener != null) {
						// onScrollStopped
						scrollListener.onScrollStopped();
					}
				} else {
					if (scrollListener != null) {
						// onScrolling
						scrollListener.onScrolling();
					}
					lastScrollY = getScrollY();
					// 延时发送Runnable，判断onScrollStopped
					postDelayed(scrollCheckTask, 100);
				}
			}
		};

		// Returning false for every action leaves all touch handling, scrolling and flings to
		// ScrollView; the listener only watches for the lift.
		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					return false;
				case MotionEvent.ACTION_MOVE:
					return false;
				case MotionEvent.ACTION_UP:
					// 获取当前位置
					lastScrollY = getScrollY();
					// 延时发送Runnable，判断onScrollStopped
					postDelayed(scrollCheckTask, 100);
					break;
				}

				return false;
			}
		});
	}

	/**
	 * Created in init, which every constructor calls, so it exists before any touch can post it.
	 */
	Runnable scrollCheckTask;

	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScrollChanged(l, t, oldl, oldt);
			scrollListener.onScrollDirection(this, t > oldt);
			scrollListener.onScrollPositionChange(this, l, t);
		}
	}

	/**
	 * Each callback does nothing unless a listener overrides it. onScrollDirection tells whether the
	 * content moved up (the scroll position grew); onScrollPositionChange gives the new position.
	 */
	public interface OnScrollListener {
		default void onScrolling() {
		}

		default void onScrollChanged(int l, int t, int oldl, int oldt) {
		}

		default void onScrollStopped() {
		}

		default void onScrollDirection(WatcherScrollView wsv, boolean isUpDirection) {
		}

		default void onScrollPositionChange(WatcherScrollView wsv, int x, int y) {
		}
	}

	/** A listener that takes only the scroll position changes. */
	public interface OnScrollChangedListener extends OnScrollListener {
		/**
		 * Redeclaring this method as abstract makes it the single abstract method, so this
		 * interface can be written as a lambda.
		 */
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

}
