/*
 * A plain View with no added behaviour, offering the constructors used from code and from XML
 * layouts.
 */
package ctrip.android.destination.view.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
