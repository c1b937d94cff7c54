/*
 * A lazily created singleton maps request keys to an Env built from three base URLs: test, UAT and
 * production. getUrl picks one of them each time it is called, based on whether the app runs as a
 * test build and on a stored environment setting.
 */
package ctrip.android.destination.view.vacation;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CtripConfig;

import java.util.HashMap;

public class RequestConfig {
    private static RequestConfig instance;


    public HashMap<String, Env> envs = new HashMap<String, Env>();

    private RequestConfig() {

        // FAT test environment
        String qaUrl = "http://gateway.fws.test.example/restapi/soa2/";

        // UAT environment
        String uatUrl = "https://gateway.uat.test.example/restapi/soa2/";

        // production environment
        String prodUrl = "https://sec-m.example/restapi/soa2/";


        // Each key reuses the same service path, appended to the three base URLs in the same
        // order.
        envs.put("index_map", new Env(qaUrl + "11372/VtmImGetNearbyUserList.json", uatUrl + "11372/VtmImGetNearbyUserList.json", prodUrl + "11372/VtmImGetNearbyUserList.json"));

        envs.put("index_status", new Env(qaUrl+"11372/VtmImHomeGetLbsStatus.json",uatUrl+"11372/VtmImHomeGetLbsStatus.json",prodUrl+"11372/VtmImHomeGetLbsStatus.json"));
    }

    /**
     * Being synchronized makes concurrent first calls create only one instance.
     */
    public static synchronized RequestConfig getInstance() {
        if (instance == null) {
            instance = new RequestConfig();
        }
        return instance;
    }

    /**
     * 根据网络请求返回对应环境的url
     */
    public String getUrl(String key) {
        // Only test builds read "envType" from the "ConfigSetting" preferences, defaulting to
        // "UAT". Any value other than "FAT" or "UAT" falls through to the production URL.
        boolean isTestEvn = CtripConfig.isTestEnv();
        String envType = "";
        if (isTestEvn) {

            Context ctx = BusinessController.getApplication();
            SharedPreferences mPref = ctx.getSharedPreferences("ConfigSetting",
                    Context.MODE_PRIVATE);
            envType = mPref.getString("envType", "UAT");
            if (envType.equals("FAT")) {
                return envs.get(key).fatUrl;
            } else if (envType.equals("UAT")) {
                return envs.get(key).uatUrl;
            }
        }

        // An unknown key gives null from envs.get, so reading a field here throws
        // NullPointerException.
        return envs.get(key).prodUrl;

    }


}
