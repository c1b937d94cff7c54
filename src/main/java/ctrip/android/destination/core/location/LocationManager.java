/*
 * Runs a singleton location session that finds the device's coordinates, an address with a city,
 * and a destination district, caching each result and passing it to the registered callbacks.
 * start either replays fresh cached results or, when GPS or a network is available, locates
 * through the Baidu LocationClient (when a stored preference switch is on) or through the shared
 * CTLocationManager. Both paths end in doGetCityByLocationRequest, whose server reply also
 * rewrites that switch for later sessions. Each result is posted to the main looper, handed to
 * every callback and counted in callBackHandleCount; the third counted stage, or a timeout,
 * coordinate or disabled-location failure, calls stopAll, which stops the timer and client, drops
 * all callbacks and resets the count. Cached values expire when read: coordinates after two
 * minutes, cities and addresses after ten.
 */
package ctrip.android.destination.core.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.destination.business.districtEx.GetDistrictByCityResponse;
import ctrip.android.destination.core.location.latlng.LatLng;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.gshome.mvp.util.GSNetWorkUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.business.config.CtripConfig;
import ctrip.business.position.CtripBusinessLocationManager;
import ctrip.business.position.CtripCityModelUtil;
import ctrip.foundation.FoundationContextHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 目的地-定位管理器
 */
public enum LocationManager {

    /**
     * The single enum constant; the static helpers below also reach their state through it, so all
     * callers share one session, one cache and one callback list.
     */
    instance;

    // 是否默认强制重新定位(忽略缓存)
    public static boolean DEFAULT_FORCE_LOCATE = false;

    public static final String TAG = "LocationManager";
    /**
     * Every dispatcher posts through this handler, so callbacks run on the main thread in the
     * order their results were posted.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until mustInitInMainThreadBeforeUseIt creates it; startInner and stop skip the
     * client while it is null.
     */
    protected LocationClient locationClient = null;

    /**
     * Read only through getCacheLatLng, which drops it once it is older than
     * CACHE_LATLNG_VALID_TIME.
     */
    protected LatLng cacheLatLng = null;
    protected GSCity cacheGSCity = null;

    /**
     * Within this class only the CTLocationManager path fills these two; the cache shortcut in
     * start needs them together with the coordinate and GS city.
     */
    protected CTGeoAddress cacheCTGeoAddress = null;
    protected CTCtripCity cacheCTCtripCity = null;

    /**
     * Each set time is -1 while its value is null and the setter's clock time otherwise; the
     * getters measure age from it.
     */
    protected long cacheLatLngSetTime = -1L;
    protected long cacheCitySetTime = -1L;

    protected long cacheCTGeoAddressSetTime = -1L;
    protected long cacheCTCtripCitySetTime = -1L;

    /**
     * Starting at -1 means no first fix can count as more precise, and the first fix stops updates
     * only if its radius is below 4, since |r - (-1)| must be under 5.
     */
    protected float lastLocationAccuracy = -1f;//上一次定位的accuracy值
    /**
     * Counts stage results dispatched to the callbacks in the current session, plus the address
     * stage that the self-location path skips; every dispatcher calls stopAll when it reaches 3,
     * and start and stopAll reset it to 0.
     */
    protected AtomicInteger callBackHandleCount = new AtomicInteger(0);

    /**
     * Also narrowed to an int of milliseconds for CTLocationManager.startLocating.
     */
    public static final long DEFAULT_TIME_OUT = 15 * 1000L;
    /**
     * Replaced for each Baidu session in startInner; the listener and the count-down timer both
     * compare elapsed time against it.
     */
    protected long locationTimeOut = DEFAULT_TIME_OUT; // 默认超时时间
    /**
     * Set only when the Baidu client is started, so the listener's elapsed-time check refers to
     * the latest startInner call.
     */
    protected long locationStartTime = 0L;

    /**
     * Filled by the GS district lookup and cleared when the reply has no gs district id.
     */
    protected CityModel recommendedCity = null;

    /**
     * Strict greater-than in the getters: a coordinate read exactly 120000 ms after it was set is
     * still returned.
     */
    protected static final long CACHE_LATLNG_VALID_TIME = 2 * 60 * 1000L;// ms
    protected static final long CACHE_CITY_VALID_TIME = 10 * 60 * 1000L;// ms

    /**
     * Compared against the change in radius between two consecutive Baidu fixes, in meters.
     */
    protected static final float LOCATION_ACCURACY_DISTANCE = 5f; // 两次定位,取两次差值在5米之间的

    /**
     * Default false, so the CTLocationManager path is used until a district reply sets useGsGps.
     */
    protected static final String KEY_USE_GS_SELF_LOCATION_SWITCH = "KEY_USE_GS_SELF_LOCATION_SWITCH";

    /**
     * Largest radius, in meters, that isLocationAccuracyValid accepts on WIFI; other network types
     * get the looser limit below.
     */
    protected static final int WIFI_ACCURACY = 2000;
    protected static final int NO_WIFI_ACCURACY = 10000;


