/*
 * Routes requests to show points of interest on a map. goTo checks the caller and source, then
 * opens either GSGlobalMapActivity's Baidu entry or its Google map entry. The open* helpers turn
 * DestinationOverLay lists into GlobalPoiEntity points and choose a source name through fromPageOf
 * before calling goTo. A separate path, beginLocating, gets the user's position, either from the
 * cache or by locating behind a progress dialog, and then goToH5 opens a hybrid page whose URL
 * carries the points as encoded JSON. The dialog is one static field shared by showProcessView and
 * removeProcessView, so at most one is up at a time.
 */
package ctrip.android.destination.view.poi.list.globalmap;

import android.app.Activity;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;

import java.util.ArrayList;

public class GSMapEntrance {

    private final static String TAG = "GSMapEntrance";

    /**
     * Static, so it outlives the activity that showed it. removeProcessView must run on every
     * locating outcome, or later showProcessView calls return early and no new dialog appears.
     */
    private static CtripProcessDialogFragment mProcessDialog;


    /**
     * @param activity          必填
     * @param pois              必填
     * @param isUsingGoogleMap  false时使用百度地图，true时使用GoogleMap
     * @param selectedItemIndex 选择的标记位置
     * @param showCardView      是否显示底部pager
     * @param from              入口来源，不能为空
     * @param isShowRecentView  是否显示footer的最近游览poi
     * @param isShowSearch      是否显示底部searchbar
     * @param type              页面入口poi类型
     */
    @SuppressWarnings("deprecation")
    public static void goTo(@NonNull Activity activity, @NonNull ArrayList<GlobalPoiEntity> pois,
                            boolean isUsingGoogleMap, int selectedItemIndex, boolean showCardView, @NonNull String
                                    from, boolean isShowRecentView, boolean isShowSearch, PoiType type) {

        // A rejected call only logs and returns, so the caller sees nothing open and gets no error
        // back.
        if (Checker.needBreak(activity) || TextUtils.isEmpty(from)) {
            LogUtil.e(TAG, "请务必设置 正确的数据，否则不接受请求");
            return;
        }

        // Only the entry point differs between the branches; the remaining arguments go through
        // unchanged, apart from the fixed false in third place.
        if (!isUsingGoogleMap) {//国内
            GSGlobalMapActivity.goTo(activity, pois, false, selectedItemIndex, showCardView, from,
                    isShowRecentView, isShowSearch);
        } else {//国外
            GSGlobalMapActivity.goToGoogleMap(activity, pois, false, selectedItemIndex, showCardView, from,
                    isShowRecentView, isShowSearch);
        }
    }

    /**
     * Opens the map on the given points (a transport hub's detail page gives its one point), the
     * first one picked. Coordinates are GCJ-02 text; text that does not parse counts as 0. The
     * address, traffic text and district that the older list map showed beside the point have no
     * place on this map.
     */
    public static void openMapWithInfo(Activity activity, ArrayList<DestinationOverLay> overlays, PoiType type,
                                       String address, String trafficInfo, boolean isInChina, int districtId) {
        // Uses the transport source whatever the type, unlike openPoiMap and openListMap, which
        // map the type through fromPageOf. An isInChina of false switches to the Google map.
        goTo(activity, toPoiEntities(overlays, type, isInChina), !isInChina, 0, false,
                GSGlobalMapActivity.MAP_TYPE_TRANSPORT, false, false, type);
    }

    /**
     * Opens the detail map of one POI (the first of the list) in the POI's district; the map's
     * source is the POI's type. The address and traffic text have no place on this map.
     */
    public static void openPoiMap(Activity activity, ArrayList<DestinationOverLay> overlays, PoiType type,
                                  String address, String trafficInfo, boolean isInChina, int districtId) {
        // Differs from openListMap only in passing true for showCardView, so the bottom card pager
        // appears.
        goTo(activity, toPoiEntities(overlays, type, isInChina), !isInChina, districtId, true, fromPageOf(type),
                false, false, type);
    }

