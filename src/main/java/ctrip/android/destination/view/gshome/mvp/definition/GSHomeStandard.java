/*
 * Holds shared layout constants for home-page modules and one helper that turns a column count
 * into a pixel cell width. The margins and spacings are in dp, and the ratios are width divided by
 * height.
 */
package ctrip.android.destination.view.gshome.mvp.definition;

import android.content.Context;

import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;

/**
 * デザイン言語の統一定义
 */
public class GSHomeStandard {

    //全局默认单元格行间距
    public static final int GRID_VERTICAL_SPACE = 8;
    public static final int GRID_VERTICAL_SPACE_NAWRROW = 5;
    public static final int GRID_HORIZONTAL_SPACE = 8;
    //所有模块与边缘的间距
    public static final int LEFT_MARGIN = 8;
    public static final int RIGHT_MARGIN = 8;
    public static final int TOP_MARGIN = 20;
    public static final int BOTTOM_MARGIN = 15;
    public static final int TITLE_SUB_TITLE_SPACE = 3;
    public static final int SUB_TITLE_CONTAINER_SPACE = 15;
    //width/height
    public static final float IMAGE_WIDTH_HEIGHT_RATIO = 0.6666667f;
    public static final float IMAGE_WIDTH_HEIGHT_RATIO_SLIDE= 395.0f/800.0f;
    public static final float POCKET_IMAGE_RATIO = 0.8f;
    /**
     * 提供给模块作为宽度
     */
    public static final int calcImageWidthByColumnsAndRatio(int columns, Context context) {
        GSDeviceUtil info = new GSDeviceUtil(context);
        // Example: if the screen is 1080 px wide and dip2pix turns each 8 dp value into 24 px, 3
        // columns give (1080 - 24 - 24 - 24 * 2) / 3 = 328 px. Integer division drops any
        // remainder, and 0 columns would divide by zero.
        return (info.getScreenWidth() - info.dip2pix(LEFT_MARGIN) - info.dip2pix(RIGHT_MARGIN)
                - info.dip2pix(GRID_HORIZONTAL_SPACE) * (columns - 1)) / columns;
    }
}
