/*
 * Compound view for entering an average price. It inflates a title and an EditText, and a
 * TextWatcher trims input as it is typed so that the integer part keeps at most five digits and
 * the fraction at most two. Text starting with "0" or "." is cleared. When the field gains focus,
 * it notifies the OnPriceFocused callback given to init, writes 2 into the shared static
 * GSAddCommentFragment.focusId and records a trace event.
 */
package ctrip.android.destination.view.comment.subviews;

import ctrip.android.destination.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.view.comment.GSAddCommentFragment;
import ctrip.android.destination.view.util.TraceUtil;

public class PriceLayout extends RelativeLayout{
	
	private View rootView;
	private Context context;
	
	private EditText price;
	private TextView priceTitle;
	
	public String getPrice(){
		return price.getText().toString();
	}
	
	public interface OnPriceFocused{
		void onFocused();
	}
	
	private OnPriceFocused priceFocused;

	public PriceLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		this.context = context;
		findView();
	}

	public PriceLayout(Context context){
		this(context, null);
	}
	
	/**
	 * Call this after construction; until then priceFocused is null and the focus listener skips
	 * the callback.
	 */
	public void init(String title, OnPriceFocused priceFocused){
		priceTitle.setText(title);
		this.priceFocused = priceFocused;
	}

	private void findView(){
		rootView = LayoutInflater.from(context).inflate(
				R.layout.layout_add_comment_price, this);
		price = (EditText) rootView.findViewById(R.id.comment_price_edit);
		priceTitle = (TextView) rootView.findViewById(R.id.comment_price_title);
		
		price.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				if (!content.startsWith("0") && !content.startsWith(".")) {
					if (content.indexOf(".") > 0) {
						// Each setText re-enters this watcher, so trimming repeats until the text
						// fits: "123456.7" becomes "123456.", then "123456", then "12345".
						if (content.substring(0, content.lastIndexOf("."))
								.length() > 5) {
							price.setText(price.getText().subSequence(0,
									content.length() - 1));
							return;
						} else {
							// The fraction length includes the dot, so ">3" allows two decimals:
							// "12.345" is cut to "12.34".
							if (content.substring(content.lastIndexOf("."),
									content.length()).length() > 3) {
								price.setText(price.getText().subSequence(0,
										content.length() - 1));
								return;
							}
						}
					} else if (content.length() > 5) {
						price.setText(price.getText().subSequence(0,
								content.length() - 1));
						return;
					}
					// Keeps the cursor at the end once the text passes every check.
					price.setSelection(content.length());
				} else {
					// Clearing re-enters the watcher with "", which starts with neither "0" nor
					// "." and so ends at setSelection(0).
					price.setText("");
				}
			}
		});
		price.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					GSLogUtil.d("dmpei", "dmpei hasFocus = " + hasFocus + ", focusId="
							+ GSAddCommentFragment.focusId);
				}else{
					if(priceFocused != null){
						priceFocused.onFocused();
					}
					// focusId is static state shared with GSAddCommentFragment, and this field
					// writes 2 into it.
					GSAddCommentFragment.focusId = 2;
					TraceUtil.write("c_gs_comments_write_restaurant_averageprice");
					GSLogUtil.d("dmpei", "dmpei hasFocus = " + hasFocus + ", focusId="
							+ GSAddCommentFragment.focusId);
				}
			}
		});
	}
	
	public void recoverDataFromCache(String value){
		//如果价格有值
		if(value != null){
			// Drops a trailing ".0" or ".00", so "12.0" and "12.00" both show as "12"; other
			// values are set unchanged, and null leaves the field as it is.
			if(value.endsWith(".0")){
				value  = value.replace(".0", "");
			}else if(value.endsWith(".00")){
				value = value.replace(".00", "");
			}
			price.setText(value);
		}
	}
}
