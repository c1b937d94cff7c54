/*
 * Answers bus actions for pocket guides: a count of downloaded guides, or opening a district's
 * contents or one page of its guide. Contents go through ToWikiAction with a query built from the
 * Bundle. A page goes through openPage, which reads the guide from the device or asks the server
 * for its address and downloads its JSON. Both page paths meet in showPage, which loads the guide
 * into the shared GSStrategyBus and then opens the detail screen at the chosen page. Failures
 * along the way end in a toast.
 */
package ctrip.android.destination.view.strategy;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import ctrip.android.destination.business.districtEx.CyWikiInfoByDistrictIdResponse;
import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.h5.action.ToWikiAction;
import ctrip.android.destination.view.strategy.detail.GSStrategyDetailActivity;
import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.strategy.model.entity.OneCategoryEntity;
import ctrip.android.destination.view.strategy.model.entity.OnePageEntity;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.util.GSOkHttpClient;
import ctrip.android.destination.view.util.handler.GSResponseListener;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.bus.BusObject;
import ctrip.business.viewmodel.ResponseModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * The pocket guides' bus object (bus name "destinationstrategy"): each action opens the guide
 * screen it is named after, with the district's ids in the Bundle passed as the first parameter.
 * Actions whose screen this module does not hold (GSStrategyLightFragment,
 * ToStrategyFromSearchAction) answer null.
 */
public class DestinationStrategyBusObject extends BusObject {

    public DestinationStrategyBusObject(String host) {
        super(host);
    }

    @Override
    public Object doDataJob(Context context, String action, Object... params) {
        // Params without a Bundle first give an empty Bundle, whose getInt answers 0 for every
        // key. Missing ids therefore arrive as district 0 or page 0.
        Bundle args = params != null && params.length > 0 && params[0] instanceof Bundle ? (Bundle) params[0] : new Bundle();
        // Actions match ignoring case. The count action returns an Integer, and every other action
        // returns null, unknown ones included.
        if ("destinationstrategy/GSStrategyUtil".equalsIgnoreCase(action)) {
            // How many guides are fully on the device.
            return GSStrategyUtil.getAllLoadStrategyList().size();
        } else if ("destinationstrategy/GSStrategyContentsFragment".equalsIgnoreCase(action)) {
            // The context must be an Activity on the opening actions, or the cast throws
            // ClassCastException.
            openContents((Activity) context, args.getInt("districtId"), null);
        } else if ("destinationstrategy/GSToWikiAction".equalsIgnoreCase(action)) {
            // The category type is never null on this path: an absent key becomes "0", so
            // categorytype is always sent.
            openContents((Activity) context, args.getInt("cyDestId"), String.valueOf(args.getInt("categoryType")));
        } else if ("destinationstrategy/GSStrategyDetailActivity".equalsIgnoreCase(action)) {
            openPage((Activity) context, args.getInt("districtId"), args.getInt("pageId"));
        }
        return null;
    }

    /** A district's guide contents, found as the toWikiDetail route finds them. */
    private static void openContents(Activity activity, int districtId, String categoryType) {
        Map<String, String> query = new HashMap<>();
        query.put("cyDestId", String.valueOf(districtId));
        // Null only from the contents action, which then sends cyDestId alone.
        if (categoryType != null) {
            query.put("categorytype", categoryType);
        }
        new ToWikiAction().doAction(activity, query);
    }

    /**
     * One page of a district's guide: the guide is read from the device when it was downloaded,
     * otherwise its address is asked for and its JSON fetched; then the page with that id opens
     * (the first page when there is none).
     */
    private static void openPage(final Activity activity, final int districtId, final int pageId) {
        // A guide found on the device skips the network and is read through its stored JSON
        // address.
        GSStrategyModel local = GSStrategyUtil.getLoadStrategyById(districtId);
        if (local != null) {
            showPage(activity, GSStrategyUtil.readJsonUrlToArray(districtId + "", local.JsonUrl), districtId, local.NameZhCn,
                    local.goodCount, local.JsonUrl, local.ImageUrl, pageId);
            return;
        }
        // The request takes a list of wrapped ids; only this district's is sent.
        BaseInt10Model key = new BaseInt10Model();
        key.intValue = districtId;
        ArrayList<BaseInt10Model> keys = new ArrayList<>();
        keys.add(key);
        DestinationSender.getInstance().cyWikiInfoByDistrictIdRequest(new ResponseCallback<CyWikiInfoByDistrictIdResponse>() {
            @Override
            public void onSuccess(CyWikiInfoByDistrictIdResponse response) {
                if (response == null || response.cyWikiDatasList.isEmpty()) {
                    CommonUtil.showToast("口袋攻略加载失败");
                    return;
                }
                // Only the first wiki record of the response is used.
                final CyWikiDataModel wiki = response.cyWikiDatasList.get(0);
                // The address arrives encoded. Its decoded form is both fetched and handed on to
                // the bus.
                final String jsonUrl = Uri.decode(wiki.jsonUrl);
                // A file in the guide cache, named from the decoded address, goes with the
                // request.
                File file = new File(GSStrategyUtil.getCacheFilePath() + GSStrategyUtil.getImageFileNameForMd5(jsonUrl));
                GSOkHttpClient.requestAsync(jsonUrl, file, new GSResponseListener() {
                    @Override
                    protected void onResponse(Object body) {
                        JSONArray array = null;
                        try {
                            // A null body, or text that is not a JSON array, leaves array null,
                            // which showPage turns into the failure toast.
                            array = body == null ? null : new JSONArray((String) body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showPage(activity, array, districtId, Uri.decode(wiki.name.replace("口袋攻略", "")), wiki.goodCount, jsonUrl,
                                Uri.decode(wiki.imgUrl), pageId);
                    }
                });
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                CommonUtil.showToast("口袋攻略加载失败");
            }
        }, keys);
    }

    /** Puts the guide on GSStrategyBus, as its contents page does, and opens the page. */
    private static void showPage(Activity activity, JSONArray guide, int districtId, String name, int goodCount, String jsonUrl,
            String imageUrl, int pageId) {
        // The local and network paths both end here. A guide that could not be read or parsed
        // gives the same failure toast.
        if (guide == null) {
            CommonUtil.showToast("口袋攻略加载失败");
            return;
        }
        ArrayList<OneCategoryEntity> categories = GSStrategyHelper.formatJson(guide);
        GSStrategyBus bus = GSStrategyBus.getInstance();
        bus.reset();
        // Whether the guide is overseas comes from its first category. A guide with no categories
        // counts as not overseas.
        bus.initWithGSStrategyContentsFragmentInit(categories, districtId, name, goodCount, false, jsonUrl, imageUrl, -1,
                categories.size() > 0 && categories.get(0).IsOverSeas);
        ArrayList<OnePageEntity> pages = bus.getAllPages();
        // Without a page of that id, the first page opens. For example, pageId 0 from a missing
        // key opens index 0 unless some page has id 0.
        int index = 0;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).onePageId == pageId) {
                index = i;
                break;
            }
        }
        // An empty guide still opens the detail screen, at index 0 with an empty title.
        GSStrategyDetailActivity.goTo(activity, index, pages.isEmpty() ? "" : pages.get(index).title);
    }

    @Override
    public Object doURLJob(Context context, String url) {
        // URL jobs are not handled: they answer null, and the async jobs below never call their
        // listener.
        return null;
    }

    @Override
    public void doAsyncDataJob(Context context, String action, AsyncCallResultListener listener, Object... params) {
    }

    @Override
    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener listener) {
    }
}
