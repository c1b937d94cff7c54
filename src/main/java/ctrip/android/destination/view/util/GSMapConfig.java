/*
 * Reads map settings cached in PreferencesHelper. getMapType parses the string stored under
 * CONFIG_OUT or CONFIG_IN into an int. getHotelMapEnable returns the cached HOTELMAP flag at once
 * and also fires a request whose success rewrites that flag, so a fresh server value only shows up
 * on a later call.
 */
package ctrip.android.destination.view.util;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.HotelMapEnabledResponse;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.repository.remote.old.sender.inter.ModuleManager;
import ctrip.base.component.CtripBaseApplication;

public class GSMapConfig {

    /**
     * 获取地图类型，读取失败时返回 0
     *
     * @param isAboard 境内外：true:境外；false:境内
     */
    public static int getMapType(boolean isAboard) {
        int mapType = 0;
        try {
            PreferencesHelper instance = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
            // An absent or non-numeric stored string makes parseInt throw, and the catch below
            // keeps mapType at 0.
            mapType = isAboard ? Integer.parseInt(instance.getString("CONFIG_OUT")) : Integer.parseInt(instance.getString("CONFIG_IN"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapType;
    }

    /**
     * 酒店地图是否开启（返回缓存值，并异步刷新缓存）
     */
    @Deprecated
    public static boolean getHotelMapEnable() {
        // The flag is read before the request is sent, and with nothing cached it is false.
        boolean isHotelMapEnable = PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).getBoolean("HOTELMAP", false);
        try {
            ModuleManager.getDistrictLinkedSender().getHotelMapEnabled(new DataEvent() {
                @Override
                public void onSuccess(Object data) {
                    // The response is cast to HotelMapEnabledResponse. Writing the flag here
                    // updates the cache for the next call, not the value this call returns.
                    saveHotelMapEnabled((HotelMapEnabledResponse) data);
                }

                // On failure the cached flag is left as it was.
                @Override
                public void onFail(int errNo, ResponseModel errDesc) {
                }

                public void saveHotelMapEnabled(HotelMapEnabledResponse model) {
                    PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putBoolean("HOTELMAP", model.hotelMapEnabled);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isHotelMapEnable;
    }
}
