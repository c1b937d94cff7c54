/*
 * Opens the wiki guide list for one district when the params name exactly one district, and
 * otherwise opens the general wiki list. A districtId key takes precedence over districtIdsList,
 * and any parsing failure also falls back to the general list.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.library.schema.GSSchema;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

// 目的地：   /gsdestination/destination/guideList.html
public class ToDistrictWikiListAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        try {
            if (params.containsKey("districtId")) {
                int districtId = Integer.parseInt(params.get("districtId"));
                openDistrictWikiListPage(activity, districtId);
            } else if(params.containsKey("districtIdsList")) {
                // For example, 123 splits into one element and opens that district, while 123,456
                // gives two elements and falls back to the general list.
                String[] districtIdsList = params.get("districtIdsList").split(",");
                // 有且只传递一个districtId 的时候才跳转
                if (null != districtIdsList && districtIdsList.length == 1) {
                    int districtId = Integer.parseInt(districtIdsList[0]);
                    openDistrictWikiListPage(activity, districtId);
                } else {
                    ToWikiListAction.openWikiListPage(activity);
                }
            } else {
                ToWikiListAction.openWikiListPage(activity);
            }
        } catch (Exception e) {
            // Any exception, such as one from a non-numeric id, still ends on the general list.
            ToWikiListAction.openWikiListPage(activity);
        }
    }

    public void openDistrictWikiListPage(Activity activity, int districtId) {
        // wiki城市列表页是H5页面
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://m.travel.example/webapp/you/gsdestination/destination/guideList.html?&districtId=").append(districtId).append("&ishidenavbar=yes");
        GSSchema.goToBySchema(activity, urlBuilder.toString());
    }
}
