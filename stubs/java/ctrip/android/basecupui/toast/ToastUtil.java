/* Host stand-in: the host's toast, a plain short Android toast shown on the main thread. */
package ctrip.android.basecupui.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import ctrip.foundation.FoundationContextHolder;

public class ToastUtil {

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(final CharSequence text, final int duration) {
        if (text == null || text.length() == 0) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FoundationContextHolder.getContext(), text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
