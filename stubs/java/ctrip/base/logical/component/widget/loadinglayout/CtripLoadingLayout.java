/* Host stand-in: the host's loading layout, the frame that a page's service calls report to. */
package ctrip.base.logical.component.widget.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ctrip.android.activity.interfaces.BaseServerInterface;

public class CtripLoadingLayout extends FrameLayout implements BaseServerInterface {
    public CtripLoadingLayout(Context context) {
        super(context);
    }

    public CtripLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
