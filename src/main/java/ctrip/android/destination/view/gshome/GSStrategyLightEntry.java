/*
 * Static entry points that open the strategy light page by packing destination, page and section
 * ids plus optional search keywords into a Bundle and routing it through Bus under
 * "destinationstrategy/GSStrategyLightFragment". The single-keyword helpers wrap a non-empty
 * keyword in a one-element list, or pass null when it is empty, and delegate to the list variants,
 * which do the validation. A districtId of zero or below, or a true result from Checker.needBreak,
 * stops the launch and shows an error toast instead of routing.
 */
package ctrip.android.destination.view.gshome;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bus.Bus;
import ctrip.android.destination.view.support.Checker;

import java.util.ArrayList;

public class GSStrategyLightEntry {
    /**
     * 攻略轻首页
     *
     * @param context           Context
     * @param districtId        目的地id
     * @param twoLevelPageId    二级页面标识，
     * @param threeLevelChildrenId  三级页面标识，选中板块
     */
    public static void launchStrategyLight(Activity context, int districtId, int twoLevelPageId, int threeLevelChildrenId) {
        // An empty keyword becomes a null list further down, so this variant sends no keywords at
        // all.
        launchStrategyLightWithKeyword(context, districtId, twoLevelPageId, threeLevelChildrenId, "");
    }

    public static void launchStrategyLightWithKeyword(Activity context, int districtId, int twoLevelPageId, int threeLevelChildrenId, String keyword) {
        ArrayList<String> keywords = null;
        // TextUtils.isEmpty treats null and "" alike, so both leave keywords null instead of
        // sending a list that holds an empty string.
        if (!TextUtils.isEmpty(keyword)) {
            keywords = new ArrayList<>();
            keywords.add(keyword);
        }
        launchStrategyLightWithKeywords(context, districtId, twoLevelPageId, threeLevelChildrenId, keywords);
    }

    /**
     * 攻略轻首页
     *
     * @param context           Context
     * @param districtId        目的地id
     * @param twoLevelPageId    二级页面标识，
     * @param threeLevelChildrenId  三级页面标识，选中板块
     * @param keyword           单个搜索词
     */
    public static void launchStrategyLightWithMenuKeyword(Activity context, int districtId, int twoLevelPageId,
                                                          int threeLevelChildrenId, int showMenu, String keyword) {
        ArrayList<String> keywords = null;
        if (!TextUtils.isEmpty(keyword)) {
            keywords = new ArrayList<>();
            keywords.add(keyword);
        }
        // Unlike launchStrategyLightWithKeyword, this path also carries showMenu into the Bundle.
        launchStrategyLightWithMenu(context, districtId, twoLevelPageId, threeLevelChildrenId, showMenu, keywords);
    }

    public static void launchStrategyLightWithKeywords(Activity context, int districtId, int twoLevelPageId, int threeLevelChildrenId, ArrayList<String> keywords) {
        // Both checks must pass; for example, a districtId of 0 taken from an unparsable link
        // fails here and the user only sees the toast.
        if (districtId > 0 && !Checker.needBreak(context)) {
            Bundle bundle = new Bundle();
            bundle.putInt("districtId", districtId);
            bundle.putInt("twoLevelPageId", twoLevelPageId);
            bundle.putInt("threeLevelChildrenId", threeLevelChildrenId);
            // A null list is stored as-is under "keywords", so the receiving fragment reads null
            // rather than an empty list.
            bundle.putStringArrayList("keywords", keywords);
            Bus.callData(context, "destinationstrategy/GSStrategyLightFragment", bundle);
        } else {
            CommonUtil.showToast("参数错误");
        }
    }

    public static void launchStrategyLightWithMenu(Activity context, int districtId, int twoLevelPageId,
                                                   int threeLevelChildrenId, int showMenu, ArrayList<String> keywords) {
        if (districtId > 0 && !Checker.needBreak(context)) {
            Bundle bundle = new Bundle();
            bundle.putInt("districtId", districtId);
            bundle.putInt("twoLevelPageId", twoLevelPageId);
            bundle.putInt("threeLevelChildrenId", threeLevelChildrenId);
            // showMenu is the only key that differs from launchStrategyLightWithKeywords; the
            // route name is the same.
            bundle.putInt("showMenu", showMenu);
            bundle.putStringArrayList("keywords", keywords);
            Bus.callData(context, "destinationstrategy/GSStrategyLightFragment", bundle);
        } else {
            CommonUtil.showToast("参数错误");
        }
    }
}
