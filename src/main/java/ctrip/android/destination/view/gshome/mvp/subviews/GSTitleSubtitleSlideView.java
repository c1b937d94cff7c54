/*
 * Shows a banner carousel: a title and subtitle row, a ViewPager of banner cards, and a row of
 * indicator dots. loadData sizes the pager and fills in the title texts. It also builds one dot
 * per banner and installs ImageCycleAdapter, which reports a very large page count and maps each
 * page back to a banner by modulo so swiping seems endless. GuidePageChangeListener repaints the
 * dots on each page change, using two cached bitmaps drawn in the colours set through the two
 * colour setters. A Handler-based timer task exists, but startImageTimerTask and
 * stopImageTimerTask only remove it from the Handler.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.BannerModel;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.definition.GSHomeStandard;
import ctrip.android.destination.view.gshome.mvp.util.GSAnimationUtil;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 头部滑动幻灯片，带title和subtitle
 */
public class GSTitleSubtitleSlideView extends FrameLayout {
    private Context mContext;
    private ImageView mImageView = null;
    /**
     * The value -1 means no ratio has been set; loadData checks for exactly -1 before overriding
     * the pager height.
     */
    private float ratio = -1;//图片宽高比
    /**
     * Side length in pixels of each dot bitmap, converted once from 6dp when the class loads.
     */
    private static final int POINT_SIZE = GSDeviceHelper.getPixelFromDip(6);//轮播图的点大小


    boolean overrideDefaultListener = false;
    OnItemClickListener onItemClickListener = null;

    /**
     * title,subtitle view
     */
    private View titleLayout;
    private TextView listTitle;
    private TextView listSubTitle;


    Activity mAct;
    public ViewPager mViewPager;
    ImageView[] mImageViews;
    int mImageIndex = 0;
    ArrayList<BannerModel> mBannerList;
    ViewGroup mGroup;

    private Bitmap mActivePoint;
    private Bitmap mInactivePoint;

    private int sequenceIndex = 0;
    /**
     * Colour ints for the active and inactive dots. The default -1 is 0xFFFFFFFF, opaque white,
     * when read as an ARGB colour.
     */
    private int pos_c = -1;
    private int nav_c = -1;
    private int grid_item_width;
    private int grid_item_height;

    public int getSequenceIndex() {
        return sequenceIndex;
    }

    public void setSequenceIndex(int sequenceIndex) {
        this.sequenceIndex = sequenceIndex;
    }

    //开始动画
    public void startAction() {
        // sequenceIndex is passed straight to GSAnimationUtil, so call setSequenceIndex before
        // this to change it.
        GSAnimationUtil.getPopAnimation(GSTitleSubtitleSlideView.this, sequenceIndex, 200, 600).start();
    }

    public ArrayList<BannerModel> getData() {
        return mBannerList;
    }

