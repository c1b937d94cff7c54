/*
 * Static helpers that convert between dp, sp and pixels using the application's display metrics,
 * derive card widths from the screen width, and resize or re-margin views.
 */
package ctrip.android.destination.view.story.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.foundation.FoundationContextHolder;

public class GSDisplayUtil {

    /**
     * Computed once when the class loads, using integer math. For a width of 1080: 1080*80/750 =
     * 115, and (1080-115)/2 = 482.
     */
    public static int GS_TS_CARD_WIDTH = (GSDeviceHelper.getScreenWidth() - GSDeviceHelper.getScreenWidth() * 80 / 750) / 2;

    public static int dp2px(float dpValue) {
        float scale = FoundationContextHolder.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 3, 10.2dp gives
        // 30.6 + 0.5 = 31.1, which becomes 31.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxValue) {
        float scale = FoundationContextHolder.getApplication().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static void setMarginWithRelative(View view, int left, int top, int right, int bottom) {
        // getLayoutParams is typed as ViewGroup.LayoutParams, so that overload of the constructor
        // is chosen at compile time. Only width and height carry over into the new params with the
        // given margins.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());
        layoutParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(layoutParams);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 when the platform dimen is absent, and in that case the method
        // returns 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public static float getWaterFallCardWidth() {
        // The division is done on ints before widening to float. At width 1080 and density 3 this
        // gives (1080-90)/2 = 495.
        return (GSDeviceHelper.getScreenWidth() - dp2px(30)) / 2;
    }

    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font-size setting, unlike the density used by dp2px.
        final float fontScale = FoundationContextHolder.getApplication().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static void setScreenSize(View view,int width,int height){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        // A height of 0 keeps the view's current height, while width is always replaced. The view
        // must already have layout params.
        if(height!=0)
            layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
