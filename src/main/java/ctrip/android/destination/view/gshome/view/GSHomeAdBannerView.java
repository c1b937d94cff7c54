/*
 * Shows banner images in an endlessly paging ViewPager and advances it with a Handler timer.
 * setBanners installs a BannerPagerAdapter, jumps to page size × 100 and arms the timer. Each
 * timer run moves one page. BannerPageChangeListener re-arms the timer once the scroll goes idle
 * and records the selected page, so the runnable itself posts only once per arming. Touching the
 * pager pauses the timer until the finger lifts.
 */
package ctrip.android.destination.view.gshome.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.BannerModel;

import java.util.ArrayList;
import java.util.List;
import ctrip.android.destination.view.util.TraceUtil;

public class GSHomeAdBannerView extends FrameLayout {
    Activity activity;
    public ViewPager viewPager;
    List<BannerModel> bannerList;
    /**
     * A ViewPager page index, not a list index. It is written by BannerPageChangeListener and
     * incremented by autoScrollRunnable.
     */
    int currentPosition = 0;
    /**
     * Bound to the Looper of the thread that builds the view, so the scroll steps run on that
     * thread.
     */
    private Handler handler = new Handler();

    private Context context;

    public GSHomeAdBannerView(Context context) {
        this(context, null);
    }

    /**
     * This constructor inflates the layout and finds viewPager. The one-argument constructor
     * delegates here.
     */
    public GSHomeAdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.gs_home_ad_banner_layout,
            this);
        this.context = context;

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Down and move events pause the timer and lifting the finger restarts it, so a
                // drag does not race an automatic page change.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // 开始图片滚动
                        startAutoScroll();
                        break;
                    default:
                        // 停止图片滚动
                        stopAutoScroll();
                        break;
                }
                // Returning false leaves the touch for the ViewPager to handle as a swipe.
                return false;
            }
        });
    }

    /**
     * The context must be an Activity and the list an ArrayList, or the casts throw. oldSize is
     * the size of the list passed in. For example, 3 banners start at page 300, which maps to
     * banner 0 and leaves 300 pages of room to swipe backward.
     */
    public void setBanners(Context context, List<BannerModel> bannerList) {
        this.activity = (Activity) context;
        int oldSize = bannerList.size();
        this.bannerList = bannerList;
        BannerPagerAdapter adapter = new BannerPagerAdapter(this, this.context, (ArrayList<BannerModel>) bannerList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(oldSize * 100);
        startAutoScroll();
    }

    /**
     * Cancelling first keeps at most one step pending however often this is called. With none or
     * one banner, no step is posted. The delay here is a fixed 2500 ms, not adInterval.
     */
    final void startAutoScroll() {
        stopAutoScroll();
        if (bannerList == null || bannerList.size() <= 1) {
            return;
        }
        handler.postDelayed(autoScrollRunnable, 2500L);
    }

    final void stopAutoScroll() {
        handler.removeCallbacks(autoScrollRunnable);
    }

    private Runnable autoScrollRunnable = new Runnable() {
        public void run() {
            if (bannerList == null) {
                return;
            }
            currentPosition++;
            if (currentPosition == bannerList.size()) {
                currentPosition = 0;
            }
            // The scroll to this page ends in the idle state, which posts the next step through
            // BannerPageChangeListener.
            viewPager.setCurrentItem(currentPosition);
        }
    };

    /** The pause between two banners when auto-scrolling (2.5 s until set). */
    private long adInterval = 2500L;

    /**
     * Milliseconds, as passed to postDelayed. Only start reads this value.
     */
    public void setAdInterval(int interval) {
        adInterval = interval;
    }

    /** Starts auto-scrolling; with show set the view is shown first. */
    public void start(boolean show) {
        if (show) {
            setVisibility(VISIBLE);
        }
        stopAutoScroll();
        if (bannerList != null && bannerList.size() > 1) {
            handler.postDelayed(autoScrollRunnable, adInterval);
        }
    }

    public void stop() {
        stopAutoScroll();
    }

    /** The banner shown now, or null before any banners are set. */
    public BannerModel getCurrentBannerModel() {
        if (bannerList == null || bannerList.isEmpty()) {
            return null;
        }
        // Maps the page index back to the list, so page 301 with 3 banners gives banner 1.
        return bannerList.get(viewPager.getCurrentItem() % bannerList.size());
    }

    /** Logs that the banner was closed while the given banner was shown. */
    public void AdBannerCloseImpression(BannerModel banner) {
        // A null banner logs an empty url.
        TraceUtil.logCodeWithParams("c_ad_banner_close", TraceUtil.createMap("url", banner == null ? "" : banner.LinkUrl));
    }
}
