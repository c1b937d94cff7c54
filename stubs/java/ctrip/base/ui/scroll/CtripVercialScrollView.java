/* Host stand-in: the host's sideways-scrolling strip. */
package ctrip.base.ui.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CtripVercialScrollView extends HorizontalScrollView {

    public CtripVercialScrollView(Context context) {
        super(context);
    }

    public CtripVercialScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
