/*
 * Opens the wiki page detail screen from a web-page action by turning four string parameters into
 * integers and sending them in a Bundle over Bus to the strategy detail activity. Any id that is
 * missing or unparsed stays -1.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.support.Checker;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.bus.Bus;

import java.util.Map;

/**
 * 去百科详情
 */
public class ToCyWikiPageDetailAction implements ActionHolder {

    /**
     * @param activity
     * @param params   {
     *                 "cyDestId": "1",
     *                 "categoryId": "2",
     *                 "pageId": "99",
     *                 "subPageId": "123"
     *                 }
     */
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        // Nothing happens when Checker.needBreak reports true for this activity.
        if (Checker.needBreak(activity)) {
            return;
        }

        int districtId = -1;
        int categoryId = -1;
        int pageId = -1;
        int subPageId = -1;

        // Parsing runs in a fixed order and stops at the first failure, so later ids keep -1. For
        // example, cyDestId "5" with categoryId "x" gives districtId 5 and leaves the other three
        // ids at -1, and navigation still goes ahead.
        try {
            if (params.containsKey("cyDestId")) {
                districtId = Integer.parseInt(params.get("cyDestId"));
            }

            if (params.containsKey("categoryId")) {
                categoryId = Integer.parseInt(params.get("categoryId"));
            }

            if (params.containsKey("pageId")) {
                pageId = Integer.parseInt(params.get("pageId"));
            }

            if (params.containsKey("subPageId")) {
                subPageId = Integer.parseInt(params.get("subPageId"));
            }

        } catch (Exception e) {
            // A failed parse aborts with a toast only if no positive destination id was parsed
            // before the failure.
            if (districtId <= 0) {
                CommonUtil.showToast("参数错误");
                return;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putInt("districtId", districtId);
        bundle.putInt("categoryId", categoryId);
        bundle.putInt("pageId", pageId);
        bundle.putInt("subPageId", subPageId);


        Bus.callData(activity, "destinationstrategy/GSStrategyDetailActivity", new Object[]{bundle});
    }
}