    /**
     * With the default 1000 ms scan span this is called repeatedly until stop, so it must tell the
     * first good fix from later refinements.
     */
    protected BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.w(TAG, "检测到定位返回:" + "距开始耗时" + (System.currentTimeMillis() - locationStartTime) + "ms");

            printLog(location);

            if (location != null) {
                int errorCode = location.getLocType();
                // Null when the fix cannot be turned into a coordinate; that case is rejected just
                // below with the error codes and radius.
                LatLng latLng = CoordinateHelper.toLatLng(location);
                if (latLng == null || (errorCode != 161 && errorCode != 61 && errorCode != 66) ||
                        !isLocationAccuracyValid(location.getRadius())) {//根据精度范围控制是否要上报
                    Log.e(TAG, "定位失败或者精度无效");
                    // A rejected fix ends the whole session, because onLocationFailure calls
                    // stopAll for LOCATION_LAT_LNG_FAILURE; for example a 3000 m radius on WIFI
                    // fails at once.
                    onLocationFailure(ErrorMessage.LOCATION_LAT_LNG_FAILURE);
                } else {


                    // The count is zero only until the first good fix is taken, so just that fix
                    // is cached, reported and sent on for the city lookup; later fixes in the same
                    // session only refine the cache below.
                    if (instance.getCallBackHandleCount().get() == 0) {
                        // This path resolves no address, so its address stage is counted here; the
                        // coordinate and GS city results then bring the count to 3.
                        instance.getCallBackHandleCount().incrementAndGet();
                        setCacheLatLng(latLng);
                        onLocationSuccess(latLng);

                        LocationReporter.report(latLng.getLongitude(), latLng.getLatitude(), true);

                        // City id and LBS type are 0 because this path has no city result to pass
                        // on; the server resolves from the coordinate alone.
                        doGetCityByLocationRequest( 0, 0, latLng);

                    }

                    // 精度比上一次更高时更新缓存坐标
                    if (location.getRadius() > 0 && location.getRadius() < lastLocationAccuracy) {
                        // 尽可以使用更高精度的数据
                        setCacheLatLng(latLng);
                    }

                    // 如果两次定位精度差值在5米范围内就停止定位
                    if (Math.abs(location.getRadius() - lastLocationAccuracy) < LOCATION_ACCURACY_DISTANCE) {
                        // Example: radii 40 then 38 give a difference of 2, so the cache takes the
                        // 38 m fix and updates stop. stop only halts the client; callbacks and the
                        // count stay until stopAll, so the GS lookup can still report.
                        stop();
                    }

                    // Becomes the baseline for both the precision and the convergence checks on
                    // the next fix.
                    lastLocationAccuracy = location.getRadius();
                }
            }

