/*
 * A GridView that measures its height against a very large AT_MOST limit, so it takes the full
 * height of all its rows instead of scrolling within a bounded height.
 */
package ctrip.android.destination.view.gshome.mvp.general;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GSGridView extends GridView {

	public GSGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GSGridView(Context context) {
		super(context);
	}

	public GSGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//适应宽度，高度自定义
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
		// Shifting right by 2 keeps the size within the bits MeasureSpec reserves for size, since
		// its top two bits hold the mode.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
