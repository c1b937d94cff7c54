/*
 * Inflates a price row made of a title and an EditText, and limits what the field accepts: no
 * leading zero or dot, at most five characters before the last dot and two digits after it. When
 * the field gains focus, the row calls the optional callback, sets the shared
 * GSAddCommentFragment.focusId to 2 and logs a trace. Call init after construction to set the
 * title and callback. recoverDataFromCache refills the field from a saved string, and getPrice
 * reads back the raw text.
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

import ctrip.android.destination.view.comment.GSAddCommentFragment;
import ctrip.android.destination.view.util.TraceUtil;

public class CommentPriceLayout extends RelativeLayout {

    private EditText price;
    private TextView priceTitle;
    private Context context;
    /**
     * Stays null until init runs, so the focus listener checks it before calling.
     */
    private OnPriceFocused priceFocused;

    public String getPrice() {
        return price.getText().toString();
    }

    public CommentPriceLayout(Context context) {
        this(context, null);
    }

    public CommentPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        findView();
    }

    public void init(String priceTitleStr, OnPriceFocused priceFocusedCallback) {
        priceTitle.setText(priceTitleStr);
        priceFocused = priceFocusedCallback;
    }

    private void findView() {
        LayoutInflater.from(context).inflate(R.layout.gs_comment_user_price_layout, this);
        price = (EditText) findViewById(R.id.gs_comment_user_price);
        priceTitle = (TextView) findViewById(R.id.gs_comment_pricetitle);
        price.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2,
                                      int paramInt3) {

            }

            @Override
            public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1,
                                          int paramInt2, int paramInt3) {

            }

            // Each setText below fires this watcher again, so a trimmed value is checked once more
            // before the cursor is moved.
            @Override
            public void afterTextChanged(Editable paramEditable) {
                String editable = paramEditable.toString();
                // Clears the whole field, so "05" and also "0.5" end up empty, and values below 1
                // can't be entered.
                if (editable.startsWith("0") || editable.startsWith(".")) {
                    price.setText("");
                    return;
                }
                // A leading dot was already cleared above, so any dot found here has an index
                // above 0.
                if (editable.indexOf(".") > 0) {
                    String s = editable.substring(0, editable.lastIndexOf("."));
                    // Example: "123456.5" has the six-character head "123456", so the final
                    // character is dropped, whichever character was typed last.
                    if (s.length() > 5) {
                        price.setText(price.getText().subSequence(0, editable.length() - 1));
                        return;
                    }
                    // The tail keeps the dot, so a length above 3 means more than two decimals:
                    // "12.345" becomes "12.34".
                    s = editable.substring(editable.lastIndexOf("."), editable.length());
                    if (s.length() > 3) {
                        price.setText(price.getText().subSequence(0, editable.length() - 1));
                        return;
                    }
                } else if (editable.length() > 5) {
                    price.setText(price.getText().subSequence(0, editable.length() - 1));
                    return;
                }
                // Reached only for accepted text; moves the cursor to the end.
                price.setSelection(editable.length());
            }
        });

        price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (priceFocused != null) priceFocused.onFocused();
                    GSAddCommentFragment.focusId = 2;
                    TraceUtil.logDevTrace("c_gs_comments_write_restaurant_averageprice");
                }

            }
        });
    }

    /**
     * A null string leaves the field unchanged. A trailing ".0" or ".00" is stripped, so "25.0"
     * and "25.00" both show "25", while "25.50" is kept and then passes through the watcher.
     */
    public void recoverDataFromCache(String priceStr) {
        if (priceStr == null) return;
        // "12.00" ends in "00" and not in ".0", so the second branch is still reachable.
        if (priceStr.endsWith(".0")) {
            priceStr = priceStr.replace(".0", "");
        } else if (priceStr.endsWith(".00")) {
            priceStr = priceStr.replace(".00", "");
        }
        price.setText(priceStr);
    }

    public interface OnPriceFocused {
        void onFocused();
    }
}
