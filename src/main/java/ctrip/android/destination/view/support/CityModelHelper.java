/*
 * Answers location questions for the destination screens: whether locating is possible, the
 * current city, its district id, whether it is overseas, and its coordinates. Answers come from
 * two sources, the location library's cached geo-address and a fallback city and address stored in
 * CacheStore under the group "cacheCityModel". Most getters call startLocating(null) when the
 * library has no cached address and then read whatever is cached at that moment, so an early call
 * can return a fallback or default value while locating runs asynchronously. startLocating turns a
 * coordinate or geo-address into a city through a near-city search, writes the result to
 * CacheStore, sets the boot-location flag and reports to an optional callback. The file also keeps
 * a preferences-stored list of high-quality-service districts, merged from a server sync when the
 * last sync is older than 24 whole hours.
 */
package ctrip.android.destination.view.support;

import android.content.Context;
import android.widget.Toast;

import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.business.districtEx.DistrictDataSyncResponse;
import ctrip.android.destination.business.districtEx.DistrictNearCitySearchResponse;
import ctrip.android.destination.business.districtEx.model.CityItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictDataSyncModelModel;
import ctrip.android.destination.sender.destination.cache.CacheStore;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.help.json.JsonUtil;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.business.controller.BusinessController;
import ctrip.business.database.VacationDBUtils;
import ctrip.business.database.model.VacationDBTypeEnum;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.position.CtripCityModelUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class CityModelHelper {
    // 坐标无效时的值
    public static final double LATITUDE_AND_LONGITUDE_INVALID_VALUE = -360;
    /**
     * Created lazily on the first startLocating call and reused by every later call.
     */
    static CTLocationManager ctManager;
    /**
     * Refreshed from CacheStore by the getters but never cleared, so a read that finds nothing in
     * CacheStore still sees the value from an earlier read.
     */
    static CityModel cacheCityModel;
    /**
     * Same lifetime as cacheCityModel, but read from the "cacheAddress" key; the coordinate
     * getters and getCacheAddress prefer it over the library cache.
     */
    static CTGeoAddress cacheAddress;

    /**
     * 是否能获取定位 GPS 或网络 其一可用
     */
    public static boolean isGetLocationEnable() {
        // Any exception from either check leaves this false.
        boolean isEnable = false;
        try {
            boolean isGPSEnable = CTLocationUtil.isLocationFeatureEnabled(BusinessController.getApplication()
                    .getApplicationContext());
            boolean isNetworkEnable = NetworkStateUtil.checkNetworkState();

            // One source is enough, e.g. location services off but network on gives true.
            isEnable = isGPSEnable || isNetworkEnable ? true : false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isEnable;
    }

    /**
     * 定位缓存可用
     */
    public static boolean isLocationCacheAvailable() {
        // 坐标无效是不可用
        if (CTLocationUtil.getCachedGeoAddress() == null) {
            return false;
        }

        // An address alone is not enough: a cached latitude of 0 or -1 makes the cache unusable
        // even when an address exists.
        return isAvailableCoordinate(CTLocationUtil.getCachedLatitude(), CTLocationUtil.getCachedLongitude());
    }

    public static boolean isInChina() {
        if (isLocationCacheAvailable()) {
            CTCountryType countryType = CTLocationUtil.getCachedCountryType();
            // Only Domestic counts; when the cache is unusable the answer is false rather than
            // unknown.
            if (CTCountryType.Domestic == countryType)
                return true;
        }

        return false;
    }

    public static CTCountryType getCountryInfo() {
        // UNKNOWN is returned whenever the location cache is unusable.
        CTCountryType cachedCountryInfo = CTCountryType.UNKNOWN;
        if (isLocationCacheAvailable()) {
            cachedCountryInfo = CTLocationUtil.getCachedCountryType();
        }
        return cachedCountryInfo;
    }

    /**
     * 本地城市
     */
    public static boolean isLocalCity(CityModel city) {
        String selectCity = "";
        if (CTLocationUtil.getCachedGeoAddress() == null) {
            // Locating is asynchronous and its result is not awaited, so this call still reads the
            // old caches.
            startLocating(null);
        }
        // 缓存可用时使用缓存
        if (!isLocationCacheAvailable()) {
            // Without a usable library cache, the city last saved by startLocating is the
            // fallback.
            if (CacheStore.get("cacheCityModel", "cacheCityModel") != null) {
                cacheCityModel = (CityModel) CacheStore.get("cacheCityModel", "cacheCityModel");

                selectCity = cacheCityModel.cityName;
            }
        } else {
            selectCity = CTLocationUtil.getCachedGeoAddress().city;
        }

        // Cities are compared by exact name; a null city or a null cached name gives false.
        return (city == null || selectCity == null) ? false : city.cityName.equals(selectCity) ? true : false;
    }

    /**
     * 坐标是否可用
     * -1,0
     */
    public static boolean isAvailableCoordinate(double latitude, double longitude) {
        // A coordinate is rejected when it is exactly 0, -1 or the invalid marker -360. Any other
        // value is accepted.
        if (latitude == 0 || latitude == -1 || longitude == 0 || longitude == -1
                || latitude == LATITUDE_AND_LONGITUDE_INVALID_VALUE
                || longitude == LATITUDE_AND_LONGITUDE_INVALID_VALUE) {
            // One bad component is enough: (0, 121.5) is rejected although the longitude alone
            // would pass.
            return false;
        }
        // 坐标无效是不可用
        return true;
    }

    /**
     * 获取本地区域id
     */
    public static int getLocalDistrictId() {
        if (CTLocationUtil.getCachedGeoAddress() == null) {
            startLocating(null);
        }

        // Copied into the static field only when present; otherwise the field keeps any earlier
        // value.
        if (CacheStore.get("cacheCityModel", "cacheCityModel") != null) {
            cacheCityModel = (CityModel) CacheStore.get("cacheCityModel", "cacheCityModel");
        }

        // 0 is the result when no district can be found.
        int districtId = 0;
        // The CacheStore city is used only when the library cache is unusable; a usable cache
        // takes priority.
        if (!isLocationCacheAvailable()) {
            if (cacheCityModel != null)
                districtId = cacheCityModel.districtID;
        } else {
            // getCacheAddress can return null, and in that case no city is looked up.
            CTGeoAddress cachedAddr = getCacheAddress();
            CityModel city = cachedAddr == null ? null : DestinationDBUtils.getCityByName(cachedAddr.city);
            // The name is looked up in the destination database; no match gives 0.
            districtId = city == null ? 0 : city.districtID;
        }

        return districtId;
    }

    /**
     * 境外
     */
    public static boolean isGlobal(CityModel city) {
        // city is dereferenced, so it must not be null; any value other than Global gives false.
        return city.countryEnum == CityModel.CountryEnum.Global;
    }

    /**
     * 当前位置是否是境外
     */
    public static boolean isCurrentGlobal() {
        if (CTLocationUtil.getCachedGeoAddress() == null) {
            startLocating(null);
        }

        // Same refresh-then-choose pattern as getLocalDistrictId, yielding a boolean instead of an
        // id.
        if (CacheStore.get("cacheCityModel", "cacheCityModel") != null) {
            cacheCityModel = (CityModel) CacheStore.get("cacheCityModel", "cacheCityModel");
        }

        boolean isGlobal = false;

        if (!isLocationCacheAvailable()) {
            if (cacheCityModel != null)
                isGlobal = isGlobal(cacheCityModel);
        } else {
            // Reads the library's address directly, so a CacheStore address is not consulted on
            // this path.
            CityModel city = DestinationDBUtils.getCityByName(CTLocationUtil.getCachedGeoAddress().city);
            isGlobal = city == null ? false : isGlobal(city);
        }

        return isGlobal;
    }

    /**
     * 获取城市名称
     */
    public static String getCityName(int districtId) {
        CityModel city = DestinationDBUtils.getCityByDistrictId(districtId);
        // An id with no matching city gives an empty name instead of null.
        return city == null ? "" : city.cityName;
    }

    /**
     * 获取缓存定位点的纬度
     */
    public static double getCachedLatitude() {
        if (CTLocationUtil.getCachedGeoAddress() == null) {
            startLocating(null);
        }

        // Unlike the district and country getters, the CacheStore address wins here even when the
        // library cache is usable.
        if (CacheStore.get("cacheCityModel", "cacheAddress") != null) {
            cacheAddress = (CTGeoAddress) CacheStore.get("cacheCityModel", "cacheAddress");
        }

        if (cacheAddress != null) {
            return cacheAddress.getLatitude();
        }

        // Reached only when no address has ever been stored in CacheStore or read earlier.
        return CTLocationUtil.getCachedLatitude();
    }

    /**
     * 获取缓存定位点的经度
     */
    public static double getCachedLongitude() {
        if (CTLocationUtil.getCachedGeoAddress() == null) {
            startLocating(null);
        }

        // Mirrors getCachedLatitude so both components come from the same source.
        if (CacheStore.get("cacheCityModel", "cacheAddress") != null) {
            cacheAddress = (CTGeoAddress) CacheStore.get("cacheCityModel", "cacheAddress");
        }

        if (cacheAddress != null) {
            return cacheAddress.getLongitude();
        }

        return CTLocationUtil.getCachedLongitude();
    }

    /**
     * 获取当前坐标addr
     */
    public static CTGeoAddress getCacheAddress() {
        if (CTLocationUtil.getCachedGeoAddress() == null) {
            startLocating(null);
        }

        if (CacheStore.get("cacheCityModel", "cacheAddress") != null) {
            cacheAddress = (CTGeoAddress) CacheStore.get("cacheCityModel", "cacheAddress");
        }

        if (cacheAddress != null) {
            return cacheAddress;
        }

        // The library address is used only when its city is not "Unknown"; otherwise the result is
        // null.
        if (CTLocationUtil.getCachedGeoAddress() != null
                && !CTLocationUtil.getCachedGeoAddress().city.equals("Unknown"))
            return CTLocationUtil.getCachedGeoAddress();
        return null;
    }

    /**
     * 获取当前定位城市的CityModel
     */
    public static CityModel getCahcheLocationCity() {
        if (CTLocationUtil.getCachedGeoAddress() == null) {
            startLocating(null);
        }

        if (CacheStore.get("cacheCityModel", "cacheCityModel") != null) {
            cacheCityModel = (CityModel) CacheStore.get("cacheCityModel", "cacheCityModel");
        }

        CityModel resultCity;
        // The CacheStore city is used only when the library cache is unusable and a fallback
        // exists; otherwise the shared utility resolves the city under the "destinationLocation"
        // tag.
        if (!isLocationCacheAvailable() && cacheCityModel != null) {
            resultCity = cacheCityModel;
        } else {
            resultCity = CtripCityModelUtil.getLocationCityModel("destinationLocation");
        }
        return resultCity;
    }

    /**
     * 根据城市名称获取CityModel
     */
    public static CityModel getCityModelByName(String cityName) {
        // Resolution is delegated entirely to the shared utility with the same tag as
        // getCahcheLocationCity.
        return CtripCityModelUtil.getLocationCityModel("destinationLocation", cityName);
    }

    /**
     * 开始定位城市
     */
    public static void startLocating(final IGSLocalCallBack back) {
        if (ctManager == null) {
            ctManager = CTLocationManager.getInstance(BusinessController.getApplication()
                    .getApplicationContext());
        }

        // Cleared before locating starts; the branches that finish a lookup set it back to true.
        CtripAppController.setBOOT_LOCATION_FINISH(false);

        ctManager.startLocating(new CTLocationListener() {
            // These start at -360, which isAvailableCoordinate rejects, so a failure arriving
            // before any coordinate sends no request and is reported to back as it is.
            // onCoordinateSuccess overwrites them.
            double latitude = LATITUDE_AND_LONGITUDE_INVALID_VALUE;
            double longitude = LATITUDE_AND_LONGITUDE_INVALID_VALUE;

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType) {
                // The base handler runs before this class decides whether an earlier coordinate
                // can still be used.
                super.onLocationFail(failType);

                // On failure, a coordinate received earlier is still used for a near-city search.
                // If a received coordinate is rejected, no request is sent, BOOT_LOCATION_FINISH
                // stays false and back is never called.
                if (isAvailableCoordinate(latitude, longitude)) {
                    // 用已获取的坐标查询附近城市
                    DestinationSender.getInstance().sendDistrictNearCitySearchRequest(
                            new ResponseCallback() {

                                @Override
                                public void onSuccess(Object result) {
                                    DistrictNearCitySearchResponse response = (DistrictNearCitySearchResponse) result;

                                    handleNearCitySearchResponse(response);
                                }

                                public void handleNearCitySearchResponse(DistrictNearCitySearchResponse response) {
                                    // Set before the result is examined, so the flag is finished
                                    // for both a found city and an empty list.
                                    CtripAppController.setBOOT_LOCATION_FINISH(true);
                                    // citysList is dereferenced without a null check; only its
                                    // first entry is used.
                                    if (response.citysList.size() > 0) {
                                        // getCityModel returns null for an entry with district id
                                        // 0, and that is reported as a geo-address failure.
                                        CityModel cityModel = getCityModel(response.citysList.get(0));
                                        if (cityModel == null) {
                                            if (back != null)
                                                back.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                                        } else {
                                            // The geocoder failed, so an address is built from the
                                            // city name and the coordinate already received.
                                            CTGeoAddress address = new CTGeoAddress();
                                            address.city = cityModel.cityName;
                                            // The coordinate stored by onCoordinateSuccess is
                                            // copied in, so later coordinate getters return it
                                            // from CacheStore.
                                            address.coordinate.latitude = latitude;
                                            address.coordinate.longitude = longitude;
                                            // No finer data exists on this path, so district and
                                            // formatted address both repeat the city name.
                                            address.district = address.city;
                                            address.formattedAddress = address.city;
                                            // Both keys are written together so the city and
                                            // address getters read a matching pair.
                                            CacheStore.put("cacheCityModel", "cacheCityModel", cityModel);
                                            CacheStore.put("cacheCityModel", "cacheAddress", address);
                                            // 回调定位成功
                                            if (back != null)
                                                back.onSucess(cityModel, address);
                                        }
                                    } else {
                                        if (back != null)
                                            back.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                                    }

                                }

                                @Override
                                public void onFail(int errorCode, ResponseModel errorModel) {
                                    // A failed search on this path has no local fallback and is
                                    // always reported as a geo-address failure.
                                    CtripAppController.setBOOT_LOCATION_FINISH(true);

                                    if (back != null)
                                        back.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                                }

                            }, String.valueOf(latitude), String.valueOf(longitude), 1, "0", 0, 1, "");

                } else if (latitude == LATITUDE_AND_LONGITUDE_INVALID_VALUE) {
                    // Reached only when no coordinate was ever received, so the library's own
                    // failure type is passed through.
                    CtripAppController.setBOOT_LOCATION_FINISH(true);
                    if (back != null)
                        back.onFail(failType);
                }
            }

            @Override
            public void onCoordinateSuccess(CTCoordinate2D aCoordinate) {
                super.onCoordinateSuccess(aCoordinate);
                // Kept so that a later onLocationFail can still search by coordinate after
                // geocoding fails.
                latitude = aCoordinate.latitude;
                longitude = aCoordinate.longitude;
            }

            // 服务器定位获取城市id。
            @Override
            public void onGeoAddressSuccess(final CTGeoAddress address) {
                super.onGeoAddressSuccess(address);

                // The coordinate sent is taken from the geocoded address, not from
                // onCoordinateSuccess.
                DestinationSender.getInstance().sendDistrictNearCitySearchRequest(
                        new ResponseCallback() {

                            @Override
                            public void onSuccess(Object result) {
                                DistrictNearCitySearchResponse response = (DistrictNearCitySearchResponse) result;

                                handleNearCitySearchResponse(response);
                            }

                            public void handleNearCitySearchResponse(DistrictNearCitySearchResponse response) {
                                // As in the failure path, the flag is set before any result is
                                // examined.
                                CtripAppController.setBOOT_LOCATION_FINISH(true);
                                if (response.citysList.size() > 0) {
                                    CityModel cityModel = getCityModel(response.citysList.get(0));
                                    if (cityModel == null) {
                                        if (back != null)
                                            back.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                                    } else {
                                        // The server's city is saved together with the device's
                                        // geocoded address.
                                        CacheStore.put("cacheCityModel", "cacheCityModel", cityModel);
                                        CacheStore.put("cacheCityModel", "cacheAddress", address);
                                        // 回调定位成功
                                        if (back != null)
                                            back.onSucess(cityModel, address);
                                    }
                                } else {
                                    // 无结果时查找本地
                                    if (address == null) {
                                        if (back != null)
                                            back.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                                    } else {
                                        // The shared utility maps the geocoded address to a city
                                        // when the server returns none.
                                        CityModel city = CtripCityModelUtil.getCityModelFromAddress(address,
                                                "destinationLocation");
                                        if (city == null) {
                                            if (back != null)
                                                back.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                                        } else {
                                            CacheStore.put("cacheCityModel", "cacheCityModel", city);
                                            CacheStore.put("cacheCityModel", "cacheAddress", address);
                                            // 回调定位成功
                                            if (back != null)
                                                back.onSucess(city, address);

                                        }
                                    }

                                }

                            }

                            @Override
                            public void onFail(int errorCode, ResponseModel errorModel) {
                                // A failed request falls back to the same local resolution as an
                                // empty result.
                                CtripAppController.setBOOT_LOCATION_FINISH(true);

                                if (address == null) {
                                    if (back != null)
                                        back.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                                } else {
                                    CityModel city = CtripCityModelUtil.getCityModelFromAddress(address,
                                            "destinationLocation");
                                    if (city == null) {
                                        if (back != null)
                                            back.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                                    } else {
                                        CacheStore.put("cacheCityModel", "cacheCityModel", city);
                                        CacheStore.put("cacheCityModel", "cacheAddress", address);
                                        // 回调定位成功
                                        if (back != null)
                                            back.onSucess(city, address);
                                    }
                                }
                            }
                        }, String.valueOf(address.getLatitude()), String.valueOf(address.getLongitude()), 1, "0", 0, 1,
                        "");
            }
        });
    }

    /**
     * 根据城市名称获取VACATION层的CityModel 此方法不提供caches的存取支持
     */
    public static CityModel getVactionCityByName(String cityName) {

        CityModel cityModel = VacationDBUtils.getVacationCitiesByName(cityName,
                VacationDBTypeEnum.VACATIONNEARBY_CITYLIST);
        // A cityID of 0 is treated as not found and becomes null.
        return cityModel.cityID == 0 ? null : cityModel;
    }

    public static CityModel getCityModel(CityItemModel item) {
        CityModel city = null;

        // A null item or a district id of 0 yields null instead of a model, e.g. districtId 0 with
        // any name gives null.
        if (item != null && item.districtId != 0) {
            city = new CityModel();

            city.cityID = item.cityId;
            // The district name becomes the city name, so the model's name is the district's.
            city.cityName = item.districtName;
            city.districtID = item.districtId;
            // isInChina true maps to Domestic and false to Global.
            city.countryEnum = item.isInChina ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
        }

        return city;
    }

    /**
     * 根据id和cityname生成一个CityModel
     */
    public static CityModel createCityModel(int districtid, String cityname, boolean isinchina) {
        CityModel city = null;

        // A zero district id gives null; cityID is left at its default because only the district
        // is known.
        if (districtid != 0) {
            city = new CityModel();

            city.cityName = cityname;
            city.districtID = districtid;
            city.countryEnum = isinchina ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
        }

        return city;
    }

    /**
     * 根据经纬度获取CityModel
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public static CityModel getCityModelByLocation(double lat, double lng) {
        // Reverse-geocodes the coordinate through the location library, then maps the address with
        // the same "destinationLocation" tag.
        CTGeoAddress address = CTLocationUtil.getAddrByCoordinate(BusinessController.getApplication()
                .getApplicationContext(), lat, lng);
        if (address == null) {
            return null;
        } else {
            return CtripCityModelUtil.getCityModelFromAddress(address, "destinationLocation");
        }

    }


    /**
     * 获取本地缓存优质服务城市
     */
    public static boolean hasHighQualityService(int districtId) {
        // The list is the JSON that updateHighQuality writes under the same key.
        String localstr = PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).getString("sp_dest_hcity_data");
        List<DistrictDataSyncModelModel> localHighdataSyncModelModels;
        try {
            // Any exception while parsing or iterating is swallowed and the answer is false.
            localHighdataSyncModelModels = (ArrayList) (JsonUtil.parseList(localstr, DistrictDataSyncModelModel.class));
            for (DistrictDataSyncModelModel hcty : localHighdataSyncModelModels) {
                // Matching is by district id only; the entry's version and type are ignored.
                if (hcty.districtId == districtId) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 更新优质服务城市
     * 调用时机，一天更新一次
     */
    public static void updateHighQuality(final Context context) {

        PreferencesHelper pf = PreferencesHelper.getInstance(context);

        String localstr = PreferencesHelper.getInstance(context).getString("sp_dest_hcity_data");
        List<DistrictDataSyncModelModel> localHighdataSyncModelModels;
        // Stays 0 when nothing can be parsed; passed to DataSync together with 1.
        int maxversion = 0;

        try {
            localHighdataSyncModelModels = (ArrayList) (JsonUtil.parseList(localstr, DistrictDataSyncModelModel.class));
            for (DistrictDataSyncModelModel hcty : localHighdataSyncModelModels) {
                // Keeps the highest stored version, e.g. versions 3, 7, 5 give 7.
                maxversion = maxversion < hcty.version ? hcty.version : maxversion;
            }
        } catch (Exception e) {
        }

        // Written only after a non-empty sync response, so 0 means no successful merge has been
        // stored yet.
        Long uptime = pf.getLong("sp_dest_hcity_uptime", 0L);
        Long upinterval = Calendar.getInstance().getTimeInMillis() - uptime;
        // Hours are counted by integer division, so 24 h 59 min gives 24, which is not above 24; a
        // sync happens only once 25 whole hours have passed.
        if (uptime == 0 || (upinterval / 3600000) > 24) {
            DestinationSender.getInstance().DataSync(new ResponseCallback() {

                @Override
                public void onSuccess(Object result) {
                    DistrictDataSyncResponse response = (DistrictDataSyncResponse) result;
                    handleDataSyncResponse(response);
                }

                public void handleDataSyncResponse(DistrictDataSyncResponse response) {
                    // A null or empty list leaves both the stored data and the timestamp
                    // untouched, so the next call syncs again.
                    if (response.districtList != null && response.districtList.size() > 0) {

                        // Read again when the response arrives; if parsing fails the empty list
                        // stays, and server entries are merged into it.
                        String localstr = PreferencesHelper.getInstance(context).getString("sp_dest_hcity_data");
                        List<DistrictDataSyncModelModel> localDataSycdata = new ArrayList();
                        try {
                            localDataSycdata = (ArrayList) (JsonUtil.parseList(localstr, DistrictDataSyncModelModel.class));
                        } catch (Exception e) {
                        }

                        List<DistrictDataSyncModelModel> serverDataSycdata = response.districtList;

                        for (DistrictDataSyncModelModel hcty : serverDataSycdata) {
                            // Each server entry is applied by type: 1 adds, 2 replaces, 3 removes;
                            // entries apply in server order.
                            switch (hcty.type) {
                                case 1:
                                    if (localDataSycdata.size() == 0) {
                                        localDataSycdata.add(hcty);
                                    } else {
                                        // An entry whose district id is already stored is skipped,
                                        // even if its version is newer.
                                        boolean canAdd = true;
                                        for (DistrictDataSyncModelModel shcty : localDataSycdata) {
                                            if (hcty.districtId == shcty.districtId) {
                                                canAdd = false;
                                            }
                                        }
                                        if (canAdd) {
                                            localDataSycdata.add(hcty);
                                        }
                                    }
                                    break;
                                case 2:
                                    // A replacement happens only when the district already exists
                                    // locally; otherwise the entry is dropped.
                                    boolean replaced = false;
                                    for (Iterator<DistrictDataSyncModelModel> iterator = localDataSycdata.iterator(); iterator
                                            .hasNext(); ) {
                                        DistrictDataSyncModelModel model = iterator.next();
                                        if (model.districtId == hcty.districtId) {
                                            // Every local copy with that district id is removed,
                                            // then one server copy is added, so duplicates
                                            // collapse to one.
                                            iterator.remove();
                                            replaced = true;
                                        }
                                    }
                                    // 遍历结束后再加入，避免遍历中修改列表
                                    if (replaced) {
                                        localDataSycdata.add(hcty);
                                    }
                                    break;
                                case 3:
                                    for (Iterator<DistrictDataSyncModelModel> iterator = localDataSycdata.iterator(); iterator
                                            .hasNext(); ) {
                                        DistrictDataSyncModelModel model = iterator.next();
                                        // Only an older local version is removed, e.g. local 4
                                        // with server 5 is removed, local 5 with server 5 is kept.
                                        if (model.districtId == hcty.districtId && model.version < hcty.version) {
                                            iterator.remove();
                                        }
                                    }
                                    break;
                                // Any other type code is ignored.
                                default:

                            }
                        }
                        // The whole merged list is written back, replacing the previous JSON.
                        PreferencesHelper.getInstance(context).putString("sp_dest_hcity_data", JsonUtil.toJson(localDataSycdata));
                        Long updateTimeSamp;
                        updateTimeSamp = Calendar.getInstance().getTimeInMillis();
                        // The timestamp is saved only after the data, so the next sync is skipped
                        // for at least 25 hours.
                        PreferencesHelper.getInstance(context).putLong("sp_dest_hcity_uptime", updateTimeSamp);
                    }
                }

                @Override
                public void onFail(int errorCode, ResponseModel errorModel) {
                    // A failed sync only shows a message; the timestamp is not updated, so the
                    // next call retries.
                    Toast.makeText(context, errorModel.getErrorInfo(), Toast.LENGTH_SHORT).show();

                }
            }, 1, maxversion);
        }
    }

}
