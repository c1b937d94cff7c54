/*
 * Clickable info bar. On the left, a title view shows the title and an optional hint on a second
 * line, each with its own text appearance. A message view shows a count or short text, and an
 * optional arrow sits at the right edge. The constructor creates the three child views, reads the
 * styled attributes, then adds the views with rules that place the message left of the arrow or at
 * the right edge. Text and style setters rebuild the text only when a value changes, and
 * updateText joins both lines into one spannable string.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.DestinationStyleable;
import ctrip.base.logical.component.widget.CtripMessageViewHelper;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.util.DeviceInfoUtil;

public class CtripMessageInfoBar extends RelativeLayout {

	protected CtripTextView titleView;
	protected TextView messageView;
	protected ImageView arrowView;
	/**
	 * Joined by updateText into the title view's text.
	 */
	private String titleText, hintText;
	private Drawable logoDrawable;
	/**
	 * Gap between the logo and the title; 8dp unless the attribute sets it.
	 */
	private int logoPadding;
	private int logoPaddingStart = 0;
	private int logoPaddingEnd = 0;
	/**
	 * Read from the attributes; it also fixes at construction whether the message sits left of the
	 * arrow or at the right edge.
	 */
	private boolean hasArrow;
	/**
	 * Arrow image resource; a built-in resource is used when the attribute is 0.
	 */
	private int arrowResId;
	private int titleStyle;
	private int hintStyle;
	/**
	 * Builder reused for the title text; created on the first updateText call.
	 */
	private SpannableStringBuilder spannableText;

	public CtripMessageInfoBar(Context context) {
		this(context, null);
	}

	public CtripMessageInfoBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * readAttributes runs after the child views are created, because it calls setHasArrow,
	 * setHasLogo and updateText on them.
	 */
	public CtripMessageInfoBar(Context context, AttributeSet attrs,
			int defaultStyle) {
		super(context, attrs, defaultStyle);
		titleView = new CtripTextView(context);
		titleView.setId(0x1001);
		titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		messageView = CtripMessageViewHelper.createMessageView(getContext(),
				0x7F070026);
		messageView.setGravity(Gravity.CENTER);
		arrowView = new ImageView(context);
		arrowView.setId(0x1003);
		readAttributes(context, attrs, defaultStyle);

		// 箭头,右、垂直居中
		LayoutParams imgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout's TRUE for these boolean rules.
		imgParams.addRule(ALIGN_PARENT_RIGHT, -1);
		imgParams.addRule(CENTER_VERTICAL, -1);
		addView(arrowView, imgParams);

		// msg 居有正中
		int minPadding = DeviceInfoUtil.getPixelFromDip(
				getResources().getDisplayMetrics(), 20);
		// Keeps the width and height that the helper gave the message view.
		RelativeLayout.LayoutParams lp = new LayoutParams(
				messageView.getLayoutParams().width, messageView
						.getLayoutParams().height);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		if (hasArrow)
			lp.addRule(RelativeLayout.LEFT_OF, 0x1003);
		else
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		// 与左右间隔默认为20/2
		lp.leftMargin = minPadding / 2;
		lp.rightMargin = minPadding / 2;
		addView(messageView, lp);
		// 标题 左边 垂直居中
		LayoutParams titleParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleParams.addRule(ALIGN_PARENT_LEFT, -1);
		titleParams.addRule(CENTER_VERTICAL, -1);
		titleParams.addRule(LEFT_OF, 0x1002);
		// Adds 6 px between the title and hint lines.
		titleView.setLineSpacing(6, 1);
		addView(titleView, titleParams);
		// Enabled, clickable and focusable, so the whole bar takes clicks.
		this.setEnabled(true);
		this.setClickable(true);
		this.setFocusable(true);
	}

	/**
	 * Indices are positions in DestinationStyleable.CtripInfoBar. hasArrow and hasLogo default to
	 * true. A null array leaves all fields at their defaults and applies neither arrow, logo nor
	 * text.
	 */
	private void readAttributes(Context context, AttributeSet attrs,
			int defaultStyle) {
		TypedArray array = context.obtainStyledAttributes(attrs,
				DestinationStyleable.CtripInfoBar, defaultStyle,
				0x7F070022);
		if (array != null) {
			logoPadding = array.getDimensionPixelSize(7,
					DeviceInfoUtil.getPixelFromDip(
							getResources().getDisplayMetrics(), 8));
			logoDrawable = array.getDrawable(6);
			logoPaddingStart = array.getDimensionPixelSize(15, 0);
			logoPaddingEnd = array.getDimensionPixelSize(16, 0);
			titleText = array.getString(0);
			hintText = array.getString(2);
			titleStyle = array.getResourceId(1, 0);
			hintStyle = array.getResourceId(3, 0);
			arrowResId = array.getResourceId(8, 0);
			if (arrowResId == 0)
				arrowResId = 0x7F0203F2;
			hasArrow = array.getBoolean(13, true);
			// Applies the arrow and logo now, so attribute values show with no further calls.
			setHasArrow(hasArrow);
			setHasLogo(array.getBoolean(14, true));
			updateText();
			// Recycled only after every read is done.
			array.recycle();
		}
	}

	/**
	 * 设置是否有Logo
	 * 
	 * @param hasLogo
	 */
	public void setHasLogo(boolean hasLogo) {
		// Padding is set only when there is a drawable, but a null logo still goes through
		// setCompoundDrawable. Turning the logo off clears all of the title view's compound
		// drawables.
		if (hasLogo) {
			if (logoDrawable != null) {
				titleView.setCompoundDrawablePadding(logoPadding);
			}
			titleView.setCompoundDrawable(logoDrawable, 0, logoPaddingStart,
					logoPaddingEnd);
		} else {
			titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
		}
	}

	public void setLogoResource(int resId) {
		// 0 is ignored and the current logo stays.
		if (resId != 0) {
			setLogoDrawable(getResources().getDrawable(resId));
		}
	}

	/**
	 * 设置标题左边的图标
	 * 
	 * @param drawable
	 */
	public void setLogoDrawable(Drawable drawable) {
		// Reference comparison: passing the same object does nothing. A new drawable is applied
		// even after setHasLogo(false).
		if (logoDrawable != drawable) {
			logoDrawable = drawable;
			if (logoDrawable != null) {
				titleView.setCompoundDrawablePadding(logoPadding);
			}
			titleView.setCompoundDrawable(logoDrawable, 0, logoPaddingStart,
					logoPaddingEnd);
		}
	}

	/**
	 * 设置标题文字
	 * 
	 * @param textResId
	 */
	public void setTitleText(int textResId) {
		if (textResId != 0) {
			setTitleText(getResources().getString(textResId));
		}
	}

	/**
	 * 设置标题文字
	 * 
	 * @param titleText
	 */
	public void setTitleText(String titleText) {
		// Null-safe inequality, so the text is rebuilt only on a real change. Null to "A" passes
		// the first test, "A" to null passes the second, and "A" to "A" passes neither.
		if ((titleText != null && !titleText.equals(this.titleText))
				|| (this.titleText != null && !this.titleText.equals(titleText))) {
			this.titleText = titleText;
			updateText();
		}
	}

	/**
	 * 设置标题文字的样式
	 * 
	 * @param titleStyle
	 */
	public void setTitleStyle(int titleStyle) {
		// Style ids are compared as ints; the same id skips the rebuild.
		if (this.titleStyle != titleStyle) {
			this.titleStyle = titleStyle;
			updateText();
		}
	}

	/**
	 * 设置提示文字
	 * 
	 * @param textResId
	 */
	public void setHintText(int textResId) {
		if (textResId != 0) {
			setHintText(getResources().getString(textResId));
		}
	}

	/**
	 * 设置提示文字
	 * 
	 * @param hintText
	 */
	public void setHintText(String hintText) {
		// Same null-safe change check as setTitleText.
		if ((hintText != null && !hintText.equals(this.hintText))
				|| (this.hintText != null && !this.hintText.equals(hintText))) {
			this.hintText = hintText;
			updateText();
		}
	}

	/**
	 * 设置提示文字样式
	 * 
	 * @param hintStyle
	 */
	public void setHintStyle(int hintStyle) {
		if (this.hintStyle != hintStyle) {
			this.hintStyle = hintStyle;
			updateText();
		}
	}

	/**
	 * 是否显示一个箭头
	 * 
	 * @param hasArrow
	 */
	public void setHasArrow(boolean hasArrow) {

		// Changes only the arrow image and its visibility; the hasArrow field and the message
		// view's layout rule stay as they are.
		if (hasArrow) {
			arrowView.setImageResource(this.arrowResId);
			arrowView.setVisibility(VISIBLE);
		} else {
			arrowView.setImageDrawable(null);
			arrowView.setVisibility(GONE);
		}
	}

	/**
	 * Same effect as setHasArrow: the arrow image marks the checked state.
	 */
	public void setChecked(boolean isChecked) {
		if (isChecked) {
			arrowView.setImageResource(this.arrowResId);
			arrowView.setVisibility(VISIBLE);
		} else {
			arrowView.setImageDrawable(null);
			arrowView.setVisibility(GONE);
		}
	}

	/**
	 * 设置箭头ID
	 * 
	 * @param arrowId
	 */
	public void setArrowID(int arrowId) {
		// Takes effect at the next setHasArrow(true) or setChecked(true); the arrow shown now does
		// not change.
		arrowResId = arrowId;
	}

	public void setMessageCount(int count) {
		if (null != messageView) {
			// 0 hides the message; any other count, negatives included, shows as decimal text, for
			// example 5 shows "5".
			if (count == 0) {
				messageView.setVisibility(View.GONE);
			} else {
				setMessageText(String.valueOf(count));
				messageView.setText(String.valueOf(count));
				messageView.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setMessageText(String msg) {
		if (null != messageView) {
			// Null or empty text hides the view instead of showing an empty message.
			if (null == msg || msg.length() == 0) {
				messageView.setVisibility(View.GONE);
			} else {
				messageView.setText(msg);
				messageView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Rebuilds the text from scratch. Hint text that is null or empty adds no second line.
	 */
	private void updateText() {
		if (spannableText == null) {
			spannableText = new SpannableStringBuilder();
		}
		spannableText.clear();
		if (titleText != null) {
			spannableText.append(titleText);
		}
		spannableText.setSpan(
				new TextAppearanceSpan(getContext(), titleStyle), 0,
				spannableText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		if (hintText != null && hintText.length() > 0) {
			spannableText.append("\n").append(hintText);
			// The hint span starts at the length minus the hint length. For example, title "Park"
			// and hint "Open" give "Park\nOpen" with the hint span from 5 to 9.
			spannableText.setSpan(
					new TextAppearanceSpan(getContext(), hintStyle),
					spannableText.length() - hintText.length(),
					spannableText.length(),
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}
		titleView.setText(spannableText);
	}

}