    /** Opens the list map of the given POIs of one type in a district. */
    public static void openListMap(Activity activity, ArrayList<DestinationOverLay> overlays, PoiType type,
                                   boolean isInChina, int districtId) {
        goTo(activity, toPoiEntities(overlays, type, isInChina), !isInChina, districtId, false, fromPageOf(type),
                false, false, type);
    }

    /** The map's source name for a POI type: its list's name, transport for every hub. */
    private static String fromPageOf(PoiType type) {
        // The explicit null check is needed because a switch on a null enum throws
        // NullPointerException; null gets the same sight source as the default branch.
        if (type == null) {
            return GSGlobalMapActivity.MAP_TYPE_SIGHT;
        }
        switch (type) {
            case HOTEL:
                return GSGlobalMapActivity.MAP_TYPE_HOTEL;
            case FUNNY:
                return GSGlobalMapActivity.MAP_TYPE_FUNNY;
            case RESTAURANT:
            case FOOD:
                return GSGlobalMapActivity.MAP_TYPE_RESTAURANT;
            case SHOPPING:
                return GSGlobalMapActivity.MAP_TYPE_SHOPPING;
            case TRANSPORT:
            case AIRPORT:
            case FLIGHT:
            case SHIP:
            case TRAIN:
            case BUS:
                return GSGlobalMapActivity.MAP_TYPE_TRANSPORT;
            default:
                return GSGlobalMapActivity.MAP_TYPE_SIGHT;
        }
    }

    /** The overlays as map points, their GCJ-02 text read as both the Mars and the Google pair. */
    private static ArrayList<GlobalPoiEntity> toPoiEntities(ArrayList<DestinationOverLay> overlays, PoiType type,
                                                            boolean isInChina) {
        ArrayList<GlobalPoiEntity> pois = new ArrayList<>();
        // One point per overlay, in order, so index 0 in goTo is the first overlay. An empty list
        // gives an empty point list that still reaches goTo.
        for (DestinationOverLay overlay : overlays) {
            double lat = 0;
            double lon = 0;
            // A failed parse leaves 0 for any value not yet read; for example, latitude "22.5"
            // with an unparseable longitude yields 22.5 and 0.
            try {
                lat = Double.parseDouble(overlay.latitude);
                lon = Double.parseDouble(overlay.longitude);
            } catch (Exception e) {
            }
            // Same argument order as the point built in AskWayActivity, but with 0 comments, a 0
            // recommend flag and an empty cover image. isInChina and its negation fill the two
            // region flags.
            pois.add(new GlobalPoiEntity(overlay.itemID, overlay.itemName, type, overlay.score, 0, 0,
                    overlay.newPrice, "", false, isInChina, !isInChina, lat, lon, lat, lon));
        }
        return pois;
    }

    public static void goToFromSchedule(@NonNull Activity activity, boolean isUsingGoogleMap, int selectedItemIndex,
                                        ArrayList<GlobalPoiEntity> pois) {
        goTo(activity, pois, isUsingGoogleMap, 0, false, "schedule", false, false, null);
    }

