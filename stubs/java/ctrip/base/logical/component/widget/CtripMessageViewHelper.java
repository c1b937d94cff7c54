/* Host stand-in: the host's helper that builds the small message badge of its info bars; here a
   plain text view sized to its content (the host's badge style is not kept). */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class CtripMessageViewHelper {

    public static TextView createMessageView(Context context, int styleRes) {
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
