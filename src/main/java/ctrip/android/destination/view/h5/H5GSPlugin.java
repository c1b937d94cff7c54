/*
 * Exposes JavaScript-callable methods that let a hosted web page request the device location, open
 * info, POI comment and comment-main screens, trigger sharing and toggle low-traffic image
 * loading. Each method receives one string from the page, mostly parsed as JSON whose text fields
 * are URL-decoded with Uri.decode before use. Location results return asynchronously to the page
 * through callBackToH5 under the callback tag carried in the command. Both share entry points move
 * to the UI thread and funnel into shareContent, which builds a ShareInfoModel and hands it to
 * GSCommonShareHelper.
 */
package ctrip.android.destination.view.h5;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import ctrip.android.destination.view.common.GSLoadModeSwitch;
import ctrip.android.destination.view.h5.action.CommentMainAction;
import ctrip.android.destination.view.h5.action.TtdInfoAction;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.destination.view.support.share.GSCommonShareHelper;
import ctrip.android.destination.view.support.share.ShareInfoModel;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.view.h5.plugin.H5Plugin;
import ctrip.android.view.h5.plugin.H5URLCommand;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class H5GSPlugin extends H5Plugin {
    public static String TAG = "TuyueGS_a";
    public H5GSPlugin(H5Fragment h5Fragment) {
        super(h5Fragment);
    }

    @JavascriptInterface
    public void locate(String param) {
        // The command is final so the anonymous callback can read its callback tag once locating
        // finishes.
        final H5URLCommand h5urlCommand = new H5URLCommand(param);
        try {
            CityModelHelper.startLocating(new IGSLocalCallBack() {
                @Override
                public void onFail(CTLocation.CTLocationFailType failType) {
                    // A failed locate still answers the page, with a null payload, so the page's
                    // callback is not left waiting on failure.
                    H5GSPlugin.this.callBackToH5(h5urlCommand.getCallbackTagName(), null);
                }

                @Override
                public void onSucess(CityModel cityModel, CTGeoAddress geoAddress) {
                    JSONObject result = null;
                    try {
                        result = new JSONObject();
                        result.put("timeout", DateUtil.getCalendarStrBySimpleDateFormat(CtripTime.getCurrentCalendar(), 14));
                        JSONObject value = new JSONObject();
                        value.put("lat", geoAddress.getLatitude() + "");
                        value.put("lng", geoAddress.getLongitude() + "");
                        // Without a city model, value stays an empty object while result still
                        // carries the timeout field.
                        if (cityModel != null) {
                            value.put("province", geoAddress.province);
                            value.put("cityName", geoAddress.city);
                            // cityId starts at 0 and the geocoded city name is used, then both are
                            // replaced by the city model's district ID and city name.
                            value.put("cityId", 0);
                            if (cityModel != null) {
                                value.put("cityId", cityModel.districtID);
                                value.put("cityName", cityModel.cityName);
                            }
                            value.put("subLocality", geoAddress.formattedAddress);
                            value.put("addrs", geoAddress.formattedAddress);
                            value.put("info", "");
                        }
                        result.put("value", value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // a failed build reports no result to the page
                        result = null;
                    } finally {
                        // The finally block reports to the page even after a build failure,
                        // sending either the JSON or null.
                        H5GSPlugin.this.callBackToH5(h5urlCommand.getCallbackTagName(), result);
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the locate request land here, and in that case
            // the page gets no callback.
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void gotoInfo(String param) {
        try {
            JSONObject json = new JSONObject(param);
            // optInt yields 0 for a missing or non-numeric id, which triggers the districtid
            // fallback; for example {"districtid":2} gives id 2.
            int id = json.optInt("id");
            if (id == 0) {
                id = json.optInt("districtid");
            }
            int type = json.optInt("type");
            String name = Uri.decode(json.optString("name"));
            // optString gives an empty string for a missing key, so an absent name falls back to
            // districtname.
            if (name == null || name.length() == 0) {
                name = Uri.decode(json.optString("districtname"));
            }
            // All values go to TtdInfoAction as strings, so id 2 becomes "2".
            HashMap hashMap = new HashMap();
            hashMap.put("id", id + "");
            hashMap.put("type", type + "");
            hashMap.put("name", name);
            new TtdInfoAction().doAction(this.h5Activity, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void toPoiDetail(String param) {
        try {
            JSONObject json = new JSONObject(param);
            // Keys here are capitalized, unlike in gotoInfo; a missing PoiId or PoiType becomes 0.
            int poiId = json.optInt("PoiId");
            String poiName = Uri.decode(json.optString("PoiName"));
            int poiType = json.optInt("PoiType");
            HashMap hashMap = new HashMap();
            hashMap.put("poiId", poiId + "");
            hashMap.put("poiType", poiType + "");
            hashMap.put("name", poiName);
            TtdInfoAction.goCommentList(this.h5Activity, hashMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void toCommentMain(String param) {
        // The page's param is ignored and an empty map is passed.
        HashMap hashMap = new HashMap();
        CommentMainAction.goCommentMain(this.h5Activity, hashMap);
    }

    @JavascriptInterface
    public void hideBottomMenu(String param) {
    }

    @JavascriptInterface
    public void showBottomMenu(String param) {
    }

    @JavascriptInterface
    public void share(final String param) {
        // JavascriptInterface methods are invoked off the UI thread, so the share, which may show
        // a Toast and share UI, is posted to it.
        this.h5Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                H5GSPlugin.this.shareActUI(param);
            }
        });
    }

    @SuppressLint({"ShowToast"})
    private void shareActUI(String param) {
        try {
            // The page supplies raw fields and the shared texts are assembled here: the title plus
            // a fixed suffix, a time and place line for WeChat, and a longer line with city, title
            // and URL for Weibo.
            JSONObject json = new JSONObject(param);
            String title = Uri.decode(json.optString("title"));
            String time = Uri.decode(json.optString("time"));
            String address = Uri.decode(json.optString("address"));
            String image = Uri.decode(json.optString("image"));
            String url = Uri.decode(json.optString("url"));
            String cityName = Uri.decode(json.optString("cityName"));
            shareContent(title + "@途悦旅行客户端", "活动时间:" + time + " 活动地点：" + address, "#途悦青春版#上的#" + cityName + "活动#很赞，有兴趣结伴、一起玩的小伙伴快来>>" + title + "@途悦旅行客户端 " + url, url, image);
        } catch (Exception e) {
            // Any parse failure shows a short Toast with the literal message instead of sharing.
            Toast.makeText(this.h5Activity, "无法分享", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void shareCommon(final String param) {
        this.h5Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                H5GSPlugin.this.shareCommonUI(param);
            }
        });
    }

    private void shareCommonUI(String param) {
        try {
            // Unlike share, the page provides the final texts, which are only URL-decoded and
            // passed through.
            JSONObject json = new JSONObject(param);
            String title = Uri.decode(json.optString("title"));
            String weixinContent = Uri.decode(json.optString("weixinContent"));
            String weiboContent = Uri.decode(json.optString("weiboContent"));
            String shareUrl = Uri.decode(json.optString("shareUrl"));
            String picUrl = Uri.decode(json.optString("picUrl"));
            shareContent(title, weixinContent, weiboContent, shareUrl, picUrl);
        } catch (Exception e) {
            Toast.makeText(this.h5Activity, "无法分享", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void switchSaveTrafficMode(String param) {
        try {
            JSONObject json = new JSONObject(param);
            // An absent key leaves the current mode unchanged; useHighQualityImg true turns
            // less-flow mode off, while false or a non-boolean value turns it on.
            if (json.has("useHighQualityImg")) {
                GSLoadModeSwitch.getInstance().setLessFlowMode(!json.optBoolean("useHighQualityImg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void shareContent(String title, String weixinShareContent, String sinaWeiboShareContent, String shareUrl, String imgUrl) {
        // A share arriving as a fast double click is dropped, so repeated taps do not open two
        // share flows.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            ShareInfoModel shareInfoModel = new ShareInfoModel();
            shareInfoModel.imgUrl = imgUrl;
            shareInfoModel.title = title;
            shareInfoModel.shareUrl = shareUrl;
            shareInfoModel.weixinShareContent = weixinShareContent;
            shareInfoModel.sinaWeiboShareContent = sinaWeiboShareContent;
            new GSCommonShareHelper(this.h5Activity, shareInfoModel).doShare();
        }
    }
}
