/*
 * Converts between dp and pixels, and reads screen size and external storage space. The
 * constructors cache the display metrics and a scale of densityDpi divided by 160 in static
 * fields. As a result, every instance's dip2px and instance px2dip use whichever metrics the last
 * constructor read. The static px2dip, dip2pix and the screen-size getters read from the context
 * or application on each call instead.
 */
package ctrip.android.destination.view.gshome.mvp.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;

import java.io.File;

public class GSDeviceUtil {
    private static float dmDensityDpi = 0.0f;
    private static float scale = 0.0f;
    private static DisplayMetrics dm;
    /** Reads the metrics of the given context's display. */
    public GSDeviceUtil(Context context) {
        dm = context.getResources().getDisplayMetrics();
        setDmDensityDpi(dm.densityDpi);
        // densityDpi 480 gives a scale of 3, so dip2px(10) is (int)30.5 = 30; adding 0.5 rounds to
        // the nearest value for non-negative input.
        scale = getDmDensityDpi() / 160;
    }

    public GSDeviceUtil() {
        dm = new DisplayMetrics();
        // Without an application instance, the static fields keep their previous values, which are
        // 0 on first use, and dip2px then returns 0.
        if (CtripBaseApplication.getInstance() != null) {
            dm = CtripBaseApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics();
            setDmDensityDpi(dm.densityDpi);
            scale = getDmDensityDpi() / 160;
        }

    }

    public float getDmDensityDpi() {
        return dmDensityDpi;
    }

    public void setDmDensityDpi(float dmDensityDpi) {
        this.dmDensityDpi = dmDensityDpi;
    }

    public int dip2px(float dpValue) {
        return (int) (dpValue * scale + 0.5f);
    }

    public int px2dip(float pxValue) {
        return (int) (pxValue / scale + 0.5f);
    }
    
    public static  int px2dip(Context context,float pxValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue/scale+0.5f);
        
    }

    @Override
    public String toString() {
        return " dmDensityDpi:" + dmDensityDpi;
    }

    public int dip2pix(int dip) {
        // Reads density from the application on each call, apart from the cached scale, so the
        // application instance must exist.
        final float scale = CtripBaseApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    public int getScreenWidth() {
        return CtripBaseApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return CtripBaseApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获得存储卡占用空间
     */
    public long[] getSDCardMemory() {
        long[] sdCardInfo = new long[2];
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long bSize = sf.getBlockSize();
            long bCount = sf.getBlockCount();
            long availBlocks = sf.getAvailableBlocks();
            // Block size times block count gives bytes: index 0 holds the total and index 1 the
            // available space; both stay 0 when storage is not mounted.
            sdCardInfo[0] = bSize * bCount;//总大小
            sdCardInfo[1] = bSize * availBlocks;//可用大小
        }
        return sdCardInfo;
    }

    /**
     * 获取DP【像素】
     * 将DP转化为对应的像素
     */
    public int getPixelFromDip(DisplayMetrics dm, int dip) {
        return DeviceInfoUtil.getPixelFromDip(dm, dip);
    }

    public int getPixelFromDip(float dip) {
        return DeviceInfoUtil.getPixelFromDip(dip);
    }
}
