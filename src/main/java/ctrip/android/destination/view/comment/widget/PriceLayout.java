/*
 * A custom RelativeLayout that inflates a titled price input and limits what the user may type. A
 * TextWatcher rejects a leading "0" or ".", at most five digits before the decimal point and two
 * after it. A click on the field writes a trace event. Callers set the title with init, read the
 * raw text with getPrice, and restore a cached value with recoverDataFromCache.
 */
package ctrip.android.destination.view.comment.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.util.TraceUtil;

public class PriceLayout extends RelativeLayout {
    private Context context;
    private EditText price;
    private TextView priceTitle;
    private View rootView;

    /**
     * Returns the text exactly as typed, with no parsing. An empty field gives "".
     */
    public String getPrice() {
        return this.price.getText().toString();
    }

    public PriceLayout(Context context) {
        this(context, null);
    }

    /**
     * findView runs here, so the views exist once either constructor returns. The one-argument
     * constructor passes null attrs to this one.
     */
    public PriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        findView();
    }

    public void init(String title) {
        this.priceTitle.setText(title);
    }

    private void findView() {
        // Inflating with this as root attaches the layout to PriceLayout, so rootView refers to
        // this view itself.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_pricelayout, this);
        this.price = (EditText) this.rootView.findViewById(R.id.edit_price);
        this.priceTitle = (TextView) this.rootView.findViewById(R.id.ctrip_tv_price_title);
        this.price.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // A leading zero or decimal point clears the whole field. Example: typing "0"
                // leaves "".
                if (str.startsWith("0") || str.startsWith(".")) {
                    PriceLayout.this.price.setText("");
                    return;
                }
                // A dot at position 0 was already handled above, so this branch only sees text
                // with at least one digit before the dot.
                if (str.indexOf(".") > 0) {
                    if (str.substring(0, str.lastIndexOf(".")).length() > 5) {
                        PriceLayout.this.price.setText(PriceLayout.this.price.getText().subSequence(0, str.length() - 1));
                        return;
                    }
                    // The slice from the last dot includes the dot, so a length over 3 means more
                    // than two decimals. Example: "12.345" gives ".345", length 4, which trims to
                    // "12.34".
                    if (str.substring(str.lastIndexOf("."), str.length()).length() > 3) {
                        PriceLayout.this.price.setText(PriceLayout.this.price.getText().subSequence(0, str.length() - 1));
                        return;
                    }
                } else if (str.length() > 5) {
                    PriceLayout.this.price.setText(PriceLayout.this.price.getText().subSequence(0, str.length() - 1));
                    return;
                }
                // setText moves the cursor, so once the text is accepted this puts it back at the
                // end.
                PriceLayout.this.price.setSelection(str.length());
            }
        });
        this.price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_averprice");
            }
        });
    }

    /**
     * The restored text goes through the same watcher. A cached value with a leading zero would
     * therefore be cleared.
     */
    public void recoverDataFromCache(String price) {
        this.price.setText(price);
    }
}