    public GSTitleSubtitleSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gs_banner_layout, this);

        mContext = context;
        titleLayout = findViewById(R.id.list_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);

        listTitle = (TextView) findViewById(R.id.list_title);
        listSubTitle = (TextView) findViewById(R.id.list_subtitle);
        mViewPager.setOnPageChangeListener(new GuidePageChangeListener());
        // Any touch other than ACTION_UP removes a pending timer task. Returning false lets the
        // ViewPager still handle the swipe itself.
        mViewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        stopImageTimerTask();
                        break;
                }
                return false;
            }
        });

        mGroup = (ViewGroup) findViewById(R.id.viewGroup);
        return;
    }

    /**
     * Delegates to the AttributeSet constructor, which inflates the layout.
     */
    public GSTitleSubtitleSlideView(Context context) {
        this(context, null);
    }

    public GSTitleSubtitleSlideView setRatio(float ratio){
        this.ratio = ratio;
        GSDeviceUtil deviceUtil = new GSDeviceUtil(getContext());
        // Screen width minus 8 on each side, then scaled by the ratio; for example a 1080px screen
        // with ratio 0.5 gives 1064 by 532.
        grid_item_width =  deviceUtil.getScreenWidth() - 8 - 8;
        grid_item_height = (int)(grid_item_width * ratio);
        return this;
    }
    /**
     * Stores the override flag, then falls through the shorter overloads. When a shorter overload
     * is called directly, the flag and the item listener keep whatever values an earlier call
     * left.
     */
    public void loadData(Activity activity, ArrayList<BannerModel> imgData, String title, String subTitle, View.OnClickListener onTitleClickBack, OnItemClickListener onItemClickListener, boolean overrideDefaultListener) {
        this.overrideDefaultListener = overrideDefaultListener;
        loadData(activity, imgData, title, subTitle, onTitleClickBack, onItemClickListener);
    }

    public void loadData(Activity activity, ArrayList<BannerModel> imgData, String title, String subTitle, View.OnClickListener onTitleClickBack, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        loadData(activity, imgData, title, subTitle, onTitleClickBack);
    }

    public void loadData(Activity activity, ArrayList<BannerModel> imgData, String title, String subTitle, View.OnClickListener onTitleClickBack) {
        mAct = activity;
        // Default height is half the screen width less 10px, using integer division; a 1080px-wide
        // screen gives 535.
        DisplayMetrics dm = mAct.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        lp.height = (int) Math.ceil((dm.widthPixels - 10) / 2);
        if (ratio != -1) {
            //重置高度
            lp.height = (int) (GSHomeStandard.calcImageWidthByColumnsAndRatio(1, activity) * ratio);
        }
        mViewPager.setLayoutParams(lp);
        //若存在标题回调，则设置
        if (onTitleClickBack != null) {
            titleLayout.setOnClickListener(onTitleClickBack);
        }

        //设置标题和subtitle
        listTitle.setText(title);
        listSubTitle.setText(subTitle);

        // Clears the dots from any earlier loadData so that reloading does not stack a second row.
        mGroup.removeAllViews();
        //将点点加入到ViewGroup中
        final int mCount = imgData.size();
        mBannerList = imgData;
        mImageViews = new ImageView[mCount];

        for (int i = 0; i < mCount; i++) {
            mImageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mImageView.setLayoutParams(params);
            Padding padding = getPointPadding();
            mImageView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            mImageViews[i] = mImageView;
            // Only the first dot starts active, matching the banner at index 0 shown by the
            // starting page below.
            mImageViews[i].setImageBitmap(getPointWithCache(i == 0));

            mGroup.addView(mImageViews[i]);
        }

        ImageCycleAdapter adapter = new ImageCycleAdapter(mContext, imgData);
        mViewPager.setAdapter(adapter);
        // Starts far into the page range so the user can also swipe backwards. With 5 banners this
        // is page 500, and 500 % 5 = 0, the first banner. With one banner the adapter count is 1,
        // so the pager clamps to page 0.
        mViewPager.setCurrentItem(mImageViews.length * 100);
        if (mCount == 1) {
            // A single banner cannot be swiped, so its lone dot row is hidden.
            mGroup.setVisibility(GONE);
        }
    }

    public void startImageCycle() {
        startImageTimerTask();
    }

    public void pushImageCycle() {
        stopImageTimerTask();
    }

    /**
     * 开始轮播(目前仅清除已有的轮播任务，不自动轮播)
     */
    final void startImageTimerTask() {
        stopImageTimerTask();
    }

    /**
     * 停止轮播(手动控制自动轮播与否，便于资源控制)
     */
    final void stopImageTimerTask() {
        // Removing a Runnable that is not queued has no effect, so this is harmless to call
        // repeatedly.
        mHandler.removeCallbacks(mImageTimerTask);
    }

    private Handler mHandler = new Handler();
    /**
     * 图片自动轮播Task
     */
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            // Does nothing until loadData has created the dot array. Otherwise it advances the
            // index and wraps at the dot count, so with 3 dots the index goes 2, then 3, and is
            // reset to 0.
            if (null != mImageViews) {
                //下标等于图片列表长度说明已经滚到最后一张图片,重置为0
                if (++mImageIndex == mImageViews.length) {
                    mImageIndex = 0;
                }
                mViewPager.setCurrentItem(mImageIndex);
            }
        }
    };
    /**
     * 轮播图广告点击监听
     */

    public interface OnItemClickListener {
        /**
         * position is the banner's index in the loaded list (0 to size-1), not the raw pager
         * position.
         */
        public void onClick(View view, int position);
    }

    /**
     * ViewPager适配器
     */
    class ImageCycleAdapter extends PagerAdapter {
        /**
         * 图片视图缓存列表
         */
        private ArrayList<View> mImageViewCacheList;
        //头部广告图片
        private ArrayList<BannerModel> mAdList = new ArrayList<BannerModel>();
        private Context mContext;

        public ImageCycleAdapter(Context context, ArrayList adList) {
            mContext = context;
            mAdList = adList;
            mImageViewCacheList = new ArrayList<View>();
        }

        @Override
        public int getCount() {
            // 当只有一个广告时候,不滑动；没有广告时不显示页面
            int count = mAdList.size();
            // With two or more banners, Integer.MAX_VALUE pages let the pager scroll almost
            // without end. With 0 or 1 the real count is returned, so a single banner cannot be
            // swiped.
            return count <= 1 ? count : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.gs_banner_item, null);
            // The dot array has one entry per banner from the same loadData call, so its length
            // equals the list size. For example, 4 banners at page 401 give index 1.
            final int index = position % mImageViews.length;
            final BannerModel model = mAdList.get(index);
            //设置标签
            TextView typeTV = (TextView) view.findViewById(R.id.jingxuan);
            // Types 2, 4, 8 and 16 each get a label and a background colour. Any other type leaves
            // the tag view as the item layout defines it.
            switch (model.BannerType) {
                case 2://精华
                    typeTV.setText("精华");
                    typeTV.setBackgroundColor(Color.parseColor("#f46b72"));
                    break;
                case 4://美图
                    typeTV.setText("美图");
                    typeTV.setBackgroundColor(Color.parseColor("#2fbdf5"));
                    break;
                case 8://实用
                    typeTV.setText("实用");
                    typeTV.setBackgroundColor(Color.parseColor("#2fb647"));
                    break;
                case 16://典藏
                    typeTV.setText("典藏");
                    typeTV.setBackgroundColor(Color.parseColor("#9574aa"));
                    break;
            }
            final ImageView imgView = (ImageView) view.findViewById(R.id.dest_gs_home_item_img);
            //设置广告点击事件
            imgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fast repeated taps are ignored. Otherwise the custom listener runs first,
                    // and the default navigation still follows unless overrideDefaultListener was
                    // set to true.
                    if (!CheckDoubleClick.isFastDoubleClick()) {
                        if (onItemClickListener != null)
                            onItemClickListener.onClick(v, index);
                        //如果没有设置覆盖默认处理，则按默认事件处理
                        if (!overrideDefaultListener && !StringUtil.emptyOrNull(model.LinkUrl)) {
                            // URLs beginning with "ctrip:" or "http" go through the app's URL
                            // handler. Anything else opens through GSH5Util, using the Activity
                            // stored by the last loadData.
                            if(model.LinkUrl.startsWith("ctrip:") || model.LinkUrl.startsWith("http"))
                                IntentHandlerUtil.jumpByUrl(model.LinkUrl);
                            else
                                GSH5Util.openUrl(mAct, model.LinkUrl, "");
                        }
                    }
                }
            });

            TextView titleTV = (TextView) view.findViewById(R.id.destgs_common_item_title);
            TextView tipTV = (TextView) view.findViewById(R.id.dest_gs_home_item_tip);
            titleTV.setText(model.Title);

            String tip = model.SubTitle;
            // An empty or null subtitle hides the tip view entirely instead of showing a blank
            // line.
            if(StringUtil.emptyOrNull(tip)){
                tipTV.setVisibility(GONE);
            }
            else
                tipTV.setText(tip);

            // The tag records which URL this image view was given before loading starts.
            imgView.setTag(model.ImgUrl);
            ImageViewHelper.displayImage(imgView, model.ImgUrl);


            //将子view加入到container中
            container.addView(view);

            //返回图片视图渲染父view
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page owns its own inflated view, so removing it here is enough; no views are
            // reused.
            container.removeView((View) object);
            return;
        }
    }


    public interface ImageCycleViewListener {
        /**
         * 加载图片资源
         *
         * @param imageURL
         * @param imageView
         */
        public void displayImage(String imageURL, ImageView imageView);

        /**
         * 单击图片事件
         *
         * @param position
         * @param imageView
         */
        public void onImageClick(int position, View imageView);
    }


    /**
     * ViewPager的监听器
     * 当ViewPager中页面的状态发生改变时调用
     */
    final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                //手势拖动中
                case ViewPager.SCROLL_STATE_DRAGGING:
                    break;
                //自动滑动中
                case ViewPager.SCROLL_STATE_SETTLING:
                    break;
                //空闲中
                case ViewPager.SCROLL_STATE_IDLE:
                    // Each time scrolling settles, this call clears any queued timer task.
                    startImageTimerTask();
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            // pos is the raw pager position (for example 502), not a banner index; only the dot
            // lookup below takes the modulo.
            mImageIndex = pos;
            // Lights the dot for pos modulo the dot count and dims every other one. With 3 dots,
            // page 301 lights dot 1.
            mImageViews[pos % mImageViews.length].setImageBitmap(getPointWithCache(true));
            for (int i = 0; i < mImageViews.length; i++) {
                if (pos % mImageViews.length != i) {
                    mImageViews[i].setImageBitmap(getPointWithCache(false));
                }
            }
        }

    }

    /**
     * 获取点点
     */
    public Bitmap getPointWithCache(boolean isActive) {
        if (isActive) {
            // Rebuilds the bitmap if it was never made or has been recycled. Because it is cached,
            // colours set after the first call do not reach the dots until the cache is rebuilt.
            if (this.mActivePoint == null || this.mActivePoint.isRecycled()) {
                this.mActivePoint = getPoint(true);
            }
            return mActivePoint;
        } else {
            if (this.mInactivePoint == null || this.mInactivePoint.isRecycled()) {
                this.mInactivePoint = getPoint(false);
            }
            return mInactivePoint;
        }
    }

    /**
     * 获取小圆点
     */
    public Bitmap getPoint(boolean isActivePoint) {
        // A transparent square POINT_SIZE pixels wide. The circle is centred in it with radius
        // half the side, found by the right shift, so it touches every edge.
        Bitmap point = Bitmap.createBitmap(POINT_SIZE, POINT_SIZE,
                Bitmap.Config.ARGB_8888);
        Canvas pointCanvas = new Canvas(point);
        Paint p = new Paint();
        p.setColor(pos_c);
        p.setAntiAlias(true); // 消除锯齿
        p.setStyle(Paint.Style.FILL);
        int cx = POINT_SIZE >> 1;
        int cy = cx;
        if(isActivePoint) {
            pointCanvas.drawCircle(cx, cy, cx, p);
        }
        else{
            // Inactive dots use the navigate colour. setAlpha(125) comes after setColor and
            // replaces that colour's alpha, giving roughly half opacity.
            p.setColor(nav_c);
            p.setAlpha(125);
            pointCanvas.drawCircle(cx, cy, cx, p);
        }
        return point;
    }

    public void setPositivePointColor(int color) {
        this.pos_c = color;
    }

    public void setNavigatePointColor(int color) {
        this.nav_c = color;
    }

    public class Padding{
        public final int left, top, right, bottom;
        public Padding(int Left, int Top, int Right, int Bottom) {
            left = Left;
            top = Top;
            right = Right;
            bottom = Bottom;
        }
    }
    public Padding getPointPadding(){
        // These values are raw pixels, not dp, so the gap between dots shrinks on denser screens.
        return new Padding(10, 0, 10, 0);
    }
}
