/* Host stand-in: the host framework's toasts. */
package ctrip.base.core.util;

import android.widget.Toast;

import ctrip.android.basecupui.toast.ToastUtil;

public class CommonUtil {

    public static void showToast(String text) {
        ToastUtil.show(text);
    }

    /** A toast for a longer text, shown longer. */
    public static void showMoreToast(String text) {
        ToastUtil.show(text, Toast.LENGTH_LONG);
    }
}
