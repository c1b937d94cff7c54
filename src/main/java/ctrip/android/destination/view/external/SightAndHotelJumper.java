/*
 * Opens the package detail and package list pages of the local hybrid packages through
 * GSH5Util.goByHybirdUrl. Each builds its path with String.format and passes an empty title.
 */
package ctrip.android.destination.view.external;

import android.app.Activity;
import android.net.Uri;

import ctrip.android.destination.business.districtEx.model.BaseInt10Model;

import java.util.ArrayList;

/**
 * 景点
 *
 */
public class SightAndHotelJumper {
    /**
     * 去套餐详情
     *
     * @param activity
     * @param packageId
     * @param districtId
     * @param isOversea
     * @param list
     */
    public static void goDetail(Activity activity, int packageId, int districtId, boolean isOversea, ArrayList<BaseInt10Model> list) {
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;
        // Joins each intValue with an encoded comma, so ids 3 and 5 give "3%2C5"; a null list
        // throws here.
        for (BaseInt10Model poi : list) {
            if (!isFirst)
                sb.append(Uri.encode(","));
            sb.append(poi.intValue);
            isFirst = false;
        }
        String url = String.format("diyshx/index.html#detail/%d.html?from=1", packageId);

        GSH5Util.goByHybirdUrl(activity, url, "");
    }

    /**
     * 去套餐列表
     *
     * @param activity
     * @param districtId
     * @param cityName
     */
    public static void goList(Activity activity, int districtId, String cityName) {
        // The city name goes into the query as given, without encoding.
        String url = String.format("destination/zhoumoyou/~release~/html/app.html#search/%d/taocan?search_keyword=%s&is_destination=0", districtId, cityName);

        GSH5Util.goByHybirdUrl(activity, url, "");
    }
}
