/*
 * Collapses the header as the page scrolls: it shrinks the header height, slides and scales the
 * name texts, fades in the title bar background and fades out the secondary header views. Both
 * captured layout params objects are changed in place on every scroll event. The content params
 * are set on headerLayout again each time, while the toolbar params only have their top margin
 * changed.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ctrip.android.destination.view.widget.WatcherScrollView$OnScrollListener;
import ctrip.business.util.DeviceInfoUtil;

class GSTravelBeforeFragment$12 implements WatcherScrollView$OnScrollListener
{
    final GSTravelBeforeFragment fragment;
    final ViewGroup.LayoutParams contentParams;
    final RelativeLayout.LayoutParams toolbarParams;
    
    GSTravelBeforeFragment$12(final GSTravelBeforeFragment fragment, final ViewGroup.LayoutParams contentParams, final RelativeLayout.LayoutParams toolbarParams) {
        this.fragment = fragment;
        this.contentParams = contentParams;
        this.toolbarParams = toolbarParams;
    }
    
    @Override
    public void onScrollChanged(final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        final float remainingRatio = (this.fragment.headerHeight - scrollY) / this.fragment.headerHeight;
        float progress;
        // Progress climbs 2.1 times faster than the scroll ratio and is clamped to 1, which it
        // reaches at about 48% of headerHeight. For example, with headerHeight 400, scrollY 100
        // gives 0.525 and scrollY 200 clamps to 1.
        if (2.1f * scrollY / this.fragment.headerHeight >= 1.0f) {
            progress = 1.0f;
        }
        else {
            progress = 2.1f * scrollY / this.fragment.headerHeight;
        }
        // Once the scroll passes the header height nothing is updated, so the views keep the
        // values set by the last event inside the range.
        if (scrollY <= this.fragment.headerHeight) {
            this.contentParams.height = (int)(Math.sqrt(remainingRatio) * this.fragment.headerHeight);
            this.fragment.headerLayout.setLayoutParams(this.contentParams);
            // The top margin is converted to pixels and slides from 69dp at progress 0 down to 4dp
            // at progress 1.
            this.toolbarParams.topMargin = (int)((1.0f - progress) * DeviceInfoUtil.getPixelFromDip(65.0f) + DeviceInfoUtil.getPixelFromDip(4.0f));
            // The scale falls from 1.0 at progress 0 to 0.6 at progress 1. At progress 0.525 it is
            // 0.475 * 0.4 + 0.6 = 0.79.
            final float scale = (1.0f - progress) * 2.0f / 5.0f + 0.6f;
            this.fragment.nameCnText.setScaleX(scale);
            this.fragment.nameCnText.setScaleY(scale);
            this.fragment.nameEnText.setScaleX(scale);
            this.fragment.nameEnText.setScaleY(scale);
            this.fragment.titleBarLayout.getBackground().setAlpha((int)(255.0f * progress) > 255 ? 255 : (int)(255.0f * progress));
            float fadeAlpha;
            // The fade runs 1.5 times faster than progress and reaches 0 at progress 2/3, where it
            // is held. At progress 0.525 the alpha is 1 - 0.7875 = 0.2125.
            if (1.0f - 1.5f * progress >= 0.0f) {
                fadeAlpha = 1.0f - progress * 1.5f;
            }
            else {
                fadeAlpha = 0.0f;
            }
            this.fragment.nameEnText.setAlpha(fadeAlpha);
            this.fragment.nameEnText.setTextColor(Color.argb((int)(255.0f * fadeAlpha), 255, 255, 255));
            this.fragment.shopText.setAlpha(fadeAlpha);
            this.fragment.photoContainer.setAlpha(fadeAlpha);
            this.fragment.weatherContainer.setAlpha(fadeAlpha);
        }
    }
    
    @Override
    public void onScrollStopped() {
    }
    
    @Override
    public void onScrolling() {
    }
}
