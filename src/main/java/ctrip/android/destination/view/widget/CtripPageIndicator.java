/*
 * Page indicator contract that is notified of ViewPager page changes.
 */
package ctrip.android.destination.view.widget;

import androidx.viewpager.widget.ViewPager;

public interface CtripPageIndicator extends ViewPager.OnPageChangeListener {
}
