/*
 * Static helpers that open local hybrid pages or H5 containers, join strings, and hand a
 * back-navigation message to H5. The goByUrl overloads chain down to the five-argument one. Each
 * URL-opening method except the hybrid ones first offers scheme-bearing URLs to
 * IntentHandlerUtil.isJumpByUrl and opens the H5 container only when that returns false.
 * backToH5WithMessage builds a command JSON, parses it with H5URLCommand and leaves the result in
 * a static field of H5Global for the H5 side to read.
 */
package ctrip.android.destination.view.h5;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.view.h5.plugin.H5URLCommand;
import ctrip.android.view.h5.util.H5Global;
import ctrip.business.schema.IntentHandlerUtil;
import ctrip.foundation.util.StringUtil;

public class GSH5Util {

    static void goByHybirdUrl(Activity activity, String bundle, String module) {
        CtripH5Manager.goToLocalHybridPage(activity, bundle, module);
    }

    /**
     * When urlparam is non-empty, module is used as a format pattern, e.g. "page?id=%s" with 42
     * gives "page?id=42". This overload passes module before bundle to goToLocalHybridPage, the
     * reverse of the Activity overload's order.
     */
    public static void goByHybirdUrl(Context activity, String bundle, String module, Object... urlparam) {
        if (urlparam.length > 0) {
            module = String.format(module, urlparam);
        }
        CtripH5Manager.goToLocalHybridPage(activity, module, bundle);
    }

    public static void goByUrl(Activity activity, String url, String title){
        goByUrl(activity, url, title, true);
    }

    public static void goByUrl(Activity activity, String url, String title, boolean generateUrl){
        goByUrl(activity, url, title, generateUrl, true);
    }

    public static void goByUrlByContext(@NonNull Context context, @NonNull String url){
        // The URL is decoded before parsing so a percent-encoded scheme is still detected; URLs
        // without a scheme always go to the H5 container, and scheme URLs stop here when
        // isJumpByUrl returns true.
        boolean isOutScheme = Uri.parse(Uri.decode(url)).getScheme()!=null;
        if(isOutScheme&&IntentHandlerUtil.isJumpByUrl(url))return;
        CtripH5Manager.goToH5AdvContainer(context, url, "", null, false);
    }

    public static void goByUrl(Activity activity, String url, String title, boolean generateUrl, boolean canResize) {
        if (activity == null) {
            return;
        }
        boolean isOutScheme = Uri.parse(Uri.decode(url)).getScheme()!=null;
        if(isOutScheme&&IntentHandlerUtil.isJumpByUrl(url))return;
        CtripH5Manager.goToH5AdvContainer(activity, url, title, null,false);
    }

    public static void goByUrl2(Activity activity, String url, String title, String orientation , boolean generateUrl, boolean canResize) {
        if (activity == null) {
            return;
        }
        boolean isOutScheme = Uri.parse(Uri.decode(url)).getScheme()!=null;
        if(isOutScheme&&IntentHandlerUtil.isJumpByUrl(url))return;
        CtripH5Manager.goToH5AdvContainer(activity, url, title, orientation,generateUrl,canResize);
    }

    public static String connectParamWithPre(String preString, String... keyParam){
        StringBuilder sb = new StringBuilder();
        String prePre = "";
        for(int i = 0; i< keyParam.length; i++){
            // The separator is skipped before any element that follows an empty previous element,
            // not only the first, e.g. ("&", "a", "", "b") gives "a&" then "a&b". No keyParam
            // gives "".
            if(StringUtil.emptyOrNull(prePre)){
                sb.append(keyParam[i]);
            }else{
                sb.append(preString);
                sb.append(keyParam[i]);
            }
            prePre = keyParam[i];
        }
        return sb.toString();
    }

    public static void backToH5WithMessage(JSONObject param, String source) {
        // 对h5返回解析 source为空的时候默认设为native
        if (source.equals("")) {
            source = "native";
        }
        // 组装回调json串，解析后保存到全局供h5页面读取
        JSONObject jsonObject = new JSONObject();
        // The payload is nested as {data, from} under callbackString, alongside the service,
        // action and tag name fields.
        JSONObject callBackObject = new JSONObject();
        callBackObject.put("data", param);
        callBackObject.put("from", source);
        jsonObject.put("callbackString", callBackObject);
        jsonObject.put("service", "Util");
        jsonObject.put("action", "backToLast");
        jsonObject.put("callback_tagname", "back_to_last_page");
        String h5Url = jsonObject.toString();
        // The JSON is serialized and reparsed through H5URLCommand so the stored value is exactly
        // the callbackString that command reads from its arguments.
        H5URLCommand h5URLCommand = new H5URLCommand(h5Url);
        org.json.JSONObject callbackjson = h5URLCommand.getArgumentsDict();

        if (callbackjson != null) {
            String callbackString = callbackjson.optString("callbackString", "");
            // A static global, so each call replaces any value a previous call left.
            H5Global.h5WebViewCallbackString = callbackString;
        }
    }

}
