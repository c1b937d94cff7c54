package ctrip.android.destination.view.widget;

import android.support.v4.view.ViewPager;

/**
 * Marker type for indicators that receive ViewPager page changes.
 */
public interface CtripPageIndicator extends ViewPager.OnPageChangeListener {
}
