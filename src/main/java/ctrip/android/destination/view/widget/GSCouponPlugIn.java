/*
 * Floating overlay that shows a draggable red-packet image plus an activity icon with a close
 * button, all inflated from one layout into this frame. Dragging the red packet moves the whole
 * overlay by rewriting the left and top margins of its own layout params and requesting layout.
 * The touch listener returns false on down and on an up that moved less than 1 dp, so a tap still
 * reaches the click listener set by setOnShowPlugIn; it returns true for moves and real drags. The
 * parent must give this view FrameLayout layout params, because the drag code and setPlace cast to
 * them.
 */
package ctrip.android.destination.view.widget;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.foundation.util.DeviceUtil;

/**
 * 悬浮窗
 *
 */

public class GSCouponPlugIn extends FrameLayout {

    ImageView redp; // 红包

    private ImageView activity_icon, activity_close; // 活动图标和关闭按钮

    private RelativeLayout activity_floating; // 活动图标覆盖层

    /**
     * Raw screen position of the pointer, which the move handler turns into the new left and top
     * margins.
     */
    private float xUp;

    private float yUp;

    /**
     * Offset of the touch inside the red-packet image at down, subtracted so the image keeps its
     * place under the finger.
     */
    private float xDown;

    private float yDown;

    /**
     * Margins at the last up or setPlace call, used as the baseline for telling a tap from a drag.
     */
    private float lastOrgx; // 记录上次落点坐标

    private float lastOrgy;

    private boolean isConSume = true; // 是否需要消耗事件，false表示由父控件进行处理

    private int mCouponHeight = 0; // 红包元素的高度

    private int mCouponWidth = 0; // 红包元素的宽度

    /**
     * Set on down as raw y minus touch offset minus this view's top, e.g. 500 - 20 - 300 = 180. A
     * later stored raw y of 550 then gives top = 550 - 20 - 180 = 350, which is 50 below the
     * start. The horizontal axis has no such term.
     */
    private int extra; // 辅助变量, 便于计算, 表示红包元素的顶边始终与手指落点相差固定位移量

    Context mContext;

    public GSCouponPlugIn(Context context) {
        super(context);
        this.mContext = context;
        init(context, null);
    }

