/* Host stand-in: the host's notch (display cut-out) check, over the window's display cut-out. */
package ctrip.android.basebusiness.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public class CtripNotchUtil {

    public interface NotchScreenCheckListener {
        void onNotchScreenNotExist();

        void onNotchScreenCheckException(NotchScreenCheckException exception);

        void onNotchScreenCheckResult(NotchScreenCheckResult result);
    }

    public static class NotchScreenCheckResult {
        private final int safeInsetTop;

        NotchScreenCheckResult(int safeInsetTop) {
            this.safeInsetTop = safeInsetTop;
        }

        public int getSafeInsetTop() {
            return safeInsetTop;
        }
    }

    public static class NotchScreenCheckException extends Exception {
        NotchScreenCheckException(String message) {
            super(message);
        }
    }

    /** Reports the cut-out once the window's insets are known. */
    public static void checkNotchScreen(Activity activity, final NotchScreenCheckListener listener) {
        if (listener == null) {
            return;
        }
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            listener.onNotchScreenNotExist();
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                WindowInsets insets = decor.getRootWindowInsets();
                if (insets == null) {
                    listener.onNotchScreenCheckException(new NotchScreenCheckException("window has no insets"));
                    return;
                }
                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout == null) {
                    listener.onNotchScreenNotExist();
                } else {
                    listener.onNotchScreenCheckResult(new NotchScreenCheckResult(cutout.getSafeInsetTop()));
                }
            }
        });
    }
}
