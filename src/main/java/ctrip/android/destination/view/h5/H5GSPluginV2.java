/*
 * JavaScript bridge that lets an H5 page inside an H5Fragment request the device location, open
 * info, POI and comment pages, share content, and switch image quality. locate runs a permission
 * check, optionally a low-precision check, then starts locating through CityModelHelper and
 * answers the page via callBackToH5 with the value of h5Pluginv2CallBack.a(). share and
 * shareCommon move to the UI thread because JavascriptInterface methods are invoked off the main
 * thread, then both funnel into shareContent, which drops rapid repeats and hands a ShareInfoModel
 * to GSCommonShareHelper. Parse errors are caught and printed rather than rethrown.
 */
package ctrip.android.destination.view.h5;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import ctrip.android.destination.view.common.GSLoadModeSwitch;
import ctrip.android.destination.view.h5.action.CommentMainAction;
import ctrip.android.destination.view.h5.action.TtdInfoAction;
import ctrip.android.destination.view.support.callback.IGSLocalCallBack;
import ctrip.android.destination.view.support.share.GSCommonShareHelper;
import ctrip.android.destination.view.support.share.ShareInfoModel;
import ctrip.android.destination.view.util.CityModelHelper;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.view.h5v2.plugin.ac;
import ctrip.android.view.h5v2.plugin.ai;
import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.base.ui.dialog.location.ILocationPermissionHandler;
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl;
import ctrip.business.citylist.CityModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class H5GSPluginV2 extends ac {

    public String TAG = "CtripGS_a";
    public H5GSPluginV2(H5Fragment h5Fragment) {
        super(h5Fragment);
    }

    /**
     * Held in a field so the nested permission listeners can reach it; they read it when they run,
     * so a later locate call replaces the callback an earlier pending one would use.
     */
    IGSLocalCallBack callBack;

    @JavascriptInterface
    public void locate(String param) {
        final ai h5Pluginv2CallBack = new ai(param);
        try {
            callBack = new IGSLocalCallBack() {
                @Override
                public void onSuccess(CityModel city, CTGeoAddress gsAddress) {
                    // Stays null if building fails, so the finally block still answers the page,
                    // with a null payload.
                    JSONObject obj = null;
                    JSONObject value = new JSONObject();
                    try {
                        obj = new JSONObject();
                        obj.put("timeout", DateUtil.getCalendarStrBySimpleDateFormat(CtripTime.getCurrentCalendar(), 14));
                        value.put("lat", "" + gsAddress.getLatitude());
                        value.put("lng", "" + gsAddress.getLongitude());
                        // Without a city only lat and lng are sent; with one, JSONObject.put
                        // replaces earlier keys, so the final cityId is city.districtID and
                        // cityName is city.cityName, not the geo address city.
                        if (city != null) {
                            value.put("province", gsAddress.province);
                            value.put("cityName", gsAddress.city);
                            value.put("cityId", 0);
                            value.put("cityId", city.districtID);
                            value.put("cityName", city.cityName);
                            value.put("subLocality", gsAddress.formattedAddress);
                            value.put("addrs", gsAddress.formattedAddress);
                            value.put("info", "");
                        }
                        obj.put("value", value);
                    } catch (Exception excp) {
                        excp.printStackTrace();
                        obj = null;
                    } finally {
                        // Runs even after an exception, so every onSuccess produces exactly one
                        // reply.
                        callBackToH5(h5Pluginv2CallBack.a(), obj);
                    }
                }

                @Override
                public void onFail(CTLocation.CTLocationFailType location) {
                    // Failure replies the same way as a build error: with a null payload.
                    callBackToH5(h5Pluginv2CallBack.a(), null);
                }
            };
            // The onHandled and onCanceled listeners are empty, so when permission is not granted
            // no reply is sent to the page.
            LocationPermissionHandlerImpl.getInstance().handleLocationPermission(h5Activity, true, new ILocationPermissionHandler.OnHandleLocationPermissionListener() {
                @Override
                public void onHandled() {

                }

                @Override
                public void onPermissionGranted() {//有权限，且系统已授权
                    // A coordinate value above 1000 takes the low-precision path, where locating
                    // starts only if noNeedOpenWifi fires; cancelling there also sends no reply.
                    if (CityModelHelper.getCoordinate() > 1000) {//低精度
                        LocationPermissionHandlerImpl.getInstance().handleLowPrecision(h5Activity, new ILocationPermissionHandler.OnHandleLowPrecisionListener() {
                            @Override
                            public void onHandled() {

                            }

                            @Override
                            public void noNeedOpenWifi() {
                                CityModelHelper.startLocating(callBack);
                            }

                            @Override
                            public void onCanceled() {

                            }
                        });
                    } else {//高精度
                        CityModelHelper.startLocating(callBack);
                    }
                }

                @Override
                public void onCanceled() {

                }

            });
        } catch (Exception excp) {
            excp.printStackTrace();
        }
    }

    @JavascriptInterface
    public void gotoInfo(String param) {
        try {
            JSONObject json = new JSONObject(param);
            // optInt returns 0 for a missing key, so both a missing id and an id of 0 fall back to
            // districtid; e.g. {"districtid":2,"type":3} yields id "2", type "3", name "".
            int id = json.optInt("id");
            if (id == 0) {
                id = json.optInt("districtid");
            }
            int type = json.optInt("type");
            String name = Uri.decode(json.optString("name"));
            // optString returns "" for a missing key, so an absent or empty name falls back to
            // districtname.
            if (name == null || name.length() == 0) {
                name = Uri.decode(json.optString("districtname"));
            }
            Map<String, String> m = new HashMap<String, String>();
            m.put("id", id + "");
            m.put("type", type + "");
            m.put("name", name);

            // Any exception here, including malformed JSON, is printed and the page is not opened.
            new TtdInfoAction().doAction(h5Activity, m);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void toPoiDetail(String param) {
        try {
            // Missing PoiId or PoiType become "0" and a missing PoiName becomes "". Only
            // JSONException is caught here.
            JSONObject json = new JSONObject(param);
            int id = json.optInt("PoiId");
            String name = Uri.decode(json.optString("PoiName"));
            int type = json.optInt("PoiType");

            Map<String, String> m = new HashMap<String, String>();
            m.put("id", id + "");
            m.put("type", type + "");
            m.put("name", name);

            TtdInfoAction.goCommentList(h5Activity, m);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void toCommentMain(String param) {
        // The param from the page is ignored; the comment main page always gets an empty map.
        HashMap<String, String> m = new HashMap<String, String>();

        CommentMainAction.goCommentMain(h5Activity, m);
    }

    @JavascriptInterface
    public void hideBottomMenu(String param) {
    }

    @JavascriptInterface
    public void share(final String param) {
        // Toasts and the share UI must run on the main thread, while this method is called from
        // the JavaScript bridge thread.
        h5Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareActUI(param);
            }

        });
    }

    @SuppressLint("ShowToast")
    private void shareActUI(String param) {
        try {
            JSONObject json = new JSONObject(param);

            // Activity shares compose their own texts: the title gets a fixed suffix, the WeChat
            // text combines time and address, and the Weibo text combines city name, title and
            // URL.
            String title = Uri.decode(json.optString("title")) + "@携程旅行客户端";
            String actTime = Uri.decode(json.optString("time"));
            String actLocation = Uri.decode(json.optString("address"));
            String wxContent = "活动时间:" + actTime + " 活动地点：" + actLocation;
            String wbContent = "#携程旅行#上的#" + Uri.decode(json.optString("cityName")) + "活动#很赞，有兴趣结伴、一起玩的小伙伴快来>>" + Uri.decode(json.optString("title")) + "@携程旅行客户端 " + Uri.decode(json.optString("url"));

            shareContent(title, wxContent, wbContent, Uri.decode(json.optString("url")), Uri.decode(json.optString("image")));
        } catch (Exception excp) {
            // Any exception, including malformed JSON, shows a short "cannot share" toast instead
            // of sharing.
            Toast.makeText(h5Activity, "无法分享", Toast.LENGTH_SHORT).show();
            excp.printStackTrace();
        }
    }

    @JavascriptInterface
    public void showBottomMenu(String param) {
    }

    @JavascriptInterface
    public void shareCommon(final String param) {
        h5Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareCommonUI(param);
            }
        });
    }

    private void shareCommonUI(String param) {
        try {
            // Unlike shareActUI, the texts are taken from the page as given, only URL-decoded;
            // missing keys become empty strings.
            JSONObject json = new JSONObject(param);

             String title=Uri.decode(json.optString("title"));
             String weixinContent=Uri.decode(json.optString("weixinContent"));
             String weiboContent=Uri.decode(json.optString("weiboContent"));
             String shareUrl=Uri.decode(json.optString("shareUrl"));
             String picUrl=Uri.decode(json.optString("picUrl"));
             shareContent(title, weixinContent, weiboContent,shareUrl,picUrl);
        } catch (Exception excp) {
            Toast.makeText(h5Activity, "无法分享", Toast.LENGTH_SHORT).show();
            excp.printStackTrace();
        }
    }

    @JavascriptInterface
    public void switchSaveTrafficMode(String param) {
        try {
            JSONObject json = new JSONObject(param);
            // The flag is inverted before setLoadMode, so useHighQualityImg true passes false; an
            // absent key leaves the current mode unchanged.
            if (json.has("useHighQualityImg")) {// useHighQualityImg：true 高画质  false 普通画质
                GSLoadModeSwitch.getInstance().setLoadMode(!json.optBoolean("useHighQualityImg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void shareContent(String title, String weixinShareContent, String sinaWeiboShareContent,String shareUrl,String picUrl) {
        // Both share paths pass through here, so a second share within the fast-double-click
        // window is silently dropped.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        ShareInfoModel shareContent = new ShareInfoModel();
        shareContent.imgUrl = picUrl;
        shareContent.title = title;
        shareContent.shareUrl = shareUrl;
        shareContent.weixinShareContent = weixinShareContent;
        shareContent.sinaWeiboShareContent = sinaWeiboShareContent;
        new GSCommonShareHelper(h5Activity, shareContent).doShare();
    }

}
