/*
 * Blends two ARGB colors channel by channel in straight lines, giving the color a given fraction
 * of the way from start to end.
 */
package ctrip.android.destination.view.util;

import android.graphics.Color;

/**
 * <p>颜色值工具类</p>
 */
public class ColorUtil {

    /**
     * 按比例获取两个色值之间的色值.
     */
    public static int getCurrentColor(float fraction, int startValue, int endValue) {
        int startA = 0;
        int startR = 0;
        int startG = 0;
        int startB = 0;
        startR = Color.red(startValue);
        startB = Color.blue(startValue);
        startG = Color.green(startValue);
        startA = Color.alpha(startValue);

        int endA = 0;
        int endR = 0;
        int endG = 0;
        int endB = 0;
        endR = Color.red(endValue);
        endB = Color.blue(endValue);
        endG = Color.green(endValue);
        endA = Color.alpha(endValue);

        // Each channel is start + (end - start) * fraction, truncated toward zero; red going from
        // 0 to 255 at fraction 0.5 gives 127. Fractions outside 0..1 reach past both colors.
        int sizeA = (int) (startA + (endA - startA) * fraction);
        int sizeR = (int) (startR + (endR - startR) * fraction);
        int sizeG = (int) (startG + (endG - startG) * fraction);
        int sizeB = (int) (startB + (endB - startB) * fraction);

        return Color.argb(sizeA, sizeR, sizeG, sizeB);
    }

}
