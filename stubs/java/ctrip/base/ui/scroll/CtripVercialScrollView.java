/* Host stand-in: the vertical scroll view under its newer package; the same view as
   ctrip.base.logical.component.widget.CtripVercialScrollView. */
package ctrip.base.ui.scroll;

import android.content.Context;
import android.util.AttributeSet;

public class CtripVercialScrollView extends ctrip.base.logical.component.widget.CtripVercialScrollView {
    public CtripVercialScrollView(Context context) {
        super(context);
    }

    public CtripVercialScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
