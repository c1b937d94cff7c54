/* Host stand-in: the host's form row: a title and its value. */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CtripInfoBar extends LinearLayout {
    private final TextView title;
    private final TextView value;

    public CtripInfoBar(Context context) {
        this(context, null);
    }

    public CtripInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        value = new TextView(context);
        addView(title);
        addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setValueText(CharSequence text) {
        value.setText(text);
    }

    public TextView getmValueText() {
        return value;
    }
}
