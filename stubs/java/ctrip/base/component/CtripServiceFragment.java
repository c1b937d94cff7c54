/* Host stand-in: the host's base fragment. It logs a page view under PageCode each time it comes
   to the front, and keeps the host activity it is attached to. */
package ctrip.base.component;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.base.logical.util.CtripActionLogUtil;

public class CtripServiceFragment extends Fragment {
    /** The page code that the page view is logged under; empty logs nothing. */
    public String PageCode = "";

    public String getPageCode() {
        return PageCode;
    }

    /** The host activity, when the fragment sits on one. */
    protected CtripBaseActivityV2 mCtripBaseActivityV2;

    /** The parameters of a page that another bundle (CRN) opened, which come apart from the arguments. */
    protected Bundle mExtraData;

    /** The views that the page's service calls under this tag report to; none by default. */
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        return new ArrayList<>();
    }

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

    /** The string resource, formatted with the arguments. */
    public String getCtripString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}