    public GSCouponPlugIn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context, null);
    }

    public GSCouponPlugIn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.mContext = context;
        init(context, null);
    }

    /**
     * 初始化的公用方法
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, Object attrs) {

        View v = LayoutInflater.from(context).inflate(
                R.layout.gs_destination_coupon_plugin, this);

        redp = (ImageView) v.findViewById(R.id.gs_red_package);
        activity_icon = (ImageView) v.findViewById(R.id.gs_activity_icon);
        activity_close = (ImageView) v.findViewById(R.id.gs_activity_close);
        activity_floating = (RelativeLayout) v.findViewById(R.id.gs_activity_floating);

        redp.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                LayoutParams param = (LayoutParams) getLayoutParams(); // 取控件当前的布局参数
                // Sizes are read from the whole overlay on the first touch after layout, since
                // zero means not measured yet. They are then reused as the fixed width and height
                // while dragging.
                if (mCouponHeight == 0 || mCouponWidth == 0) {
                    mCouponHeight = getHeight();  // 获取高度
                    mCouponWidth = getWidth();  // 获取宽度
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isConSume = false;
                        xDown = event.getX();
                        yDown = event.getY();
                        xUp = event.getRawX();
                        yUp = event.getRawY();
                        extra = (int) (yUp - yDown - getTop());
                        Log.i("isConsume", "down: " + isConSume);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int top = (int) (yUp - yDown) - extra;
                        int bottom = mCouponHeight + top;

                        int left = (int) (xUp - xDown);
                        int right = mCouponWidth + left;

                        // The view moves if either axis stays in range: left above zero with right
                        // inside the window width, or top above zero with bottom plus the status
                        // bar inside the window height. Each margin below changes only when its
                        // own axis passes, so at an edge the view still slides along the other
                        // axis.
                        if ((left > 0 && right < DeviceUtil.getWindowWidth()
                                || (top > 0 && bottom + DeviceUtil.getStatusBarHeight(mContext) < DeviceUtil.getWindowHeight()))) {
                            param.height = mCouponHeight;
                            param.width = mCouponWidth;
                            if (left > 0 && right < DeviceUtil.getWindowWidth()) {
                                param.leftMargin = left;
                            }
                            if (top > 0 && bottom + DeviceUtil.getStatusBarHeight(mContext) < DeviceUtil.getWindowHeight()) {
                                param.topMargin = top;
                            }
                            requestLayout();
                        }
                        Log.i("couponDrag", "onTouchMove: left, top, right, bottom" + left + "," + top + "," + right + "," + bottom + " , " + yUp + " ," + yDown + " , " + extra + " , " + xUp + " , " + xDown);
                        // Stored after the margins are computed, so each move places the view from
                        // the previous event's position.
                        xUp = event.getRawX();
                        yUp = event.getRawY();
                        isConSume = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap is an up where both margins are within 1 dp of the baseline.
                        // Returning false then lets the image's own touch handling perform its
                        // click, while returning true after a drag swallows it. The baseline then
                        // becomes the current margins.
                        if (Math.abs(param.leftMargin - lastOrgx) < DeviceUtil.getPixelFromDip(1.0F) &&
                                Math.abs(param.topMargin - lastOrgy) < DeviceUtil.getPixelFromDip(1.0F)) {
                            Log.i("isConSume", "x差值=" + (param.leftMargin - lastOrgx) + " ,y差值=" + (param.topMargin - lastOrgy));
                            isConSume = false;
                        } else {
                            isConSume = true;
                        }
                        lastOrgx = param.leftMargin; // 记录控件点击时的坐标
                        lastOrgy = param.topMargin;
                        Log.i("isConSume", "up isConSume=" + isConSume);
                        break;
                }
                Log.i("isConsume", "return: " + isConSume);
                return isConSume;
            }
        });
    }

    public GSCouponPlugIn setOnShowPlugIn(OnClickListener l) {
        if (this.redp != null) {
            redp.setOnClickListener(l);
        }
        return this;
    }

    public GSCouponPlugIn setRedpImgView(String c) {
        if (redp != null) {
            ImageLoaderHelper.displayImage(redp, c, ImageView.ScaleType.FIT_XY);
        }
        return this;
    }

    public GSCouponPlugIn setRedpVisible(int visible) {
        if (redp != null) {
            redp.setVisibility(visible);
        }
        return this;
    }

    public GSCouponPlugIn setActivityVisible(int visible) {
        if (activity_floating != null) {
            activity_floating.setVisibility(visible);
        }
        return this;
    }

    public GSCouponPlugIn setActivityIconUrl(String url) {
        if (activity_icon != null) {
            ImageLoaderHelper.displayImage(activity_icon, url, ImageView.ScaleType.FIT_XY);
        }
        return this;
    }

    public GSCouponPlugIn setActivityCloseClick(OnClickListener l) {
        if (activity_close != null) {
            activity_close.setOnClickListener(l);
        }
        return this;
    }

    public GSCouponPlugIn setActivityClick(OnClickListener l) {
        if (activity_icon != null) {
            activity_icon.setOnClickListener(l);
        }
        return this;
    }

    /**
     * Sets the position and the tap baseline together, so the first tap after placement is not
     * taken for a drag; layout params must already be attached.
     */
    public GSCouponPlugIn setPlace(int x, int y) {
        LayoutParams param = (LayoutParams) getLayoutParams(); // 取控件当前的布局参数
        param.leftMargin = x;// 新的左边距
        lastOrgx = param.leftMargin; // 记录控件点击时的坐标
        param.topMargin = y;// 新的上边距
        lastOrgy = param.topMargin; // 记录控件点击时的坐标
        requestLayout();
        return this;
    }

}
