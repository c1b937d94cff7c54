/* Host stand-in: the host's vertically scrolling view (its callers scroll it up and down). */
package ctrip.base.ui.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CtripVercialScrollView extends ScrollView {

    public CtripVercialScrollView(Context context) {
        super(context);
    }

    public CtripVercialScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
