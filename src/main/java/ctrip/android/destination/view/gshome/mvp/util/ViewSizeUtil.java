/*
 * Sizes views relative to the current screen width, which is read from the base application's
 * display metrics, and converts dp spacing to pixels through DeviceInfoUtil. The regulate methods
 * write a new width and height into a view's layout params and set them back. Most of them create
 * params when none are attached, but the ratio-only form does not. The calc methods only return
 * pixel widths, and every result is truncated to int.
 */
package ctrip.android.destination.view.gshome.mvp.util;

import android.app.Application;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;

import java.lang.reflect.InvocationTargetException;

public class ViewSizeUtil {

    /**
     * Width becomes the screen width times ratio minus a fixed 20dp. For example, 1080px, ratio
     * 0.5 and 20dp = 60px give 540 - 60 = 480. Height is left unchanged, and the view must already
     * have layout params.
     */
    public static void regulateWidth(View view, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        DisplayMetrics dm = CtripBaseApplication.getInstance().getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * ratio) - DeviceInfoUtil.getPixelFromDip(20.0F);
        view.setLayoutParams(params);
    }

    public static void regulateSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Height follows width, so width 300 and ratio 0.75 give 225. Passing a float literal selects
     * this overload rather than the int height one.
     */
    public static void regulateSize(View view, int width, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, (int) (width * ratio));
        } else {
            params.width = width;
            params.height = (int) (width * ratio);
        }
        view.setLayoutParams(params);
    }

    /**
     * Does nothing when the view has no layout params. The stored width is multiplied as it is, so
     * it must already hold a pixel count.
     */
    public static void regulateSize(View view, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = (int) (params.width * ratio);
            view.setLayoutParams(params);
        }
    }

    public static void regulateSize(View view, float ratio, float scaleRate, float heightRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = calcWidth(ratio, scaleRate);
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, (int) (width * heightRatio));
        } else {
            params.width = width;
            params.height = (int) (width * heightRatio);
        }
        view.setLayoutParams(params);
    }

    /**
     * Dividing by scaleRate shrinks the share, so 1080px with ratio 0.9 and scaleRate 1.5 gives
     * 648.
     */
    public static int calcWidth(float ratio, float scaleRate) {
        DisplayMetrics dm = CtripBaseApplication.getInstance().getResources().getDisplayMetrics();
        return (int) (dm.widthPixels * ratio / scaleRate);
    }

    public static int calcWidth(float ratio) {
        DisplayMetrics dm = CtripBaseApplication.getInstance().getResources().getDisplayMetrics();
        return (int) (dm.widthPixels * ratio);
    }

    /**
     * Gives the width of one column after removing padding on both sides and the gaps between
     * columns. For example, 1080px with 15dp = 45px padding, 3 columns and a 10dp = 30px gap gives
     * (1080 - 90 - 60) / 3 = 310.
     */
    public static int calcDesignedWidth(int padding, int columnNum, int columnSpace) {
        DisplayMetrics dm = CtripBaseApplication.getInstance().getResources().getDisplayMetrics();
        return (dm.widthPixels
                        - 2 * DeviceInfoUtil.getPixelFromDip(padding)
                        - (columnNum - 1) * DeviceInfoUtil.getPixelFromDip(columnSpace))
                        / columnNum;
    }

    /**
     * currentApplication is static on ActivityThread, hence the null receiver. A missing class or
     * method surfaces as the declared checked exceptions.
     */
    public static Application getApplicationUsingReflection()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                    InvocationTargetException {
        return (Application)
                Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")
                        .invoke(null, (Object[]) null);
    }
}