    private static void showProcessView(FragmentActivity activity) {
        // A dialog that is already showing is kept, so overlapping locate requests share one
        // dialog.
        if (mProcessDialog != null) return;
        mProcessDialog = new CtripProcessDialogFragment();
        mProcessDialog.setContentTxt("正在定位...");
        mProcessDialog.setSpaceable(false);
        mProcessDialog.setCancleable(false);
        mProcessDialog.setBussinessCancelable(true);
        mProcessDialog.setmBussinessCode("");
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(mProcessDialog, "CtripProcessDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void removeProcessView() {
        if (mProcessDialog != null) {
            mProcessDialog.dismiss();
            // Clearing the field lets the next showProcessView build a fresh dialog.
            mProcessDialog = null;
        }
    }

    public static void beginLocating(FragmentActivity activity, final ArrayList<GlobalPoiEntity> list,
                                     final PoiType type, final int index, final boolean isSingleton, final String
                                             source) {

        // There are four outcomes. A cached position goes straight to the H5 map. With locating
        // enabled, being offline sends empty coordinates; otherwise the method waits for a live
        // fix. With locating disabled and nothing cached, nothing opens.
        double pLatitude = CityModelHelper.getCachedLatitude();
        double pLongitude = CityModelHelper.getCachedLongitude();

        // Either coordinate being exactly 0 counts as no cached position, so a cached point at
        // latitude 0 also triggers fresh locating.
        if (pLatitude != 0 && pLongitude != 0) {
            goToH5(activity, list, type, index, isSingleton, String.valueOf(pLatitude), String.valueOf(pLongitude),
                    source);
        } else if (CityModelHelper.isGetLocationEnable()) {

            // When offline, empty lat and lon strings are sent instead of starting a locate.
            if (!NetworkStateUtil.checkNetworkState()) {
                goToH5(activity, list, type, index, isSingleton, "", "", source);
                return;
            }

            showProcessView(activity);

            CityModelHelper.startLocating(new IGSLocalCallBack() {
                @Override
                public void onSucess(CityModel cityModel, CTGeoAddress ctGeoAddress) {

                    // A success without a usable cache opens nothing, but the dialog is still
                    // removed so the screen is not left blocked.
                    if (CityModelHelper.isLocationCacheAvailable()) {
                        String[] latAndLng = new String[2];
                        latAndLng[0] = String.valueOf(CityModelHelper.getCachedLatitude());
                        latAndLng[1] = String.valueOf(CityModelHelper.getCachedLongitude());
                        goToH5(activity, list, type, index, isSingleton, latAndLng[0], latAndLng[1], source);
                    }

                    removeProcessView();
                }

                @Override
                public void onFail(CTLocation.CTLocationFailType ctLocationFailType) {
                    // A failure still opens the map, with empty coordinates, and then removes the
                    // dialog.
                    goToH5(activity, list, type, index, isSingleton, "", "", source);
                    removeProcessView();
                }
            });
        }
    }

    private static void goToH5(Activity activity, ArrayList<GlobalPoiEntity> list, PoiType type,
                               int index, boolean isSingleton, String lat, String lon, String
                                       source) {
        // A null or empty list opens nothing; the calls below read list.get(0).
        if (list == null || list.size() <= 0) return;
        // The default source is detail for one point and list for many, and the three known
        // sources override it. For example, "strategy" with one point gives "mutipoi", while
        // "schedule" gives "schedule" either way.
        String mapSource = (isSingleton ? "detail" : "list");

        if ("dest_travel_before".equals(source) || "dest_traveling".equals(source)) {
            mapSource = "destination";
        } else if ("strategy".equals(source)) {
            mapSource = "mutipoi";
        } else if ("schedule".equals(source)) {
            mapSource = "schedule";
        }

        String url = GSH5Url.getMapListUrl(index, PoiType.parsePoiTypeOfMap(type), lat, lon, mapSource);

        // The schedule page takes its points in a points parameter built by the schedule JSON
        // methods; every other source gets a list parameter. Uri.encode keeps the JSON's braces,
        // quotes and commas from breaking the query string.
        if ("schedule".equals(mapSource)) {
            if (isSingleton)
                url = url + "&points=" + Uri.encode(list.get(0).toJsonStringToH5FromSchedule().toString());
            else
                url = url + "&points=" + Uri.encode(GlobalPoiEntity.toPoiListJsonArrayFromSchedule(list).toString());
        } else {
            if (isSingleton)
                url = url + "&list=" + Uri.encode(list.get(0).toJsonStringToH5().toString());
            else
                url = url + "&list=" + Uri.encode(GlobalPoiEntity.toPoiListJsonArray(list).toString());
        }

        GSH5Util.goByHybirdUrl(activity, "", url);

    }

}
