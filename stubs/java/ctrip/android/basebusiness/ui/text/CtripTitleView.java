/* Host stand-in: the title bar under its newer package; the same bar as
   ctrip.base.logical.component.widget.CtripTitleView, listener included. */
package ctrip.android.basebusiness.ui.text;

import android.content.Context;
import android.util.AttributeSet;

public class CtripTitleView extends ctrip.base.logical.component.widget.CtripTitleView {
    public CtripTitleView(Context context) {
        super(context);
    }

    public CtripTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
