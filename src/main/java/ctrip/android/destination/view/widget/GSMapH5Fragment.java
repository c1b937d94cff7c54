/*
 * Web fragment that hides the navigation bar, turns on loading, and takes its page code and URL
 * from its arguments, all before the base onCreate runs.
 */
package ctrip.android.destination.view.widget;

import android.os.Bundle;

import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.foundation.util.StringUtil;

public class GSMapH5Fragment extends H5Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 设置隐藏标题栏
        setHideNavBar(true);
        // 设置loading
        setShowLoading(true);

        // 获取传输参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            String pagecode = bundle.getString("pageCode");
            if (!StringUtil.emptyOrNull(pagecode)) {
                // 切换pagecode
                TraceUtil.changePageCode(pagecode);
            }
            // A missing "url" key sets loadURL to null; with no arguments at all, loadURL keeps
            // its inherited value.
            loadURL = bundle.getString("url");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
