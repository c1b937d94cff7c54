/*
 * Opens the companion-detail H5 page. It fills the format of GSH5Url.ACT_DETAIL_URL with the
 * district id (or the literal text "districtId" when the id is absent or empty) and the integer
 * actId, then opens it with a fixed title.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

/**
 * <p/>
 * 结伴详情
 */
public class ActDetailAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        String districtId = "";
        if (queryMap.containsKey("districtId")) {
            districtId = queryMap.get("districtId");
        }
        //结伴详情
        String title = "结伴详情";
        //webUrl
        String url = GSH5Url.ACT_DETAIL_URL;
        String referDistinctId = "districtId";
        // districtId stays "" when the parameter is absent, so the placeholder text is substituted
        // instead.
        if (!StringUtil.emptyOrNull(String.valueOf(districtId))) {
            referDistinctId = String.valueOf(districtId);
        }
        // actId is required: if it is missing or not numeric, Integer.parseInt throws
        // NumberFormatException and no page opens.
        url = String.format(url, referDistinctId, Integer.parseInt(queryMap.get("actId")));

        GSH5Util.openH5Page(activity, title, url, new Object[0]);
    }
}
