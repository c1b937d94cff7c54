/* Host stand-in: the host map page's top bar; it shows the message the page sets. */
package ctrip.android.map;

import android.content.Context;
import android.widget.TextView;

public class CtripMapNavBarView extends TextView {
    public CtripMapNavBarView(Context context) {
        super(context);
    }

    public void showNavBarMessage(String message) {
        setText(message);
    }
}
