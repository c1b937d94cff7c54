/*
 * Measures the list at the full height of its rows, so it can be placed inside a ScrollView.
 */
package ctrip.android.destination.view.comment.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 实现ListView不滚动，同时解决ScrollView+ListView 不显示最先的几条数据
 */
public class GSListView extends ListView {

	public GSListView(Context context) {
		super(context);
	}

	public GSListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GSListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MAX_VALUE >> 2 is the largest size a MeasureSpec holds beside its two mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}



}
