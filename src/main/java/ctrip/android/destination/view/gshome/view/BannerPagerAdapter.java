/*
 * Feeds the banner ViewPager an effectively endless run of pages that cycle through the banner
 * list, taking the page index modulo the list size. Each page is an ImageView that loads the
 * banner's image URL and opens its link URL on click. Pages removed by the pager are kept and
 * handed out again.
 */
package ctrip.android.destination.view.gshome.view;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ctrip.android.destination.business.districtEx.model.BannerModel;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;

import java.util.ArrayList;

class BannerPagerAdapter extends PagerAdapter {
    final GSHomeAdBannerView owner;
    /**
     * Replaced by the list passed to the constructor; when built by setBanners it is the same list
     * as owner.bannerList.
     */
    ArrayList<BannerModel> banners = new ArrayList<>();
    /**
     * ImageViews taken off the pager by destroyItem, reused by instantiateItem before any new one
     * is created.
     */
    private ArrayList<ImageView> recycledViews;
    private Context context;

    public BannerPagerAdapter(GSHomeAdBannerView owner, Context context, ArrayList banners) {
        this.owner = owner;
        this.context = context;
        this.banners = banners;
        recycledViews = new ArrayList<ImageView>();
    }

    public int getCount() {
        // Integer.MAX_VALUE pages let the user keep swiping without reaching an end, and
        // instantiateItem maps each page back to a banner.
        return Integer.MAX_VALUE;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Page 7 with 3 banners shows banner 1. An empty banner list makes the modulo throw
        // ArithmeticException.
        String url = banners.get(position % owner.bannerList.size()).ImgUrl;
        ImageView view = null;
        if (recycledViews.isEmpty()) {
            view = new ImageView(context);
        } else {
            view = recycledViews.remove(0);
        }
        // recycled views are rebound so a click opens the banner of the current page
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TraceUtil.logCode("c_business_ad_bottom");
                // The trace code is logged on every tap, but a fast second tap does not navigate.
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    GSH5Util.openUrl(owner.activity, banners.get(position % owner.bannerList.size()).LinkUrl, "");
                }
            }
        });
        view.setTag(url);
        container.addView(view);

        ImageViewHelper.displaySmallImage(view, url);

        // The view itself is the page key, which isViewFromObject compares by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView view = (ImageView)object;
        container.removeView(view);
        recycledViews.add(view);
    }
}
