/* Host stand-in: the host's fragment placement helper, as the newer framework package names it;
   the same placement as the older one. */
package ctrip.android.basebusiness.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class CtripFragmentExchangeController {

    public static void initFragment(FragmentManager fm, Fragment fragment, String tag) {
        ctrip.android.fragment.helper.CtripFragmentExchangeController.initFragment(fm, fragment, tag);
    }

    public static void replaceFragment(FragmentManager fm, Fragment fragment, String tag) {
        ctrip.android.fragment.helper.CtripFragmentExchangeController.replaceFragment(fm, fragment, tag);
    }

    public static void removeFragment(FragmentManager fm, Fragment fragment) {
        ctrip.android.fragment.helper.CtripFragmentExchangeController.removeFragment(fm, fragment);
    }

    public static void removeFragment(FragmentManager fm, String tag) {
        ctrip.android.fragment.helper.CtripFragmentExchangeController.removeFragment(fm, tag);
    }
}
