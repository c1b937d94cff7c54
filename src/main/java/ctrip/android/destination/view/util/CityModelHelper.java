/*
 * Wraps the shared location manager so that a caller gets either a city model with a coordinate or
 * a failure type through one callback, and keeps a cached list of high-traffic districts in
 * preferences up to date. startLocating registers a listener whose failure hooks all route through
 * callBackByErrorMessage, which maps manager errors to CTLocation fail types. Of the success
 * hooks, only the district-resolved one reports to the caller; the others just log.
 * updateHighQuality parses the cached JSON list to find its highest version and asks the server
 * for changes when no sync is stored or more than 24 whole hours have passed. On a non-empty
 * response it applies add, replace and delete entries to the cached list, then writes the list
 * back with a new timestamp.
 */
package ctrip.android.destination.view.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.destination.library.utils.location.GSCity;
import ctrip.android.destination.library.utils.location.LocationManager;
import ctrip.android.destination.library.utils.location.latlng.LatLng;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictDataSyncResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictDataSyncModelModel;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.help.json.JsonUtil;
import ctrip.android.destination.repository.remote.old.sender.inter.ModuleManager;
import ctrip.android.destination.view.support.callback.IGSLocalCallBack;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * <p>新获取城市.</p>
 */
public class CityModelHelper {
    /**
     * Maps each known manager error to the matching CTLocation fail type; a null message and any
     * unlisted error both give onFail(null). Expects a non-null callback, since it is called here
     * without a check.
     */
    private static void callBackByErrorMessage(LocationManager.ErrorMessage message, final IGSLocalCallBack callback) {
        if (message != null) {
            switch (message) {
                case LOCATION_UN_OPEN://未开启定位权限
                    callback.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled);
                    break;
                case LOCATION_LAT_LNG_FAILURE://经纬度失败
                    callback.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate);
                    break;
                case LOCATION_TIME_OUT://定位超时
                    callback.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeTimeout);
                    break;
                case LOCATION_CTRIP_ADDRESS_FAILURE://获取地址失败
                    callback.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                    break;
                case LOCATION_CTRIP_CITY_FAILURE://获取社区城市失败
                    callback.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity);
                    break;
                default:
                    callback.onFail(null);
            }
        } else {
            callback.onFail(null);
        }
    }

    /**
     * 获取经纬度精度
     */

    public static Double getCoordinate() {

        // Returns the accuracy of the last cached coordinate, not a position; 0.0 stands for no
        // cached fix, so callers cannot tell it apart from a reported accuracy of zero.
        Double coordinate = 0.0;
        CTCoordinate2D ctCoordinate2D = CTLocationUtil.getCachedCoordinate();
        if (ctCoordinate2D != null) {
            Log.e("getCoordinate", "coordinate.accuracy" + ctCoordinate2D.accuracy);
            coordinate = ctCoordinate2D.accuracy;
        }

        return coordinate;
    }

    /**
     * 开始定位
     */
    public static void startLocating(final IGSLocalCallBack callback) {
        // The caller hears back only through the GS city success hook or through one of the
        // failure hooks; the lat/lng success and address success stages are logged and otherwise
        // ignored.
        LocationManager.instance.start(new LocationManager.CallBack() {
            @Override
            public void onLocationSuccess(LatLng latLng) {
                Log.e("LocationManager", "最终回调:CityModelHelper:onLocationSuccess");
            }

            @Override
            public void onLocationFailure(LocationManager.ErrorMessage errorMessage) {
                Log.e("LocationManager", "最终回调:CityModelHelper:onLocationFailure");
                callBackByErrorMessage(errorMessage, callback);
            }
            @Override
            public void onLocationGetAddressAndCtripCitySuccess(CTGeoAddress ctGeoAddress, CTCtripCity city) {
                Log.e("LocationManager", "最终回调:CityModelHelper:onLocationGetAddressAndCtripCitySuccess");
            }

            @Override
            public void onLocationGetAddressAndCtripCityFailure(LocationManager.ErrorMessage errorMessage) {

                Log.e("LocationManager", "最终回调:CityModelHelper:onLocationGetAddressAndCtripCityFailure");
                callBackByErrorMessage(errorMessage, callback);
            }

            @Override
            public void onLocationGetGSCitySuccess(GSCity gsCity) {
                Log.e("LocationManager", "最终回调:CityModelHelper:onLocationGetGSCitySuccess");
                // A district id of 0 is treated as no district resolved: cityModel stays null, but
                // onSuccess still fires with the coordinate, so callers must handle a null model.
                CityModel cityModel = null;
                if (gsCity.getDistrictID() != 0) {
                    cityModel = new CityModel();
                    cityModel.cityName = gsCity.getDistrictName();
                    cityModel.districtID = gsCity.getDistrictID();
                    // isInChina true gives Domestic, otherwise Global.
                    cityModel.countryEnum = gsCity.isInChina() ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
                }

                if (callback != null) {
                    // The address carries only the city name and latitude/longitude; the code
                    // relies on a new CTGeoAddress already holding a coordinate object and on
                    // gsCity having a LatLng.
                    CTGeoAddress ctGeoAddress = new CTGeoAddress();
                    ctGeoAddress.city = gsCity.getDistrictName();
                    ctGeoAddress.coordinate.latitude = gsCity.getLatLng().getLatitude();
                    ctGeoAddress.coordinate.longitude = gsCity.getLatLng().getLongitude();
                    callback.onSuccess(cityModel, ctGeoAddress);
                }

            }

            @Override
            public void onLocationGetGSCityFailure(LocationManager.ErrorMessage errorMessage) {
                Log.e("LocationManager", "最终回调:CityModelHelper:onLocationGetGSCityFailure");
                callBackByErrorMessage(errorMessage, callback);
            }
        });
    }


    /**
     * 更新高热城市
     */
    public static void updateHighQuality(final Context context) {
        PreferencesHelper sp = PreferencesHelper.getInstance(context);
        int version = 0;
        // Any failure in reading, parsing or looping over the cached list is swallowed and leaves
        // version at 0, which asks the server for everything.
        String lastData = PreferencesHelper.getInstance(context).getString("sp_dest_hcity_data");
        try {
            ArrayList<DistrictDataSyncModelModel> models = (ArrayList<DistrictDataSyncModelModel>) JsonUtil.toList(lastData, DistrictDataSyncModelModel.class);

            // version becomes the highest stored version; cached versions 3, 7 and 5 give 7, which
            // is sent as the last DataSync argument.
            for (DistrictDataSyncModelModel model : models) {
                if (version < model.version) {
                    version = model.version;
                }
            }
        } catch (Exception e) {
        }

        // A stored time of 0 means no sync has been recorded, so the request always goes out.
        long last = sp.getLong("sp_dest_hcity_uptime", 0L);
        long hour = 1000 * 60 * 60;
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long _day = (currentTime - last);
        // Integer hours must exceed 24: 30 hours gives 30 and syncs, while 24h59m gives 24 and
        // does not. A clock set back before the last sync gives a negative value and skips the
        // sync.
        boolean needGo = _day / hour > 24;
        if ((last == 0) || needGo) {
            ModuleManager.getDistrictLinkedSender().DataSync(new DataEvent() {
                                                                 @Override
                                                                 public void onSuccess(Object o) {
                                                                     handleResponse((DistrictDataSyncResponse) o);
                                                                 }

                                                                 @SuppressWarnings("unchecked")
                                                                 public void handleResponse(DistrictDataSyncResponse response) {
                                                                     // A null or empty list writes nothing and leaves the
                                                                     // stored time unchanged, so the next call syncs
                                                                     // again.
                                                                     if (response.districtList != null && response.districtList.size() > 0) {
                                                                         // Rereads the cache at response time rather than
                                                                         // reusing the outer parse.
                                                                         String lastData = PreferencesHelper.getInstance(context).getString("sp_dest_hcity_data");

                                                                         ArrayList<DistrictDataSyncModelModel> result = new ArrayList<DistrictDataSyncModelModel>();
                                                                         try {
                                                                             // If parsing throws, result keeps the empty list, so
                                                                             // the response is applied to a fresh list.
                                                                             result = (ArrayList<DistrictDataSyncModelModel>) JsonUtil.toList(lastData, DistrictDataSyncModelModel.class);
                                                                         } catch (Exception e) {
                                                                         }
                                                                         // Type 1 adds, 2 replaces and 3 deletes older
                                                                         // versions; any other type is ignored.
                                                                         for (DistrictDataSyncModelModel model : response.districtList) {
                                                                             switch (model.type) {
                                                                                 case 1://添加
                                                                                     // With nothing cached there is nothing to clash
                                                                                     // with, so the entry is appended at once.
                                                                                     if (result.size() == 0) {
                                                                                         result.add(model);
                                                                                         continue;
                                                                                     }
                                                                                     // Scans the whole list and clears needAdd on any id
                                                                                     // match; with cached ids {10, 20}, an incoming 20 is
                                                                                     // skipped and an incoming 30 is appended.
                                                                                     boolean needAdd = true;
                                                                                     for (DistrictDataSyncModelModel l : result) {
                                                                                         needAdd = (model.districtId == l.districtId) ? false : needAdd;
                                                                                     }
                                                                                     if (needAdd) {
                                                                                         result.add(model);
                                                                                     }
                                                                                     break;
                                                                                 case 2://替换已有的同一城市
                                                                                     // Removes every entry with the same id, then appends
                                                                                     // the new model once, and only if something was
                                                                                     // removed; a replace for an absent id is dropped.
                                                                                     Iterator<DistrictDataSyncModelModel> deletes = result.iterator();
                                                                                     boolean replaced = false;
                                                                                     while (deletes.hasNext()) {
                                                                                         DistrictDataSyncModelModel delete = deletes.next();
                                                                                         if (delete.districtId == model.districtId) {
                                                                                             deletes.remove();
                                                                                             replaced = true;
                                                                                         }
                                                                                     }
                                                                                     if (replaced) {
                                                                                         result.add(model);
                                                                                     }
                                                                                     break;
                                                                                 case 3://删除旧版本的同一城市
                                                                                     // Removes only entries with the same id and a
                                                                                     // strictly lower version: a cached version 4 is
                                                                                     // dropped by a delete carrying 5 but kept by one
                                                                                     // carrying 4. The delete entry itself is never
                                                                                     // stored.
                                                                                     Iterator<DistrictDataSyncModelModel> update = result.iterator();
                                                                                     while (update.hasNext()) {
                                                                                         DistrictDataSyncModelModel delete = update.next();
                                                                                         if (delete.districtId == model.districtId && delete.version < model.version) {
                                                                                             update.remove();
                                                                                         }
                                                                                     }
                                                                                     break;
                                                                             }
                                                                         }
                                                                         // Cache and timestamp are written together, and only
                                                                         // on a non-empty response, so the 24-hour gate
                                                                         // restarts only after changes are applied.
                                                                         PreferencesHelper.getInstance(context).putString("sp_dest_hcity_data", JsonUtil.toJsonString(result));

                                                                         long current = Calendar.getInstance().getTimeInMillis();
                                                                         PreferencesHelper.getInstance(context).putLong("sp_dest_hcity_uptime", current);
                                                                     }

                                                                 }

                                                                 @Override
                                                                 public void onFail(int status, ResponseModel responseModel) {
                                                                     // Shows the server's error text as a short toast;
                                                                     // the timestamp is not updated, so the next call
                                                                     // retries.
                                                                     Toast.makeText(context, responseModel.getErrorInfo(), Toast.LENGTH_SHORT).show();
                                                                 }

                                                             }

                    , 1, version);
        }
    }
}
