/* Host stand-in: the host's base activity. It logs a page view under PageCode each time it comes
   to the front. */
package ctrip.android.basebusiness.activity;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import ctrip.base.logical.util.CtripActionLogUtil;

public class CtripBaseActivity extends FragmentActivity {
    /** The page code that the page view is logged under; empty logs nothing. */
    public String PageCode = "";

    /** The host's swipe-to-close switch. The stand-in has no swipe gesture; the flag only stands. */
    protected boolean isSlideSwitch = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(PageCode)) {
            CtripActionLogUtil.logPage(PageCode);
        }
    }
}
