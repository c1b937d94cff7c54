/*
 * Converts between dp and pixels using the application's display density, and gives a view
 * RelativeLayout params with new margins.
 */
package ctrip.android.destination.view.util;

import android.view.View;
import android.widget.RelativeLayout;

import ctrip.foundation.FoundationContextHolder;

public class GSDisplayUtil {

    public static int dp2px(float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: at density
        // 3, 10.2dp gives 30.6 + 0.5 = 31.1, so 31 px.
        float scale = FoundationContextHolder.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxValue) {
        final float scale = FoundationContextHolder.getApplication().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * 以view当前的LayoutParams构建RelativeLayout.LayoutParams
     * 再设置margin后重新赋给view
     * @param view
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public static void setMarginWithRelative(View view, int left, int top, int right, int bottom) {

        // Only width and height carry over from the old params, and the view must already have
        // params.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getLayoutParams());
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);

    }

}