            // Checked only when a fix arrives; the count-down timer in startInner covers sessions
            // where no fix ever comes.
            long currentTimeMillis = System.currentTimeMillis();
            // A count below 3 means some stage is still outstanding, so a late fix turns the
            // session into a timeout failure, which then calls stopAll.
            if ((currentTimeMillis - locationStartTime) >= locationTimeOut
                    && instance.getCallBackHandleCount().get() < 3) {//已超时且回调尚未全部完成
                onLocationFailure(ErrorMessage.LOCATION_TIME_OUT);//处理超时
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    /**
     * Vector gives synchronized add, contains and clear; the list is emptied by stopAll, so each
     * caller must register again through start or addCallBack.
     */
    protected Vector<CallBack> callBackVector = new Vector<>();

    /**
     * Uses getDefaultOption, since a null option is replaced inside the overload below.
     */
    public void mustInitInMainThreadBeforeUseIt() {
        mustInitInMainThreadBeforeUseIt(null);
    }

    /**
     * Creates and configures the client once under the enum's lock; later calls, even with a
     * different option, change nothing because the client already exists.
     */
    public void mustInitInMainThreadBeforeUseIt(LocationClientOption locationClientOption) {
        // 必须在主线程中初始化
        synchronized (this) {
            if (locationClient == null) {
                locationClient = new LocationClient(CtripBaseApplication.getInstance());
                locationClient.setLocOption(locationClientOption == null ? getDefaultOption() : locationClientOption);
                locationClient.registerLocationListener(locationListener);
            }
        }
    }

    /**
     * Traces the coordinate (0, 0 for null), notifies each callback, counts this as one stage and
     * calls stopAll when the count reaches 3.
     */
    public void onLocationSuccess(final LatLng latLng) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> paramsSend = new HashMap<>();
                paramsSend.put("lat", (latLng != null) ? latLng.getLatitude() : 0);
                paramsSend.put("lon", (latLng != null) ? latLng.getLongitude() : 0);
                TraceUtil.TraceLog("o_dest_localing_onCoordinateSuccess", paramsSend);
                TraceUtil.logMonitor("o_dest_localing_onCoordinateSuccess", 0, paramsSend);

                for (CallBack callBack : callBackVector) {
                    if (callBack != null) {
                        callBack.onLocationSuccess(latLng);
                    }
                }
                instance.getCallBackHandleCount().incrementAndGet();
                Log.w(TAG, "onLocationSuccess, callBackHandleCount==" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

                if (instance.getCallBackHandleCount().get()>=3){
                    stopAll();
                }
            }
        });
    }

    /**
     * Unlike the other dispatchers, this one also stops at once for a timeout, coordinate failure
     * or disabled location, whatever the count.
     */
    public void onLocationFailure(final ErrorMessage errorMessage) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("CTLocationFailType", errorMessage == null? null : errorMessage.toString());
                map.put("CTLocationFailTypeName", errorMessage == null? null : errorMessage.toString());
                TraceUtil.logMonitor("o_dest_localing_onLocationFail", 0, map);
                TraceUtil.TraceLog("o_dest_localing_onLocationFail", map);


                for (CallBack callBack : callBackVector) {
                    if (callBack != null) {
                        callBack.onLocationFailure(errorMessage);
                    }
                }
                instance.getCallBackHandleCount().incrementAndGet();
                Log.e(TAG, "onLocationFailure, callBackHandleCount=" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

                // Address and GS failures are not in this list, so for them the session ends only
                // through the count.
                if (instance.getCallBackHandleCount().get()>=3 || (errorMessage != null
                        && (errorMessage == ErrorMessage.LOCATION_TIME_OUT ||
                        errorMessage == ErrorMessage.LOCATION_LAT_LNG_FAILURE ||
                        errorMessage == ErrorMessage.LOCATION_UN_OPEN))
                        ){
                    stopAll();
                }


            }
        });
    }

    /**
     * Counts the address-and-city stage; stopAll runs if the coordinate and GS city stages were
     * already counted.
     */
    public void onLocationGetAddressAndCtripCitySuccess(final CTGeoAddress addressResult, final CTCtripCity ctCtripCity) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                for (CallBack callBack : callBackVector) {
                    if (callBack != null) {
                        callBack.onLocationGetAddressAndCtripCitySuccess(addressResult, ctCtripCity);
                    }
                }
                instance.getCallBackHandleCount().incrementAndGet();
                Log.w(TAG, "onLocationGetAddressAndCtripCitySuccess, callBackHandleCount==" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

                if (instance.getCallBackHandleCount().get()>=3){
                    stopAll();
                }
            }
        });
    }

    /**
     * Counted like a success, so a failed address lookup still lets the session end when the other
     * two stages finish.
     */
    public void onLocationGetAddressAndCtripCityFailure(final ErrorMessage errorMessage) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                for (CallBack callBack : callBackVector) {
                    if (callBack != null) {
                        callBack.onLocationGetAddressAndCtripCityFailure(errorMessage);
                    }
                }

                instance.getCallBackHandleCount().incrementAndGet();
                Log.e(TAG, "onLocationGetAddressAndCtripCityFailure, callBackHandleCount=" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

                if (instance.getCallBackHandleCount().get()>=3){
                    stopAll();
                }
            }
        });
    }

    /**
     * The city is traced as a JSON string, or null when absent.
     */
    public void onLocationGetGSCitySuccess(final GSCity city) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("CTCtripCity", city == null ? null : JSON.toJSONString(city));
                TraceUtil.TraceLog("o_dest_localing_onLocationCtripCity", map);
                TraceUtil.logMonitor("o_dest_localing_onLocationCtripCity", 0, map);

                for (CallBack callBack : callBackVector) {
                    if (callBack != null) {
                        callBack.onLocationGetGSCitySuccess(city);
                    }
                }

                instance.getCallBackHandleCount().incrementAndGet();
                Log.w(TAG, "onLocationGetGSCitySuccess, callBackHandleCount==" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

                if (instance.getCallBackHandleCount().get()>=3){
                    stopAll();
                }
            }
        });
    }

    /**
     * Reached from the server lookup when it fails, returns null or returns district id 0, and
     * when no geo coordinate was available for it.
     */
    public void onLocationGetGSCityFailure(final ErrorMessage errorMessage) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                for (CallBack callBack : callBackVector) {
                    if (callBack != null) {
                        callBack.onLocationGetGSCityFailure(errorMessage);
                    }
                }

                instance.getCallBackHandleCount().incrementAndGet();
                Log.e(TAG, "onLocationGetGSCityFailure, callBackHandleCount=" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

                if (instance.getCallBackHandleCount().get()>=3){
                    stopAll();
                }

            }
        });
    }

    /**
     * Run from inside the dispatch runnables after the callbacks were notified, so the callback
     * that completes the count still receives its result before the list is cleared.
     */
    public void stopAll() {
        Log.e(TAG, "stopAll start, callBackHandleCount=" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

        // The timer is cancelled first so its onFinish cannot report a timeout for a session that
        // is already closed.
        stopTimer();

        instance.stop();//结束定位
        instance.clearCallBackVector();//清理callback
        // Resetting to 0 lets the next start begin a fresh count of three stages.
        instance.getCallBackHandleCount().set(0);//计数置0

        Log.e(TAG, "stopAll end  , callBackHandleCount=" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());
    }


    /**
     * Only builds a log message from the fix; it changes no state and returns early on null.
     */
    protected void printLog(BDLocation location) {

        if (location == null) {
            Log.e(TAG, "location is null");
            return;
        }

        // LatLng takes longitude first, as elsewhere in this class.
        LatLng convertResult = new LatLng(location.getLongitude(), location.getLatitude());
        StringBuilder sb = new StringBuilder(256);
        sb.append("\n是否是国内 : ").append(CoordinateHelper.isDomestic(convertResult));
        sb.append("\n是否是国外 : ").append(CoordinateHelper.isOverseas(convertResult));
        sb.append("\n是否是大陆 : ").append(CoordinateHelper.isMainland(convertResult));
        sb.append("\n是否是香港 : ").append(CoordinateHelper.isHongKong(convertResult));
        sb.append("\n是否是澳门 : ").append(CoordinateHelper.isMacau(convertResult));
        sb.append("\n是否是台湾 : ").append(CoordinateHelper.isTaiwan(convertResult));
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());
        sb.append("\nradius : ");
        sb.append(location.getRadius());
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            sb.append("\ndescribe : ");
            sb.append("gps定位成功");
        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            sb.append("\ndescribe : ");
            sb.append("网络定位成功");
        } else if (location.getLocType() == 66) {
            sb.append("\ndescribe : ");
            sb.append("离线定位成功，离线定位结果也是有效的");
        } else if (location.getLocType() == BDLocation.TypeServerError) {
            sb.append("\ndescribe : ");
            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            sb.append("\ndescribe : ");
            sb.append("网络不同导致定位失败，请检查网络是否通畅");
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            sb.append("\ndescribe : ");
            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
        }
        Log.w(TAG, sb.toString());
    }

    /**
     * gcj02 coordinates with a 1000 ms scan span, so the listener keeps receiving fixes until
     * stop; GPS simulation is allowed only in the test environment.
     */
    public LocationClientOption getDefaultOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("gcj02");// 设置返回的定位结果坐标系
        option.setScanSpan(1000);// 设置发起定位请求的间隔

        option.setIsNeedAddress(false);// 设置是否需要地址信息
        option.setOpenGps(true);// 设置是否使用gps
        option.setLocationNotify(false);// 设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(false);// 设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(false);// 设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(true);// 定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程
        option.SetIgnoreCacheException(true);// 设置是否收集CRASH信息

        option.setEnableSimulateGps(CtripConfig.isTestEnv());// 测试环境下允许模拟GPS定位结果
        return option;
    }

    /**
     * Set by the GS district lookup; null when no lookup has succeeded or the reply had gs
     * district id 0.
     */
    public CityModel getRecommendedCity() {
        return recommendedCity;
    }

    public void setRecommendedCity(CityModel recommendedCity) {
        this.recommendedCity = recommendedCity;
    }

    /**
     * Each overload passes null for the missing arguments, reaching start(Boolean, Long, CallBack)
     * with the defaults.
     */
    public void start() {
        start(null);
    }

    public void start(@Nullable CallBack callBack) {
        start(null, callBack);
    }

    public void start(@Nullable Long timeOut, @Nullable CallBack callBack) {
        start(null, timeOut, callBack);
    }

    /**
     * Null and already registered callbacks, as judged by Vector.contains, are ignored, so the
     * same listener is never notified twice per result.
     */
    public void addCallBack(CallBack callBack){
        if (null == callBack){
            return;
        }

        if (callBackVector.contains(callBack)){
            return;
        }

        callBackVector.add(callBack);
    }

    /**
     * The log line reports the size after clearing.
     */
    public void clearCallBackVector(){
        callBackVector.clear();
        Log.w(TAG, "清空 callBackVector, size="+callBackVector.size());
    }

    /**
     * Order matters: the client is ensured and the count reset before any result can be
     * dispatched, and the callback is added before cached or live results are posted.
     */
    public void start(@Nullable Boolean forceLocate, @Nullable Long timeOut, @Nullable CallBack callBack) {
        TraceUtil.write("c_dest_start_locate");
        TraceUtil.TraceLog("o_dest_localing_onStart", null);
        TraceUtil.logMonitor("o_dest_localing_onStart", 0, Collections.EMPTY_MAP);

        // 确保定位客户端已初始化
        instance.mustInitInMainThreadBeforeUseIt();
        getCallBackHandleCount().set(0);
        addCallBack(callBack);

        // 是否强制定位(即忽略缓存)
        if (forceLocate == null ? !DEFAULT_FORCE_LOCATE : !forceLocate) {
            // With forceLocate null the static DEFAULT_FORCE_LOCATE decides; false there, or
            // forceLocate false, means fresh caches may be replayed.
            LatLng latLng = getCacheLatLng();
            GSCity city = getCacheGSCity();
            CTGeoAddress ctGeoAddress = getCacheCTGeoAddress();
            CTCtripCity ctCtripCity = getCacheCTCtripCity();

            // All four must still be fresh; the getters drop any that expired, and one missing
            // value sends the call to live locating.
            if (latLng != null && city != null && ctGeoAddress != null && ctCtripCity != null) {
                // These three posts count 1, 2 and 3, so the third calls stopAll and ends the
                // session without touching the location client.
                onLocationSuccess(latLng);
                onLocationGetAddressAndCtripCitySuccess(ctGeoAddress, ctCtripCity);
                onLocationGetGSCitySuccess(getCacheGSCity());

                Log.w(TAG, "检测到缓存有效:return:"+city.districtName);
                return;
            }
        }


        // Enabled means GPS is on or a network is connected; otherwise the session fails at once
        // with LOCATION_UN_OPEN.
        if (isLocationFeatureEnabled()) {
            // The switch is read from preferences on each start, so a server reply during one
            // session changes the path taken by the next.
            if (instance.isUseGSSelfLocation()){
                startInner(timeOut, callBack);
            }else {
                startLocatingByBaseCommon(timeOut, callBack);
            }
        } else {
            onLocationFailure(ErrorMessage.LOCATION_UN_OPEN);
            Log.e(TAG, "检测到未开启定位功能! onLocationFailure");
        }
    }

    /**
     * Runs under the enum's lock so it does not interleave with mustInitInMainThreadBeforeUseIt or
     * stop.
     */
    private void startInner(@Nullable Long timeOut, @Nullable CallBack callBack) {
        synchronized (this) {
            // getMockLatLng clears the coordinate and GS city caches as a side effect, so the mock
            // coordinate is cached after it returns.
            LatLng mockLatLng = getMockLatLng();
            if (mockLatLng != null) {
                setCacheLatLng(mockLatLng);
                setCacheGSCity(null);
                // As for a real fix, the address stage this path skips is counted here.
                getCallBackHandleCount().incrementAndGet();

                onLocationSuccess(mockLatLng);
                LocationReporter.report(mockLatLng.getLongitude(), mockLatLng.getLatitude(), true);

                doGetCityByLocationRequest( 0, 0, mockLatLng);

                Log.w(TAG, "模拟定位，直接调用getCtripCityFromCoordinate && doGetCityByLocationRequest");

                // A mock session starts neither the client nor the timer; it ends when the GS
                // lookup result brings the count to 3.
                return;
            }

            if (locationClient != null) {
                // A null timeout means DEFAULT_TIME_OUT, 15000 ms.
                locationTimeOut = timeOut == null ? DEFAULT_TIME_OUT : timeOut;
                locationStartTime = System.currentTimeMillis();

                Log.w(TAG, "location.start, locationTimeOut=" + timeOut);

                // requestLocation after start asks for a fix at once rather than waiting for the
                // first scan interval.
                locationClient.start();
                locationClient.requestLocation();

                // The timer ticks every second only for logging; onFinish reports a timeout unless
                // all three stages were already counted.
                stopTimer();
                // Any earlier timer was cancelled just above, so only one timer can report a
                // timeout per session.
                countDownTimer = new LocationCountDownTimer(locationTimeOut, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.w(TAG, "定时器返回:"+"距开始耗时" + (System.currentTimeMillis() - locationStartTime) + "ms, millisUntilFinished="+millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {

                        if (instance.getCallBackHandleCount().get() < 3) {
                            onLocationFailure(ErrorMessage.LOCATION_TIME_OUT);//处理超时
                        }
                    }
                };

                countDownTimer.start();

                Log.d(TAG, "开启倒计时");

            }
        }
    }

    /**
     * Safe to call with no timer running; it also drops the reference so the next session creates
     * its own.
     */
    protected void stopTimer(){
        Log.d(TAG, "强制关闭倒计时");
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Here the coordinate, address-and-city and GS city stages are each counted once as they
     * arrive, so all three are needed to reach stopAll; no local timer is started.
     */
    private void startLocatingByBaseCommon(@Nullable Long timeOut, @Nullable CallBack callBack) {
        CtripBusinessLocationManager.setBOOT_LOCATION_FINISH(false);
        CTLocationManager locationManager = CTLocationManager.getInstance(FoundationContextHolder.getApplication().getApplicationContext());
        locationManager.startLocating(timeOut == null ? (int) DEFAULT_TIME_OUT : timeOut.intValue(), new CTLocationListener() {

            @Override
            public void onCoordinateSuccess(CTCoordinate2D ctCoordinate) {
                super.onCoordinateSuccess(ctCoordinate);
                if (ctCoordinate != null) {
                    LatLng latLng = new LatLng(ctCoordinate.longitude, ctCoordinate.latitude);
                    instance.setCacheLatLng(latLng);
                    onLocationSuccess(latLng);
                } else {
                    onLocationFailure(ErrorMessage.LOCATION_LAT_LNG_FAILURE);
                }
            }

            @Override
            public void onGeoAddressSuccess(CTGeoAddress ctGeoAddress) {
                super.onGeoAddressSuccess(ctGeoAddress);
            }

            @Override
            public void onLocationCtripCity(CTCtripCity ctCtripCity) {
                super.onLocationCtripCity(ctCtripCity);
            }

            @Override
            public void onLocationGeoAddressAndCtripCity(CTGeoAddress ctGeoAddress, final CTCtripCity ctCtripCity) {
                super.onLocationGeoAddressAndCtripCity(ctGeoAddress, ctCtripCity);
                if (ctGeoAddress == null && ctCtripCity == null) {
                    onLocationGetAddressAndCtripCityFailure(ErrorMessage.LOCATION_CTRIP_ADDRESS_FAILURE);
                } else {
                    instance.setCacheCTGeoAddress(ctGeoAddress);
                    instance.setCacheCTCtripCity(ctCtripCity);

                    onLocationGetAddressAndCtripCitySuccess(ctGeoAddress, ctCtripCity);

                    // 去拿GS的city 现在也有经纬度了 再去调gs接口拿地址
                    int cityId = 0;
                    // Uses the first city entity's CityID; for example "2" gives 2, while a
                    // non-numeric id is ignored and leaves 0.
                    if (ctCtripCity !=null && ctCtripCity.CityEntities!=null && ctCtripCity.CityEntities.size()>0){
                        try {
                            cityId = Integer.valueOf(ctCtripCity.CityEntities.get(0).CityID);
                        }catch (NumberFormatException e){

                        }
                    }

                    // Without a geo coordinate the GS lookup cannot be sent, so its stage is
                    // reported as failed instead.
                    if (ctGeoAddress == null || ctGeoAddress.coordinate == null) {
                        onLocationGetGSCityFailure(ErrorMessage.LOCATION_GS_DESTINATION_FAILURE);
                    } else {
                        LatLng latLng = new LatLng(ctGeoAddress.coordinate.longitude, ctGeoAddress.coordinate.latitude);
                        // The LBS type is sent as its enum ordinal, 0 when there is no city
                        // result.
                        int lbsType = ctCtripCity == null ? 0 : ctCtripCity.LBSType.ordinal();
                        doGetCityByLocationRequest(cityId, lbsType, latLng);
                    }

                }
            }

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType CTLocationFailType) {
                super.onLocationFail(CTLocationFailType);

                LatLng cacheLatLng = instance.getCacheLatLng();
                if (cacheLatLng!=null){
                    doGetCityByLocationRequest(0, 0, cacheLatLng);
                }else {
                    onLocationFailure(ErrorMessage.LOCATION_LAT_LNG_FAILURE);
                }

            }
        }, true);
    }

    /**
     * Set only by startInner; stopTimer cancels it and sets it back to null.
     */
    protected LocationCountDownTimer countDownTimer = null;

    /**
     * A valid mock coordinate also empties the coordinate and GS city caches, so callers get no
     * cached real location while mocking.
     */
    @Nullable
    public LatLng getMockLatLng() {
        CTCoordinate2D mockCoordinate = CTLocationUtil.getMockCoordinate();
        if (mockCoordinate != null) {
            LatLng mockLatLng = CoordinateHelper.toLatLng(mockCoordinate.longitude, mockCoordinate.latitude, null);
            if (mockLatLng != null) {
                setCacheGSCity(null);
                setCacheLatLng(null);
                Log.d(TAG, "检测到有效模拟位置:" + mockLatLng.toString());
                return mockLatLng;
            }
        }
        return null;
    }

    /**
     * Only halts the client's updates; callbacks, count and timer are left to stopAll.
     */
    public void stop() {
        synchronized (this) {
            if (locationClient != null) {
                locationClient.stop();
            }
            Log.w(TAG, "关闭定位");
        }
    }

    /**
     * latLng must not be null, since its latitude, longitude and type are read to build the
     * request; the reply's result is dispatched through instance.
     */
    public static void doGetCityByLocationRequest(int lbsCityId, int lbsType, final LatLng latLng) {

        Log.w(TAG, "doGetCityByLocationRequest:start");

        ModuleManager.getTtdSender().getDistrictByCity(lbsCityId, String.valueOf(latLng.getLatitude()),
                String.valueOf(latLng.getLongitude()), lbsType, latLng.getType().ordinal(),
                new DataEvent() {
                    @Override
                    public void onSuccess(Object response) {
                        GetDistrictByCityResponse districtByCityResponse = (GetDistrictByCityResponse) response;
                        handleResponse(districtByCityResponse);
                    }

                    // Updates the self-location switch from any non-null reply, even one that then
                    // fails for district id 0.
                    public void handleResponse(GetDistrictByCityResponse response) {
                        if (response != null) {
                            instance.updateLocationSwitch(response.useGsGps);

                            // District id 0 means the server resolved no district, so this is
                            // reported as a GS city failure and nothing is cached.
                            if (response.districtId == 0) {
                                instance.onLocationGetGSCityFailure(ErrorMessage.LOCATION_GS_DESTINATION_FAILURE);
                            } else {
                                // 这里存入cache
                                GSCity city = new GSCity(response.districtId, response.districtName,
                                        response.districtEName, latLng, response.isInChina);
                                // The cached city keeps the coordinate that was sent, so it
                                // matches the location it was resolved from.
                                instance.setCacheGSCity(city);

                                // 转换为推荐目的地的CityModel
                                CityModel cityModel = new CityModel();
                                // The recommended city is built from the gs district fields, which
                                // can differ from the district fields used for the cached GSCity.
                                cityModel.cityName = response.gsDistrictName;
                                cityModel.cityNameEn = response.gsDistrictEName;
                                cityModel.districtID = response.gsDistrictId;
                                cityModel.countryEnum = response.gsIsInChina ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;

                                // 拿地址成功还要前置一个目的地
                                instance.setRecommendedCity(response.gsDistrictId == 0 ? null : cityModel);

                                // 回调出去
                                instance.onLocationGetGSCitySuccess(city);

                            }
                        } else {
                            // A null reply and a transport failure both end in the same GS failure
                            // type.
                            instance.onLocationGetGSCityFailure(ErrorMessage.LOCATION_GS_DESTINATION_FAILURE);
                        }
                    }

                    @Override
                    public void onFail(int status, ResponseModel responseModel) {
                        instance.onLocationGetGSCityFailure(ErrorMessage.LOCATION_GS_DESTINATION_FAILURE);
                    }
                });

    }


    /**
     * Follows the same switch as start, so the cached city comes from the source that last did the
     * locating.
     */
    public static CityModel getCacheLocationCity() {
        return instance.isUseGSSelfLocation() ? GSCity.toCityModel(instance.getCacheGSCity()) : CtripCityModelUtil.getLocationCityModel("destinationLocation");
    }

    /**
     * Returns 0 when there is no GS city or it is older than ten minutes.
     */
    public static int getLocalDistrictId() {
        final GSCity city = instance.getCacheGSCity();
        return city == null ? 0 : city.getDistrictID();
    }

    /**
     * Compares the radius with the limit for the current network: 1500 passes on WIFI, 3000 passes
     * only off WIFI, and 12000 always fails.
     */
    public static boolean isLocationAccuracyValid(float accuracy){
        int acc = "WIFI".equalsIgnoreCase(GSNetWorkUtil.getNetType()) ? WIFI_ACCURACY:NO_WIFI_ACCURACY;
        return accuracy <= acc;
    }
    /**
     * A missing location service or any other exception counts as disabled.
     */
    public static boolean isLocationFeatureEnabled() {
        try {
            android.location.LocationManager locationManager = (android.location.LocationManager) CtripBaseApplication.getInstance().getSystemService(Context
                    .LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
            boolean network = GSNetWorkUtil.isNetWorkConnected();
            return gps || network;
        } catch (Exception e) {
            return false;
        }
    }



    /**
     * The type codes run from 1 to 6; toString is what the failure trace records.
     */
    public static enum ErrorMessage {
        LOCATION_UN_OPEN(1, "定位未开启"),
        LOCATION_LAT_LNG_FAILURE(2, "获取经纬度失败"),
        LOCATION_TIME_OUT(3, "定位超时"),
        LOCATION_CTRIP_ADDRESS_FAILURE(4, "逆地址解析失败"),
        LOCATION_CTRIP_CITY_FAILURE(5, "城市解析失败"),
        LOCATION_GS_DESTINATION_FAILURE(6, "目的地解析失败");
        private int type;
        private String description;

        ErrorMessage(int type, String description) {
            this.type = type;
            this.description = description;
        }

        public int getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        @Override
        public String toString() {
            return "ErrorMessage[" +
                    "type=" + type +
                    ", description='" + description + '\'' +
                    ']';
        }
    }


    /**
     * One success and one failure method for each of the three stages; all are called on the main
     * thread, and the coordinate and failure arguments may be null.
     */
    public static interface CallBack {
        void onLocationSuccess(@Nullable LatLng LatLng);

        void onLocationFailure(@Nullable ErrorMessage errorMessage);

        void onLocationGetAddressAndCtripCitySuccess(CTGeoAddress addressResult, CTCtripCity ctCtripCity);

        void onLocationGetAddressAndCtripCityFailure(ErrorMessage errorMessage);

        void onLocationGetGSCitySuccess(GSCity city);

        void onLocationGetGSCityFailure(ErrorMessage errorMessage);

    }

    /**
     * Falls back to CTLocationUtil's cached value when no address is cached.
     */
    public static double getCachedLatitude() {
        CTGeoAddress address = getCacheAddress();
        return address == null ? CTLocationUtil.getCachedLatitude() : address.getLatitude();
    }

    public static double getCachedLongitude() {
        CTGeoAddress address = getCacheAddress();
        return address == null ? CTLocationUtil.getCachedLongitude() : address.getLongitude();
    }

    /**
     * On the self-location path this is the ten-minute cached address; otherwise it is
     * CTLocationUtil's cached address.
     */
    public static CTGeoAddress getCacheAddress() {
        CTGeoAddress geoAddress = instance.isUseGSSelfLocation() ? instance.getCacheCTGeoAddress() : CTLocationUtil.getCachedGeoAddress();
        return geoAddress == null ? null : geoAddress;
    }


    /**
     * Expiry happens on read: set at time 0 and read at 130000 ms, the age exceeds 120000, so the
     * cache is cleared and null returned.
     */
    @Nullable
    public LatLng getCacheLatLng() {
        if (-1 == cacheLatLngSetTime || (System.currentTimeMillis() - cacheLatLngSetTime) > CACHE_LATLNG_VALID_TIME) {
            this.setCacheLatLng(null);//清一下
        }
        return cacheLatLng;
    }

    /**
     * Setting null also resets the set time to -1, which the getter treats as empty.
     */
    protected void setCacheLatLng(LatLng latLng) {
        this.cacheLatLng = latLng;
        cacheLatLngSetTime = this.cacheLatLng == null ? -1L : System.currentTimeMillis();
    }

    /**
     * Same read-time expiry as getCacheLatLng, with the ten-minute limit.
     */
    @Nullable
    public GSCity getCacheGSCity() {
        if (-1 == cacheCitySetTime || (System.currentTimeMillis() - cacheCitySetTime) > CACHE_CITY_VALID_TIME) {
            this.setCacheGSCity(null);//清一下
        }
        return cacheGSCity;
    }

    protected void setCacheGSCity(GSCity city) {
        this.cacheGSCity = city;
        cacheCitySetTime = this.cacheGSCity == null ? -1L : System.currentTimeMillis();
    }

    /**
     * Ten-minute limit; within this class it is filled only by the CTLocationManager path.
     */
    @Nullable
    public CTCtripCity getCacheCTCtripCity() {
        if (-1 == cacheCTCtripCitySetTime || (System.currentTimeMillis() - cacheCTCtripCitySetTime) > CACHE_CITY_VALID_TIME) {
            this.setCacheCTCtripCity(null);//清一下
        }
        return cacheCTCtripCity;
    }

    /**
     * Ten-minute limit, cleared on read once expired.
     */
    @Nullable
    protected CTGeoAddress getCacheCTGeoAddress() {
        if (-1 == cacheCTGeoAddressSetTime || (System.currentTimeMillis() - cacheCTGeoAddressSetTime) > CACHE_CITY_VALID_TIME) {
            this.setCacheCTGeoAddress(null);//清一下
        }
        return cacheCTGeoAddress;
    }

    protected void setCacheCTCtripCity(CTCtripCity ctCtripCity) {
        this.cacheCTCtripCity = ctCtripCity;
        cacheCTCtripCitySetTime = this.cacheCTCtripCity == null ? -1L : System.currentTimeMillis();
    }

    protected void setCacheCTGeoAddress(CTGeoAddress ctGeoAddress) {
        this.cacheCTGeoAddress = ctGeoAddress;
        cacheCTGeoAddressSetTime = this.cacheCTGeoAddress == null ? -1L : System.currentTimeMillis();
    }

    /**
     * Needs a cached coordinate that LatLng.isValid accepts, taken from the source chosen by the
     * same switch as start.
     */
    public static boolean isCacheLocationValid() {
        if (instance.isUseGSSelfLocation()) {
            return instance.getCacheLatLng() != null && LatLng.isValid(instance.getCacheLatLng());
        } else {
            return CTLocationUtil.getCachedGeoAddress() != null && LatLng.isValid(CTLocationUtil.getCachedLongitude(), CTLocationUtil.getCachedLatitude());
        }
    }


    /**
     * Shared by all dispatchers, both locating paths and the timer; it is an AtomicInteger because
     * the client listener and the main-thread dispatchers can update it.
     */
    public AtomicInteger getCallBackHandleCount() {
        return callBackHandleCount;
    }

    /**
     * Reads the preference on every call with default false; synchronized with
     * updateLocationSwitch on the enum instance.
     */
    public synchronized boolean isUseGSSelfLocation(){
        return PreferencesHelper.getInstance().getBoolean(KEY_USE_GS_SELF_LOCATION_SWITCH, false);
    }

    /**
     * Written by each non-null district reply; the new value decides the path of the next start.
     */
    public synchronized void updateLocationSwitch(boolean useGSSelfLocation){
        Log.w(TAG, "set useGSSelfLocation:"+useGSSelfLocation);
        PreferencesHelper.getInstance().putBoolean(KEY_USE_GS_SELF_LOCATION_SWITCH, useGSSelfLocation);
    }
}
