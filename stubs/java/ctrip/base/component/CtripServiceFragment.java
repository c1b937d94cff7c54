/* Host stand-in: the host's base fragment. It logs a page view under PageCode each time it comes
   to the front, and keeps the host activity it is attached to. */
package ctrip.base.component;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.base.logical.util.CtripActionLogUtil;

public class CtripServiceFragment extends Fragment {
    /** The page code that the page view is logged under; empty logs nothing. */
    public String PageCode = "";

    /** The host activity, when the fragment sits on one. */
    protected CtripBaseActivityV2 mCtripBaseActivityV2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CtripBaseActivityV2) {
            mCtripBaseActivityV2 = (CtripBaseActivityV2) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && !TextUtils.isEmpty(PageCode)) {
            CtripActionLogUtil.logPage(PageCode);
        }
    }
}
