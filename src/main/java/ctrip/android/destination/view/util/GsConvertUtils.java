/*
 * Converts dp and sp sizes to pixels from the display metrics.
 */
package ctrip.android.destination.view.util;

import android.content.Context;
import android.util.TypedValue;

import ctrip.foundation.FoundationContextHolder;

/**
 * Unit conversions by the screen's density: dp to whole pixels (rounded), sp to pixels.
 */
public class GsConvertUtils {

    public static int dp2px(int dp) {
        // Takes the application context from FoundationContextHolder, so dp2px needs no Context
        // argument.
        float density = FoundationContextHolder.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // px. sp2px returns its float unrounded.
        return (int) (dp * density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
