/*
 * Shows a text that can be cut to a given number of lines, with a toggle label under it. setDesc
 * resets the state and installs the listeners. When the text view first reports being ellipsized,
 * a posted ToggleExpandRunnable cuts it to the line limit and reveals the label. Each later tap on
 * the text or the label posts another toggle, flipping between that limit and unlimited lines.
 * mState, flag and mMinLines are shared by setDesc, the listeners and the runnable, all on the UI
 * thread.
 */
package ctrip.android.destination.view.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.business.util.DeviceInfoUtil;

public class CollapsibleTextViewLinearLayout extends LinearLayout {

	private static final int COLLAPSIBLE_STATE_SHRINKUP = 1; // 收起
	private static final int COLLAPSIBLE_STATE_SPREAD = 2; // 展开
	/**
	 * Holds the step the next toggle takes: SPREAD means the next toggle collapses to mMinLines,
	 * SHRINKUP means it expands.
	 */
	private int mState;
	private EllipsedTextViewWithListener desc;
	private TextView descOp;
	private int mMinLines = 2; // 默认最少显示2行
	private EllipsizeStateListener listenter;
	ToggleClickListener onclickListenter;
	/**
	 * Once any toggle has run this is true, so later ellipsize reports are ignored and only the
	 * first one after setDesc can auto-collapse.
	 */
	boolean flag = false; // 标记展开图标显示问题
	private String shrinkup = "收起";
	private String spread = "更多";

	public CollapsibleTextViewLinearLayout(Context context) {
		this(context, null);
	}

	public CollapsibleTextViewLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		View view = inflate(context, R.layout.dest_collapsible_textview, this);
		// inflate with this as root returns this layout, so the padding is set on the layout
		// itself.
		view.setPadding(0, -1, 0, 0); // 去除默认的padding ,(-1) 稍微移动一点点画面
		desc = (EllipsedTextViewWithListener) view.findViewById(R.id.desc_tv);
		descOp = (TextView) view.findViewById(R.id.desc_op_tv);
	}

	/**
	 * 描述
	 * @param des
	 * @param minline
	 */
	public final void setDesc(CharSequence des, int minline) {
		desc.setText(des);
		// SPREAD here makes the first toggle, automatic or tapped, collapse the text and show the
		// label.
		mState = COLLAPSIBLE_STATE_SPREAD;
		descOp.setVisibility(GONE);
		flag = false;
		desc.setMaxLines(minline);
		// The ellipsize listener is added only once; repeated setDesc calls would otherwise stack
		// listeners and post duplicate toggles.
		if (listenter == null) {
			listenter = new EllipsizeStateListener();
			desc.addEllipsizeListener(listenter);
		}
		if (onclickListenter == null) {
			onclickListenter = new ToggleClickListener();

		}
		// Example: minline 3 and text needing 5 lines. The view ellipsizes at 3, a toggle is
		// posted, the label shows the spread text and the state becomes SHRINKUP. A tap lifts the
		// limit to Integer.MAX_VALUE and shows shrinkup, and another tap returns to 3 lines.
		descOp.setOnClickListener(onclickListenter);
		desc.setOnClickListener(onclickListenter);
		mMinLines = minline;
		this.requestLayout();
	}

	private void setMoreTextViewDrawable(TextView text, int resId) {
		Drawable img = ResourcesCompat.getDrawable(getResources(), resId, null);
		text.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(5f));
		text.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
	}
	private class ToggleClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View view) {
			// Posting defers the toggle until after the current click has been handled.
			post(new ToggleExpandRunnable());
		}
	}

	private class EllipsizeStateListener implements EllipsedTextViewWithListener.EllipsizeListener {
		@Override
		public void ellipsizeStateChanged(boolean ellipsizeStateChanged) {
			// Only a true report that arrives before any toggle triggers the automatic collapse.
			if (ellipsizeStateChanged && !flag) {
				post(new ToggleExpandRunnable());
			}
		}
	}

	class ToggleExpandRunnable implements Runnable {
		@Override
		public void run() {
			if (mState == COLLAPSIBLE_STATE_SPREAD) {
				desc.setMaxLines(mMinLines);
				descOp.setText(spread);
				setMoreTextViewDrawable(descOp, 2130838673);
				descOp.setVisibility(VISIBLE);
				mState = COLLAPSIBLE_STATE_SHRINKUP;
				flag = true;
				requestLayout();
			} else if (mState == COLLAPSIBLE_STATE_SHRINKUP) {
				desc.setMaxLines(Integer.MAX_VALUE);
				descOp.setText(shrinkup);
				setMoreTextViewDrawable(descOp, 2130838675);
				descOp.setVisibility(VISIBLE);
				mState = COLLAPSIBLE_STATE_SPREAD;
				flag = true;
				requestLayout();
			}
		}
	}
}
