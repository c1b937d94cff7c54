/* Host stand-in: the host framework's soft-keyboard helper, as the foundation package names it. */
package ctrip.foundation.imm;

import android.content.Context;
import android.view.View;

public class CtripInputMethodManager {

    public static void hideSoftInput(View view) {
        ctrip.android.activity.manager.CtripInputMethodManager.hideSoftInput(view);
    }

    public static void hideSoftInput(Context context, View view) {
        ctrip.android.activity.manager.CtripInputMethodManager.hideSoftInput(view);
    }
}
