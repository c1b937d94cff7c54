/*
 * Feeds page events back to GSHomeAdBannerView so that its auto-scroll keeps running and it knows
 * which page is shown.
 */
package ctrip.android.destination.view.gshome.view;

import androidx.viewpager.widget.ViewPager;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final GSHomeAdBannerView owner;

    BannerPageChangeListener(GSHomeAdBannerView owner)
    {
        this.owner = owner;
    }

    public void onPageScrollStateChanged(int state)
    {
        // 0 is ViewPager.SCROLL_STATE_IDLE. Re-arming the timer here chains one automatic step to
        // the next, because the runnable posts only once.
        if (state == 0)
            this.owner.startAutoScroll();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public void onPageSelected(int position)
    {
        owner.currentPosition = position;
    }
}
