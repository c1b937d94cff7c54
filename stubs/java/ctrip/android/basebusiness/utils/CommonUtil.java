/* Host stand-in: the host's toasts, as the newer framework package names them. */
package ctrip.android.basebusiness.utils;

import android.widget.Toast;

import ctrip.android.basecupui.toast.ToastUtil;

public class CommonUtil {

    public static void showToast(String text) {
        ToastUtil.show(text);
    }

    /** A toast with the host's icon (a drawable id) beside the text; the stand-in's toast shows the text. */
    public static void showToast(String text, int iconRes, boolean longer) {
        ToastUtil.show(text, longer ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showMoreToast(String text) {
        ToastUtil.show(text, Toast.LENGTH_LONG);
    }
}
