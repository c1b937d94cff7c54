/*
 * Opens the companion list H5 page at the fixed GSH5Url.ACT_LIST_URL under a fixed title. The
 * link's query parameters are not read.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

/**
 * <p/>
 * 结伴二级页
 */
public class ActListAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        //结伴标题
        String title = "结伴";
        //webUrl
        String url = GSH5Url.ACT_LIST_URL;
        GSH5Util.openH5Page(activity, title, url, new Object[0]);
    }
}
