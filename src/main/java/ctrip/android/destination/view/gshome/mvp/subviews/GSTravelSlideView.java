/*
 * A frame layout that shows a list of travel items as a looping, self-advancing banner of rounded
 * images in a ViewPager, with a row of dot indicators. loadData stores the list, builds one dot
 * view per item, installs an adapter that reports Integer.MAX_VALUE pages for two or more items,
 * and starts a timer that advances the pager after 2500 ms. Touching the pager stops the timer,
 * lifting the finger restarts it, and each settle of a scroll restarts it and repaints the dots by
 * page modulo item count. Clicks report the item index through SlideListener. Dot bitmaps are
 * drawn once from pos_c and nav_c and then cached.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import ctrip.android.destination.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.XTravelItemInfoModel;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.base.ui.image.RoundAngleImageView;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;

public class GSTravelSlideView extends FrameLayout {

    /**
     * Edge length in pixels of each square dot bitmap; half of it is the dot radius.
     */
    public static final int POINT_SIZE;

    static {
        POINT_SIZE = DeviceInfoUtil.getPixelFromDip(6);
    }

    public Context mContext;

    //ImageCycle View界面
    public ViewPager mViewPager;
    //滚动Banner List
    public ArrayList<XTravelItemInfoModel> mBannerList;
    //Banner切换线程
    private Handler mHandler = new Handler();

    /**
     * Shared by every dot view; rebuilt only when null or recycled.
     */
    public Bitmap mActivePoint, mInactivePoint;

    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, opaque white; nav_c uses the same default.
     */
    public int pos_c = -1;
    public int nav_c = -1;
    public int width_image = 0;

    /**
     * 滚动图片指示器
     */
    public ViewGroup mGroup;
    /**
     * One dot per banner item; its length is the item count that every modulo mapping from pager
     * page to item uses.
     */
    private RoundAngleImageView[] mImageViews;
    /**
     * Raw pager page, not an item index; written by onPageSelected and advanced by the timer task.
     */
    public int mImageIndex = 0;

    public SlideListener listener;
    /**
     * 点击处理的接口
     *
     */
    public interface SlideListener {
        void onSlideClicked(int position);
    }

    /**
     * Delegates to the AttributeSet constructor, which inflates the layout.
     */
    public GSTravelSlideView(Context context) {
        this(context, null);
    }
    public GSTravelSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // 导入布局
        LayoutInflater.from(context).inflate(R.layout.gs_item_banner_container, this);
        // 初始化ImageCycle View
        mViewPager = (ViewPager) findViewById(R.id.adgallery);
        mViewPager.addOnPageChangeListener(new GuidePageChangeListener());
        // 触摸时暂停轮播，抬起后恢复
        mViewPager.setOnTouchListener(new OnTouchListener() {
            // Returning false leaves the event to the ViewPager so swiping still works; every
            // action except ACTION_UP, including DOWN, MOVE and CANCEL, stops the timer.
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        startImageTimerTask();
                        break;
                    default:
                        stopImageTimerTask();
                        break;
                }
                return false;
            }
        });

        mGroup = (ViewGroup) findViewById(R.id.groups);

        width_image = mContext.getResources().getDisplayMetrics().widthPixels;

        mGroup.setVisibility(View.GONE);
    }

    public ArrayList<XTravelItemInfoModel> getData(){
        return mBannerList;
    }
    /**
     * imageUrlList must be non-null because its size is read directly; each call replaces the
     * dots, the adapter and the listener.
     */
    public void loadData(ArrayList<XTravelItemInfoModel> imageUrlList
            , SlideListener listener) {
        this.listener = listener;

        mGroup.removeAllViews();
        int size = imageUrlList.size();

        mBannerList= imageUrlList;
        mImageViews = new RoundAngleImageView[size];

        for (int i = 0; i < size; i++) {
            RoundAngleImageView view = new RoundAngleImageView(mContext);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // 10 px on the left and right puts 20 px between neighbouring dots.
            Padding pointPadding = getPointPadding();
            view.setPadding(pointPadding.left, pointPadding.top, pointPadding.right, pointPadding.bottom);
            mImageViews[i] = view;
            // Only the first dot starts active, matching the first item shown.
            mImageViews[i].setImageBitmap(getPointWithCache(i == 0));
            mGroup.addView(mImageViews[i]);
        }

        ImageCycleAdapter ad = new ImageCycleAdapter(mContext, imageUrlList);
        mViewPager.setAdapter(ad);
        // Starting far from page 0 lets the user swipe backwards; with 3 items the pager opens on
        // page 300, and 300 % 3 = 0 shows the first item.
        mViewPager.setCurrentItem(mImageViews.length * 100);
        // Auto-advance and the indicator only make sense with two or more items.
        if(size>1) {
            startImageTimerTask();
            mGroup.setVisibility(View.VISIBLE);
        }else{
            mGroup.setVisibility(View.GONE);
            stopImageTimerTask();
        }
        // 指示器始终隐藏
        mGroup.setVisibility(View.GONE);
    }

    public void startImageCycle() {
        startImageTimerTask();
    }

    public void pushImageCycle() {
        stopImageTimerTask();
    }

    /**
     * 开始轮播
     */
    public void startImageTimerTask() {
        // Skips a missing list or a single item; clearing any pending post first keeps at most one
        // tick queued, so repeated calls from touch and scroll-idle do not stack.
        if (mBannerList != null && mBannerList.size() != 1) {
            // 图片滚动
            stopImageTimerTask();
            mHandler.postDelayed(mImageTimerTask, 2500);
        }
    }

    /**
     * 停止轮播
     */
    public void stopImageTimerTask() {
        if (mHandler != null && mImageTimerTask != null) {
            mHandler.removeCallbacks(mImageTimerTask);
        }
    }

    /**
     * 图片轮播Task
     */
    private Runnable mImageTimerTask = new Runnable() {
        // Does not re-post itself; the next tick is scheduled when the pager settles at
        // SCROLL_STATE_IDLE. If onPageSelected has set mImageIndex to 300 with 3 items, the
        // increment gives 301, which is not 3, so the pager moves forward to page 301.
        public void run() {
            if (mImageViews != null) {
                if(++mImageIndex == mImageViews.length) {
                    mImageIndex = 0;
                }
                mViewPager.setCurrentItem(mImageIndex);
            }
        }
    };


    /**
     * 切换图片.轮播点
     */
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Settling after any swipe or timed move restarts the 2500 ms countdown, which keeps the
         * cycle going.
         */
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    startImageTimerTask();
                    break;
                default:
                    break;

            }
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * position is the raw page; with 3 items, page 301 makes dot 1 active and the rest
         * inactive. The empty check avoids a modulo by zero.
         */
        public void onPageSelected(int position) {
            if (mImageViews.length == 0) {
                return;
            }
            mImageIndex = position;
            mImageViews[position % mImageViews.length]
                    .setImageBitmap(getPointWithCache(true));
            for (int i = 0; i < mImageViews.length; i++) {
                if ((position % mImageViews.length) != i) {
                    mImageViews[i].setImageBitmap(getPointWithCache(false));
                }
            }
        }

    }

    /**
     * Keeps a pool of detached image views so scrolling through the very large page range reuses
     * views instead of creating one per page.
     */
    public class ImageCycleAdapter extends PagerAdapter {

        /** 图片视图缓存列表 */
        private ArrayList<RoundAngleImageView> mImageViewCacheList;

        /** 图片资源列表 */
        private ArrayList<XTravelItemInfoModel> mAdList = new ArrayList<XTravelItemInfoModel>();

        private Context mContext;

        public ImageCycleAdapter(Context context, ArrayList<XTravelItemInfoModel> adList) {
            mContext = context;
            mAdList = adList;
            mImageViewCacheList = new ArrayList<RoundAngleImageView>();
        }

        @Override
        public int getCount() {
            // Zero or one item reports the real count, so a single banner cannot be swiped.
            return mAdList.size() > 1 ? Integer.MAX_VALUE : mAdList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The item's desc field is used as the image URL; the outer dot array length stands
            // for the item count, which equals mAdList's size after loadData.
            String imageUrl = mAdList.get(position % mImageViews.length).desc;
            RoundAngleImageView imageView = null;

            // A pooled view keeps its old image until the loader replaces it, so the click
            // listener and tag are reset below on every reuse.
            if (mImageViewCacheList.isEmpty()) {
                imageView = new RoundAngleImageView(mContext);
            } else {
                imageView = mImageViewCacheList.remove(0);
            }

            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    if(listener != null) {
                        // position is the raw page captured for this view, so it is reduced to an
                        // item index before reporting.
                        listener.onSlideClicked(position % mImageViews.length);
                    }
                }
            });


            //左上圆
            imageView.setLeftUp(true);
            //左下圆
            imageView.setLeftDown(true);
            //右上圆
            imageView.setRightUp(true);
            //右下圆
            imageView.setRightDown(true);

            imageView.setTag(imageUrl);

            container.addView(imageView);

            ImageLoaderHelper.displayImage(imageView, imageUrl);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            RoundAngleImageView imageView = (RoundAngleImageView) object;
            container.removeView(imageView);
            // Detached views go back into the pool for the next instantiateItem.
            mImageViewCacheList.add(imageView);
        }

    }

    /**
     * Returns one of two bitmaps shared by all dots; a color set after a bitmap exists is not
     * applied until that bitmap is null or recycled.
     */
    public Bitmap getPointWithCache(boolean isActivePoint) {
        Bitmap point;
        if (isActivePoint) {
            if (mActivePoint == null || mActivePoint.isRecycled()) {
                mActivePoint = getPoint(true);
            }
            point = mActivePoint;
        } else {
            if (mInactivePoint == null || mInactivePoint.isRecycled()) {
                mInactivePoint = getPoint(false);
            }
            point = mInactivePoint;
        }
        return point;
    }

    /**
     * Draws a filled anti-aliased circle centered in a new POINT_SIZE square; the inactive dot
     * uses nav_c with its alpha replaced by 125 of 255, roughly half opacity.
     */
    public Bitmap getPoint(boolean isActivePoint) {
        Bitmap point = Bitmap.createBitmap(POINT_SIZE, POINT_SIZE, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(point);
        final Paint paint = new Paint();
        paint.setColor(pos_c);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        final int radius = POINT_SIZE >> 1;
        if (isActivePoint) {
            canvas.drawCircle(radius, radius, radius, paint);
        } else {
            paint.setColor(nav_c);
            paint.setAlpha(125);
            canvas.drawCircle(radius, radius, radius, paint);
        }
        return point;
    }

    /**
     * Immutable holder for four padding values in pixels.
     */
    public class Padding {
        public final int left, top, right, bottom;

        public Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * Affects only active dots drawn after the cached bitmap is rebuilt, so call it before
     * loadData.
     */
    public void setPositivePointColor(int pos_c) {
        this.pos_c = pos_c;
    }

    /**
     * Like setPositivePointColor, this reaches only inactive dots drawn after the cache is
     * rebuilt.
     */
    public void setNavigatePointColor(int nav_c) {
        this.nav_c = nav_c;
    }

    /**
     * A fresh instance on each call, used once per dot in loadData.
     */
    public Padding getPointPadding() {
        return new Padding(10, 0, 10, 0);
    }
}
