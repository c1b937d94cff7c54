/*
 * Opens the strategy list from a search result by mapping web-page parameters into a Bundle and
 * sending it over Bus. Numeric ids that are missing or non-numeric become 0, and a missing keyword
 * becomes an empty string.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.business.bus.Bus;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

/**
 * 呼起锦囊列表页
 */
public class ToStrategyFromSearchAction implements ActionHolder{
    @Override
    public void doAction(Activity context, Map<String, String> params) {
        try {
            int districtId = 0;
            int pageId = 0;
            int childId = 0;
            int categoryId = 0;
            String keyword = "";

            if (params.containsKey("districtId")) {
                districtId = StringUtil.toInt(params.get("districtId"), 0);
            }

            if (params.containsKey("categoryId")) {
                categoryId = StringUtil.toInt(params.get("categoryId"), 0);
            }

            if (params.containsKey("pageId")) {
                pageId = StringUtil.toInt(params.get("pageId"), 0);
            }

            if (params.containsKey("sectionId")) {
                // The parsed value is discarded, so the incoming sectionId has no effect on what
                // is sent.
                StringUtil.toInt(params.get("sectionId"), 0);
            }

            if (params.containsKey("childId")) {
                childId = StringUtil.toInt(params.get("childId"), 0);
            }

            // The incoming key is "keyWord", while the outgoing Bundle uses "keyword".
            if (params.containsKey("keyWord")) {
                keyword = params.get("keyWord");
            }

            Bundle param = new Bundle();
            param.putInt("districtId", districtId);
            param.putInt("pageId", pageId);
            // the section passed on is the childId
            param.putInt("sectionId", childId);
            param.putInt("categoryId", categoryId);
            param.putString("keyword", keyword);

            // The target reads these Bundle keys. Renaming any of them breaks the receiving
            // screen.
            Bus.callData(context, "destinationstrategy/ToStrategyFromSearchAction", new Object[]{param});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
