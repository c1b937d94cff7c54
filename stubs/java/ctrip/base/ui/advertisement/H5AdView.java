/* Host stand-in: the host's advertisement view (an H5 ad served by the host's ad system). Plain
 * stand-in: there is no ad server, so it shows its default picture and reports a failed load. */
package ctrip.base.ui.advertisement;

import android.content.Context;
import android.widget.ImageView;

public class H5AdView extends ImageView {

    public interface onResultListener {
        void onSuccess();

        void onFailure();
    }

    public H5AdView(Context context) {
        super(context);
    }

    public void initWebView(Object page, String params, onResultListener listener) {
        if (listener != null) {
            listener.onFailure();
        }
    }

    public void initWebView(Object page, String params) {
        initWebView(page, params, null);
    }

    public void setDefaultAdView(int resId) {
        setImageResource(resId);
    }

    public void destroy() {
        setImageDrawable(null);
    }
}
