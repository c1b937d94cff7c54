/*
 * An enum singleton that manages one draggable floating icon in an overlay window. The constructor
 * builds the ImageView and window parameters and restores the last saved position. Its touch
 * listener moves the window while dragging, saves the position on release, treats a small movement
 * as a click, and turns on permanent hiding when the icon is released in the bottom-right corner.
 * show and hide add and remove the view, and the hide-always flag kept in PreferencesHelper stops
 * show from adding it.
 */
package ctrip.android.destination.view.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.view.R;
import ctrip.base.component.CtripBaseApplication;

public enum MFloatViewUtil {
    instance;
    private ImageView floatView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowLayoutParams;
    private int defaultWH = GSDeviceHelper.getPixelFromDip(42);
    private int defaultX = 0;
    /**
     * defaultY is five times the icon size, so the first position sits five icon heights below the
     * top edge.
     */
    private int defaultY = defaultWH * 5;
    private String KEY_LAST_X = "M_FLOAT_VIEW_LAST_X";
    private String KEY_LAST_Y = "M_FLOAT_VIEW_LAST_Y";
    private final String KEY_HIDE_ALWAYS = "KEY_HIDE_ALWAYS";
    static int screenHeight = 0;
    static int screenWidth = 0;

    static {
        // Screen size is read once, when the class loads. The corner used for hide-always
        // therefore does not follow later rotation.
        screenHeight = GSDeviceHelper.getScreenHeight();
        screenWidth = GSDeviceHelper.getScreenWidth();
    }

    private View.OnClickListener listener;

    MFloatViewUtil() {
        floatView = null;
        floatView = new ImageView(CtripBaseApplication.getInstance());
        floatView.setImageResource(R.drawable.gs_animation_home_float_video_enable);
        windowManager = (WindowManager) CtripBaseApplication.getInstance()
                .getSystemService(Context.WINDOW_SERVICE);
        windowLayoutParams = new WindowManager.LayoutParams();
        // An overlay window (toast-type before API 26) lets the icon float above all activities
        // without an activity token.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        windowLayoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE keeps key input with the app below, and NOT_TOUCH_MODAL passes touches
        // outside the icon on to the windows behind it.
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowLayoutParams.width = defaultWH;
        windowLayoutParams.height = defaultWH;
        // Top-start gravity makes x and y offsets from the top-left corner, which matches raw
        // touch coordinates.
        windowLayoutParams.gravity = Gravity.TOP | Gravity.START;
        windowLayoutParams.x = PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).getInt(KEY_LAST_X, defaultX);
        windowLayoutParams.y = PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).getInt(KEY_LAST_Y, defaultY);
        floatView.setOnTouchListener(new View.OnTouchListener() {
            private float offsetX;
            private float offsetY;
            private float downRawX;
            private float downRawY;

            @Override
            public boolean onTouch(final View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        floatView.setImageResource(R.drawable.gs_animation_home_float_video_pressed);
                        //按下时记录坐标
                        offsetX = motionEvent.getX();
                        offsetY = motionEvent.getY();
                        // Raw down coordinates are kept so that release can tell a tap from a
                        // drag.
                        downRawX = motionEvent.getRawX();
                        downRawY = motionEvent.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Subtracting the touch offset keeps the grabbed point under the finger,
                        // and y also drops the status bar height. Trace: raw (300, 500), offset
                        // (20, 20) and a status bar of 60 give x 280 and y 420.
                        windowLayoutParams.x = (int) (motionEvent.getRawX() - offsetX);
                        windowLayoutParams.y = (int) (motionEvent.getRawY() - GSDeviceHelper.getStatusBarHeight() - offsetY);
                        windowManager.updateViewLayout(view, windowLayoutParams);  // 刷新显示
                        break;
                    case MotionEvent.ACTION_UP:
                        floatView.setImageResource(R.drawable.gs_animation_home_float_video_enable);
                        //记录坐标
                        PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putInt(KEY_LAST_X, windowLayoutParams.x);
                        PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putInt(KEY_LAST_Y, windowLayoutParams.y);
                        // A release within 10 px of the down point on both axes counts as a click.
                        // The position is saved either way.
                        if (Math.abs(motionEvent.getRawX() - downRawX) < 10 && Math.abs(motionEvent.getRawY() - downRawY) < 10 && listener != null) {
                            listener.onClick(floatView);
                        }
                        // Releasing inside the one-icon-sized square at the bottom-right screen
                        // corner sets hide-always and removes the icon.
                        if (motionEvent.getRawY() > screenHeight - defaultWH && motionEvent.getRawX() > screenWidth - defaultWH) {
                            setAwaysHide(true);
                        }
                        break;
                }
                // Returning true consumes each touch, so the view's own click handling never fires
                // and clicks go only through listener.
                return true;
            }
        });
    }

    /**
     * 是否一直隐藏
     */
    public boolean isAwaysHide() {
        return PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).getBoolean(KEY_HIDE_ALWAYS, false);
    }

    /**
     * 设置是否一直隐藏
     */
    public void setAwaysHide(boolean isAwaysHide) {
        // The flag is stored even when false, but setting it to false does not re-add the view;
        // show must be called again.
        PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putBoolean(KEY_HIDE_ALWAYS, isAwaysHide);
        if (isAwaysHide) {
            hide();
        }
    }

    /**
     * 设置图标
     */
    public void setImageResource(@DrawableRes int image) {
        if (floatView != null) {
            floatView.setImageResource(image);
        }
    }

    /**
     * 设置点击事件
     */
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 全局显示
     */
    public void show() {
        // Removing the view first keeps addView from throwing on a view that is already attached.
        hide();
        if (!isAwaysHide()) {
            windowManager.addView(floatView, windowLayoutParams);
        }
    }

    /**
     * 清除位置缓存
     */
    public void clearLocationCatch(){
        // Only the stored values are reset. The live window keeps its position, and
        // windowLayoutParams reads these values only when the enum is constructed.
        PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putInt(KEY_LAST_X, defaultX);
        PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putInt(KEY_LAST_Y, defaultY);
    }
    /**
     * 移除全局视图
     */
    public void hide() {
        if (floatView == null || windowManager == null) {
            return;
        }
        // isAttachedToWindow exists from API 19, so older versions check for a parent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (floatView.isAttachedToWindow()) {
                windowManager.removeViewImmediate(floatView);
            }
        } else {
            if (floatView.getParent() != null) {
                windowManager.removeViewImmediate(floatView);
            }
        }
    }

}
