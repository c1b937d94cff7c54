/* Host stand-in: the host's vertically scrolling view, as the older framework package names it. */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CtripVercialScrollView extends ctrip.base.ui.scroll.CtripVercialScrollView {

    public CtripVercialScrollView(Context context) {
        super(context);
    }

    public CtripVercialScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
