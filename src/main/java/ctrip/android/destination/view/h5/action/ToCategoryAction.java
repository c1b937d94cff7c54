/*
 * Routes the destination category page either to a React Native bundle or to the hybrid H5 page,
 * depending on an A/B experiment result. The raw params string is passed through to whichever
 * target is chosen.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.h5.GSCRNUtil;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.service.abtest.CtripABTestingManager;

import java.util.Map;

// H5全局路由 “目的地分类页”
public class ToCategoryAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        // 获取参数
        String paramsStr = "";
        if (params.containsKey("params")) {
            paramsStr = params.get("params");
        }
        // 获取ABTest实验，是否走RN
        CtripABTestingManager.CtripABTestResultModel abModel = CtripABTestingManager.getInstance().getABTestResultModelByExpCode("180525_rab_bty", null);
        // B版才是走RN部分
        if (abModel != null && abModel.expVersion.equals("B")) {
            GSCRNUtil.openCRNUrl(activity, constructRNUrl(paramsStr), "");
        } else {
            // 否则跳分类H5页
            GSH5Util.goByHybirdUrl(activity, "", GSH5Url.H5_TTD_Category_AB, paramsStr);
        }
    }

    /**
     * The params string is appended verbatim after initialPage=category, so it must already be
     * encoded key=value pairs; an empty string leaves a trailing ampersand.
     */
    private static String constructRNUrl(String paramsStr) {
        // 拼接rn地址
        return String.format("/rn_destination_poi/index.main.js?CRNModuleName=rn_destination_poi&CRNType=1&initialPage=category&%s", paramsStr);
    }
}
