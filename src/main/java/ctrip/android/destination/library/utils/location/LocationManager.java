/*
 * Finds the device position, resolves it to an address, a city and a destination district, caches
 * each result with an expiry, and reports every result to registered callbacks on the main thread.
 * start() registers a callback and replays the cached results when all four caches are fresh and a
 * fresh fix is not forced. Otherwise it asks the CTLocationManager component for a fix, if a
 * location provider is on and the app is in the foreground. Coordinates and address/city results
 * from that component feed doGetCityByLocationRequest, which queries /getdistrictbycity and caches
 * a GSCity plus a recommended CityModel. Each dispatch bumps one shared counter; at three
 * dispatches, or on certain failures, stopAll stops locating, cancels the timer, drops all
 * callbacks and resets the counter.
 */
package ctrip.android.destination.library.utils.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.library.utils.location.latlng.LatLng;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.models.http.GetDistrictByCityResponse;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.cityselect.CityModelUtil;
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
import ctrip.base.component.ForegroundCallbacks;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.AppInfoUtil;
import ctrip.foundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 目的地定位管理
 */
@Deprecated
public enum LocationManager {
    /**
     * The single shared instance. All caches, the client, the counter and the callback list live
     * on it, and the static helpers reach them through it.
     */
    instance ;
    public static final String TAG = "LocationManager";
    /**不传时间，默认传15s*/
    public static final long DEFAULT_TIME_OUT = 15*1000L;
    /**缓存经纬度2分钟内有效 */
    private static final long CACHE_LATLNG_VALID_TIME = 2 * 60 * 1000L;
    /** 缓存城市5小时内有效 */
    private static final long CACHE_CITY_VALID_TIME = 5 * 60 * 60 * 1000L;
    /** 两次定位精度相差5米以内时停止定位 */
    private static final float LOCATION_ACCURACY_DISTANCE = 5.0f;
    /** 是否使用GS自身定位结果的开关，由服务端下发 */
    private static final String KEY_USE_GS_SELF_LOCATION_SWITCH = "KEY_USE_GS_SELF_LOCATION_SWITCH";
    /** wifi定位可接受精度 */
    private static final int WIFI_ACCURACY = 2000;
    /** 非wifi定位可接受精度 */
    private static final int NO_WIFI_ACCURACY = 10000;
    /**
     * Every dispatch method posts through this main-looper handler. Callbacks therefore run on the
     * main thread, and callBackVector is walked there, whichever thread the SDK or network reply
     * arrived on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Used by start when forceLocate is null. With false, fresh cached results may be replayed
     * instead of locating again. It is public, static and mutable, so one caller's change affects
     * every later start.
     */
    public static boolean DEFAULT_FORCE_LOCATE = false;

    /**
     * 初始化前后台切换回调
     */
    private void initForegroundCallback(){
        // Any exception while registering is swallowed, so client setup never fails because of
        // this step.
        try {
            CtripBaseApplication application = CtripBaseApplication.getInstance();
            // The foreground listener is registered only in the main process.
            if (AppInfoUtil.isMainProcess(application)) {
                ForegroundCallbacks.init(application);
                ForegroundCallbacks.get().addListener(new ForegroundCallbacks.Listener() {
                    @Override
                    public void onBecameForeground() {
                        // ignore
                    }

                    @Override
                    public void onBecameBackground() {
                        // Going to the background stops locating and drops every registered
                        // callback. A caller who wants results after returning must call start
                        // again.
                        LocationManager.instance.stopAll();
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Created once, under lock, by mustInitInMainThreadBeforeUseIt. It stays null until then,
     * which is why stop checks for null.
     */
    private LocationClient locationClient = null;
    private LatLng cacheLatLng = null ;
    private GSCity cacheGSCity = null ;
    private CTGeoAddress cacheCTGeoAddress = null ;
    private CTCtripCity cacheCTCtripCity = null ;
    /**
     * Each cache field is paired with a set time, and -1 means unset. The getters treat -1, or an
     * age past the validity window, as empty, and they null the value out.
     */
    private long cacheLatLngSetTime = - 1 ;
    private long cacheCitySetTime = - 1 ;
    private long cacheCTGeoAddressSetTime = -1 ;
    private long cacheCTCtripCitySetTime = - 1 ;
    /**
     * Radius of the previous accepted Baidu fix. It starts at -1. Example: a first fix of radius
     * 30 fails the "smaller than last" test (30 < -1 is false), and |30 - (-1)| = 31 does not stop
     * locating. A next fix of 28 is cached because 28 < 30, and it stops locating because |28 -
     * 30| = 2 < 5.
     */
    private float lastLocationAccuracy = -1 ;
    /**
     * Number of dispatches since the last reset by start or stopAll. Every dispatch runnable
     * increments it, and reaching 3 triggers stopAll.
     */
    private AtomicInteger callBackHandleCount = new AtomicInteger(0);/* 定位回调的次数 */
    /**
     * Timeout and start time of the Baidu run. The listener compares elapsed time against them on
     * every fix.
     */
    private long locationTimeOut = DEFAULT_TIME_OUT;
    private long locationStartTime = 0;
    /**
     * Built from the gs* fields of a district reply. It is null when that reply's gsDistrictId is
     * 0 or no reply has arrived.
     */
    private CityModel recommendedCity = null;

    /**
     * Uses the default option. Only the first call creates the client, and later calls leave the
     * existing client and option as they are.
     */
    public void mustInitInMainThreadBeforeUseIt() {
        mustInitInMainThreadBeforeUseIt(null);
    }

    /**
     * The lock keeps two threads from each creating a client on first use. The listener is
     * registered before any start can deliver fixes.
     */
    private void mustInitInMainThreadBeforeUseIt(LocationClientOption option){
        synchronized (this){
            if(locationClient == null) {
                locationClient = new LocationClient(CtripBaseApplication.getInstance()) ;
                locationClient.setLocOption(option == null ? getDefaultOption(): option);
                locationClient.registerLocationListener(locationListener);
                initForegroundCallback();
            }

        }
    }

    /**
     * Receives repeated fixes from the Baidu client, at the 1000 ms scan span set in
     * getDefaultOption, and turns them into dispatches and cache updates.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.w(TAG, "检测到定位返回:距开始耗时" + (System.currentTimeMillis() - locationStartTime) + "ms");
            printLog(location);
            if(location!=null){
                int errorCode = location.getLocType() ;
                // Conversion may yield null. A fix is accepted only when conversion succeeds, its
                // type is network, offline or GPS, and its radius passes isLocationAccuracyValid.
                LatLng localLatLng = WorldMapSection.getLatLngFromLocation(location);
                if(localLatLng != null && (errorCode == BDLocation.TypeNetWorkLocation || errorCode == BDLocation.TypeOffLineLocation||errorCode == BDLocation.TypeGpsLocation)
                        && isLocationAccuracyValid(location.getRadius())){
                    /** 只设置定位接连回调的第一次 */
                    if(getCallBackHandleCount().get() == 0) {
                        setCacheLatLng(localLatLng);
                        onLocationSuccess(localLatLng);
                        doGetCityByLocationRequest(0, 0, localLatLng);
                    }

                    /** 缓存接连回调中本次最精确的定位(半径最小) */
                    if(location.getRadius() > 0 && location.getRadius() < lastLocationAccuracy) {
                        setCacheLatLng(localLatLng);
                    }

                    /** 本次定位和上次定位半径相差小于5米停止定位(避免一直定位) */
                    if(Math.abs(location.getRadius() - lastLocationAccuracy) < LOCATION_ACCURACY_DISTANCE){
                        stop() ;
                    }
                    lastLocationAccuracy =  location.getRadius() ;

                } else {
                    Log.e(TAG,"定位失败或者精度无效");
                    // LOCATION_LAT_LNG_FAILURE makes onLocationFailure call stopAll, so one
                    // rejected fix ends the run and clears callbacks.
                    onLocationFailure(ErrorMessage.LOCATION_LAT_LNG_FAILURE);
                }
            }

            // This timeout check runs on each fix, independent of the countdown timer, and reports
            // a timeout only while fewer than three dispatches have happened.
            if (System.currentTimeMillis() - locationStartTime >= locationTimeOut) {
                if(getCallBackHandleCount().get() < 3) {
                    onLocationFailure(ErrorMessage.LOCATION_TIME_OUT);
                }
            }
        }
    };

    /**
     * Vector synchronizes its own add and clear. addCallBack keeps out nulls and duplicates, and
     * stopAll empties it.
     */
    private Vector<CallBack> callBackVector = new Vector<>();
    /**
     * Posts to the main thread, notifies every callback, then counts the dispatch. Example: a
     * cached replay in start posts success, address/city and district. The third runnable lifts
     * the count to 3, and stopAll clears the callbacks.
     */
    private void onLocationSuccess(final LatLng latLng) {
        handler.post(new Runnable() {
            public void run() {
                for(CallBack callBack : callBackVector) {
                    if(null != callBack) {
                        callBack.onLocationSuccess(latLng);
                    }
                }

                instance.getCallBackHandleCount().incrementAndGet();
                Log.w(TAG, "onLocationSuccess, callBackHandleCount==" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

                if(instance.getCallBackHandleCount().get() >= 3) {
                    stopAll();
                }

            }
        });
    }

    /**
     * Like the other dispatchers, but this one stops at once for timeout, coordinate failure or
     * disabled location, without waiting for the count to reach 3.
     */
    private void onLocationFailure(final ErrorMessage errorMsg){
        handler.post(new Runnable() {
            public void run() {
                for(CallBack callBack : callBackVector) {
                    if(null != callBack) {
                        callBack.onLocationFailure(errorMsg);
                    }
                }

                instance.getCallBackHandleCount().incrementAndGet();
                Log.e(TAG, "onLocationFailure, callBackHandleCount=" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

                // A null errorMsg is still counted and can only stop the run through the count.
                if(instance.getCallBackHandleCount().get() >= 3
                        || errorMsg != null &&
                        (errorMsg == ErrorMessage.LOCATION_TIME_OUT || errorMsg == ErrorMessage.LOCATION_LAT_LNG_FAILURE || errorMsg == ErrorMessage.LOCATION_UN_OPEN)) {
                    stopAll();
                }

            }
        });
    }

    /** 地址和城市解析成功 */
    private void onLocationGetAddressAndCtripCitySuccess(final CTGeoAddress address, final CTCtripCity ctripCity) {
        // Reports the reverse-geocoded address and city, either of which may be null, and counts
        // toward the three-dispatch stop.
        handler.post(new Runnable() {
            public void run() {
                for(CallBack callBack : callBackVector) {
                    if(null != callBack) {
                        callBack.onLocationGetAddressAndCtripCitySuccess(address, ctripCity);
                    }
                }

                instance.getCallBackHandleCount().incrementAndGet();
                Log.w(TAG, "onLocationGetAddressAndCtripCitySuccess, callBackHandleCount==" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

                if(instance.getCallBackHandleCount().get() >= 3) {
                    stopAll();
                }

            }
        });
    }

    /** 地址和城市解析失败 */
    private void onLocationGetAddressAndCtripCityFailure(ErrorMessage errorMsg){
        // Reports that neither an address nor a city came back. It counts toward the stop rule but
        // does not stop by itself.
        handler.post(new Runnable() {
            public void run() {
                for(CallBack callBack : callBackVector) {
                    if(null != callBack) {
                        callBack.onLocationGetAddressAndCtripCityFailure(errorMsg);
                    }
                }

                instance.getCallBackHandleCount().incrementAndGet();
                Log.e(TAG, "onLocationGetAddressAndCtripCityFailure, callBackHandleCount=" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

                if(instance.getCallBackHandleCount().get() >= 3) {
                    stopAll();
                }

            }
        });
    }

    /** 目的地城市解析成功 */
    private void onLocationGetGSCitySuccess(final GSCity gsCity){
        // Reports the resolved destination district. In a successful run this is normally the
        // third dispatch, which ends the run.
        handler.post(new Runnable() {
            public void run() {
                for(CallBack callBack : callBackVector) {
                    if(null != callBack) {
                        callBack.onLocationGetGSCitySuccess(gsCity);
                    }
                }

                instance.getCallBackHandleCount().incrementAndGet();
                Log.w(TAG, "onLocationGetGSCitySuccess, callBackHandleCount==" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

                if(instance.getCallBackHandleCount().get() >= 3) {
                    stopAll();
                }

            }
        });
    }

    /** 目的地城市解析失败 */
    private void onLocationGetGSCityFailure(ErrorMessage errorMsg){
        // District failure counts like the others but does not stop by itself.
        handler.post(new Runnable() {
            public void run() {
                for(CallBack callBack : callBackVector) {
                    if(null != callBack) {
                        callBack.onLocationGetGSCityFailure(errorMsg);
                    }
                }

                instance.getCallBackHandleCount().incrementAndGet();
                Log.e(TAG, "onLocationGetGSCityFailure, callBackHandleCount=" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());

                if(instance.getCallBackHandleCount().get() >= 3) {
                    stopAll();
                }

            }
        });
    }

    /**
     * One listener receives all six events. A callback stays registered across runs until stopAll
     * clears the list.
     */
    public interface CallBack{
        void onLocationSuccess(LatLng latLng);
        void onLocationFailure(ErrorMessage message);
        void onLocationGetAddressAndCtripCitySuccess(CTGeoAddress address, CTCtripCity ctripCity);
        void onLocationGetAddressAndCtripCityFailure(ErrorMessage message);
        void onLocationGetGSCitySuccess(GSCity gsCity);
        void onLocationGetGSCityFailure(ErrorMessage message);
    }

    /**
     * Order: cancel the timer, stop the Baidu client, drop the callbacks, then zero the counter,
     * so the next start begins a fresh run.
     */
    public void stopAll() {
        Log.e(TAG, "stopAll start, callBackHandleCount=" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());
        stopTimer();
        stop();
        clearCallBackVector();
        instance.getCallBackHandleCount().set(0);

        Log.e(TAG, "stopAll end  , callBackHandleCount=" + instance.getCallBackHandleCount() + ", callBackSize=" + callBackVector.size());
    }

    /**
     * Only builds a diagnostic log line, and it has no effect on results.
     */
    private void printLog(BDLocation location) {
        if(location == null) {
            Log.e(TAG, "location is null");
            return;
        }
        // LatLng takes longitude first, as everywhere else in this class.
        LatLng latLng = new LatLng(location.getLongitude(), location.getLatitude());

        StringBuilder sb = new StringBuilder(256);
        sb.append("\n是否是国内 : ");
        sb.append(WorldMapSection.isDomesticLocation(latLng));
        sb.append("\n是否是国外 : ");
        sb.append(WorldMapSection.isOverseaLocation(latLng));
        sb.append("\n是否是大陆 : ");
        sb.append(WorldMapSection.isMainlandLocation(latLng));
        sb.append("\n是否是香港 : ");
        sb.append(WorldMapSection.isHongkongLocation(latLng));
        sb.append("\n是否是澳门 : ");
        sb.append(WorldMapSection.isMacaoLocation(latLng));
        sb.append("\n是否是台湾 : ");
        sb.append(WorldMapSection.isTaiwanLocation(latLng));
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());
        sb.append("\nradius : ");
        sb.append(location.getRadius());

        // A description is added only for the six listed location types. Other types log just
        // their numeric code.
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            sb.append("\ndescribe : ");
            sb.append("gps定位成功");

        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            sb.append("\ndescribe : ");
            sb.append("网络定位成功");

        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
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
     * High accuracy in gcj02 coordinates with a 1000 ms scan span, so the listener sees a stream
     * of fixes to compare radii. GPS simulation is allowed only when Env reports a test
     * environment.
     */
    private LocationClientOption getDefaultOption() {
        LocationClientOption option = new LocationClientOption();

        /** 设置定位模式 */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        /** 设置返回的坐标类型为gcj02 */
        option.setCoorType("gcj02");
        // 设置发起定位请求的间隔时间为1000ms
        option.setScanSpan(1000);

        /**
         * 可选，设置是否需要地址信息
         */
        option.setIsNeedAddress(false);

        /**
         * 可选，是否需要位置描述信息，如果设置为true，则可以在BDLocation.getLocationDescribe
         * 中得到，如“在天安门附近”， 可以用作地址信息的补充 (离线无此信息)
         */
        option.setIsNeedLocationDescribe(false);

        /**
         * 可选，定位SDK内部是一个service，并放到了独立进程。
         * 设置是否在stop的时候杀死这个进程
         */
        option.setIgnoreKillProcess(true);

        /**
         * 可选，设置是否需要获取poi列表
         */
        option.setIsNeedLocationPoiList(false);
        option.SetIgnoreCacheException(true);

        /**
         * 可选，测试环境下允许使用gps仿真结果
         */
        option.setEnableSimulateGps(Env.isTestEnv());

        /**
         * 可选，设置是否使用gps
         */
        option.setOpenGps(true);

        option.setLocationNotify(false);

        return option ;
    }

    /**
     * May be null; see recommendedCity.
     */
    public CityModel getRecommendedCity() {
        return recommendedCity;
    }

    private void setRecommendedCity(CityModel recommendedCity) {
        this.recommendedCity = recommendedCity;
    }

    /**
     * A null forceLocate falls back to DEFAULT_FORCE_LOCATE, and a null timeout falls back to
     * DEFAULT_TIME_OUT, 15 s.
     */
    public void start(@Nullable CallBack callBack){
        start(null,callBack);
    }

    private void start(@Nullable Long timeOut, @Nullable CallBack callBack){
        start(null, timeOut, callBack);
    }

    /**
     * contains uses equals, so a callback added twice is notified once.
     */
    private void addCallBack(CallBack callBack) {
        if(null != callBack && !callBackVector.contains(callBack)) {
            callBackVector.add(callBack);
        }
    }

    private void clearCallBackVector() {
        callBackVector.clear();
        Log.w(TAG, "清空 callBackVector, size=" + callBackVector.size());
    }

    /**
     * @param forceLocate null 沿用 DEFAULT_FORCE_LOCATE 作为默认值；非强制定位且缓存均有效时直接回调缓存结果
     * @param callBack
     */
    public void start(@Nullable Boolean forceLocate, @Nullable Long timeOut, @Nullable CallBack callBack) {
        // Records a trace event for every start, cached or not.
        TraceUtil.write("c_dest_start_locate");
        // Ensures the Baidu client exists before anything else runs.
        instance.mustInitInMainThreadBeforeUseIt();

        // Resetting the count gives this run three dispatches before the automatic stop. Callbacks
        // left from an earlier unfinished run stay registered and also receive this run's events.
        getCallBackHandleCount().set(0);
        addCallBack(callBack);
        // Example: forceLocate TRUE gives false and skips the cache. FALSE gives true. Null with
        // DEFAULT_FORCE_LOCATE false gives true.
        if (forceLocate != null ? !forceLocate : !DEFAULT_FORCE_LOCATE) {
            LatLng latLng = getCacheLatLng();
            GSCity gsCity = getCacheGSCity();
            CTGeoAddress ctGeoAddress = getCacheCTGeoAddress();
            CTCtripCity ctripCity = getCacheCTCtripCity();

            // All four must be fresh. The coordinate expires after 2 minutes and the others after
            // 5 hours, so a replay normally happens only within 2 minutes of the last coordinate.
            if(null != latLng && null != gsCity
                    && null != ctGeoAddress && null != ctripCity) {
                onLocationSuccess(latLng);
                onLocationGetAddressAndCtripCitySuccess(ctGeoAddress, ctripCity);
                onLocationGetGSCitySuccess(getCacheGSCity());
                Log.w(TAG, "检测到缓存有效:return:" + gsCity.districtName);
                return;
            }
        }
        // Requires the GPS or network provider to be enabled and the app to be in the foreground.
        if (isLocationFeatureEnabled()&&
                DeviceUtil.isAppOnForeground()) {
            startLocatingByBaseCommon(timeOut, callBack);
            return;
        }
        // The failure stops everything and removes the callback just added, after it has received
        // LOCATION_UN_OPEN.
        onLocationFailure(ErrorMessage.LOCATION_UN_OPEN);
        Log.e(TAG, "检测到未开启定位功能! onLocationFailure");
    }

    /**
     * Baidu path. A mock coordinate short-circuits it; otherwise it starts the client and a
     * countdown timer.
     */
    private void startInner(@Nullable Long timeOut,@Nullable CallBack callBack) {
        synchronized (this) {
            /** 检查是否有使用模拟定位的，如果检测到模拟定位，设置缓存经纬度为模拟经纬度 */
            LatLng latLng = getMockLatLng();
            if(latLng != null) {
                setCacheLatLng(latLng);
                setCacheGSCity(null);
                onLocationSuccess(latLng);
                doGetCityByLocationRequest(0,0,latLng);
                Log.w(TAG, "模拟定位，直接调用getCtripCityFromCoordinate && doGetCityByLocationRequest");
                return;
            }
            if (null != locationClient) {
                // The timeout is stored before the client starts, so the listener's elapsed-time
                // check uses this run's value.
                this.locationTimeOut = timeOut == null ? DEFAULT_TIME_OUT : timeOut;
                locationStartTime = System.currentTimeMillis();
                Log.w(TAG, "location.start, locationTimeOut="+timeOut);
                locationClient.start();
                locationClient.requestLocation();
                // Ticks every second only for logging. onFinish reports a timeout only while fewer
                // than three dispatches have happened.
                countDownTimer = new GSCountDownTimer(this.locationTimeOut,1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.w(TAG, "定时器返回:距开始耗时" + (System.currentTimeMillis() - locationStartTime) + "ms, millisUntilFinished="+millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        if(instance.getCallBackHandleCount().get() < 3) {
                            onLocationFailure(ErrorMessage.LOCATION_TIME_OUT);
                        }
                    }
                };
                countDownTimer.start();
                Log.d(TAG,"开启倒计时");
            }
        }

    }

    /**
     * Set in startInner, cancelled and nulled by stopTimer.
     */
    private GSCountDownTimer countDownTimer;

    /**
     * Does nothing when no timer is running.
     */
    private void stopTimer(){
        Log.d(TAG,"强制关闭倒计时");
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** 通过baseCommon公共定位组件定位 */
    private void startLocatingByBaseCommon(@Nullable final Long timeOut, @Nullable final CallBack callBack) {
        // The timeout is narrowed to int milliseconds; null gives 15000. The long-to-int cast
        // keeps the low 32 bits, so values beyond Integer.MAX_VALUE wrap.
        int _timeOut = timeOut == null ? (int) DEFAULT_TIME_OUT : (int) timeOut.longValue();
        CTLocationManager.getInstance(FoundationContextHolder.getApplication().getApplicationContext())
                .startLocating(_timeOut, new CTLocationListener() {
                    @Override
                    public void onCoordinateSuccess(CTCoordinate2D coordinate) {
                        super.onCoordinateSuccess(coordinate);
                        if (coordinate != null) {
                            // The coordinate is cached for 2 minutes and reported. The district
                            // lookup waits for the combined address/city callback.
                            LatLng latLng = new LatLng(coordinate.longitude, coordinate.latitude);
                            instance.setCacheLatLng(latLng);
                            onLocationSuccess(latLng);
                        } else {
                            onLocationFailure(ErrorMessage.LOCATION_LAT_LNG_FAILURE);
                        }
                    }

                    @Override
                    public void onGeoAddressSuccess(CTGeoAddress geoAddress) {
                        // Only forwards to the base listener. Address results are handled in
                        // onLocationGeoAddressAndCtripCity.
                        super.onGeoAddressSuccess(geoAddress);
                    }

                    @Override
                    public void onLocationCtripCity(CTCtripCity ctripCity) {
                        // Only forwards to the base listener. City results are handled in
                        // onLocationGeoAddressAndCtripCity.
                        super.onLocationCtripCity(ctripCity);
                    }

                    @Override
                    public void onLocationGeoAddressAndCtripCity(CTGeoAddress geoAddress, CTCtripCity ctripCity) {
                        super.onLocationGeoAddressAndCtripCity(geoAddress, ctripCity);
                        // Either value is enough. Both are cached as given, and a null is stored
                        // as unset.
                        if (geoAddress != null || ctripCity != null) {
                            instance.setCacheCTGeoAddress(geoAddress);
                            instance.setCacheCTCtripCity(ctripCity);
                            onLocationGetAddressAndCtripCitySuccess(geoAddress, ctripCity);

                            // The city id comes from the first CityEntities entry. Example: "2"
                            // gives 2, while a non-numeric id leaves 0, which the request sends as
                            // "no city".
                            int xCtripCityId = 0;
                            if (ctripCity != null && ctripCity.CityEntities != null && ctripCity.CityEntities.size() > 0) {
                                try {
                                    xCtripCityId = Integer.valueOf(ctripCity.CityEntities.get(0).CityID);
                                } catch (NumberFormatException e) {
                                }
                            }

                            // The district lookup needs the address coordinate. lbsType is the
                            // ordinal of the city's LBSType, or 0 without a city.
                            if (geoAddress != null && geoAddress.coordinate != null) {
                                LatLng latLng = new LatLng(geoAddress.coordinate.longitude, geoAddress.coordinate.latitude);
                                if (ctripCity == null) {
                                    doGetCityByLocationRequest(xCtripCityId, 0, latLng);
                                } else {
                                    doGetCityByLocationRequest(xCtripCityId, ctripCity.LBSType.ordinal(), latLng);
                                }
                            } else {
                                // No coordinate to query with, so the district step is reported as
                                // failed.
                                onLocationGetGSCityFailure(ErrorMessage.LOCATION_GS_DESTINATION_FAILURE);
                            }
                        } else {
                            onLocationGetAddressAndCtripCityFailure(ErrorMessage.LOCATION_CTRIP_ADDRESS_FAILURE);
                        }
                    }

                    @Override
                    public void onLocationFail(CTLocation.CTLocationFailType failType) {
                        super.onLocationFail(failType);
                        // On failure, a coordinate cached within the last 2 minutes is still sent
                        // for district lookup, without a coordinate failure being dispatched.
                        LatLng latLng = getCacheLatLng();
                        if (latLng != null) {
                            doGetCityByLocationRequest(0, 0, latLng);
                        } else {
                            onLocationFailure(ErrorMessage.LOCATION_LAT_LNG_FAILURE);
                        }
                    }

                }, true);

    }

    /**
     * 检测模拟定位
     * @return null 为非模拟定位
     */
    @Nullable
    private LatLng getMockLatLng() {
        // Returns a LatLng only when a mock coordinate exists and converts. As a side effect it
        // clears the coordinate and district caches.
        CTCoordinate2D ctCoordinate2D = CTLocationUtil.getMockCoordinate();
        if(ctCoordinate2D!= null) {
            LatLng latLng = WorldMapSection.getLatLngFromLocation(ctCoordinate2D.longitude,ctCoordinate2D.latitude,null);
            if(null != latLng) {
                setCacheGSCity(null);
                setCacheLatLng(null);
                Log.d(TAG, "检测到有效模拟位置:" + latLng.toString());
                return latLng;
            }
        }
        return null;
    }

    /**
     * Stops only the Baidu client. The timer and callbacks are left for stopAll.
     */
    public void stop(){
        synchronized (this) {
            if(null != locationClient) {
                locationClient.stop();
            }
            Log.w(TAG,"关闭定位");
        }
    }

    /**
     * Static, so results go back through instance. cityId 0 means unknown. coordType is the
     * ordinal of the LatLng's coordinate type.
     */
    private static void doGetCityByLocationRequest(int xCtripCityId, int lbsType, final LatLng latLng){
        Log.w(TAG, "doGetCityByLocationRequest:start");
        Map<String, Object> param = new HashMap<>();
        /** 携程城市ID，没有时为0 */
        param.put("cityId",xCtripCityId);
        param.put("lat",latLng.getLatitude());
        param.put("lng",latLng.getLongitude());
        param.put("lbsType",lbsType);
        param.put("coordType",latLng.getType().ordinal());

        // Both outcomes use the instance dispatchers, which post to the main thread and count
        // toward the three-dispatch stop.
        GSApiManager.sendRequestWithCode14266("/getdistrictbycity",param, GetDistrictByCityResponse.class, new GSCallback<GetDistrictByCityResponse>() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable GetDistrictByCityResponse getDistrictByCityResponse) {
                handleDistrictResponse(getDistrictByCityResponse);
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer errorCode, @org.jetbrains.annotations.Nullable String errorMessage) {
                instance.onLocationGetGSCityFailure(ErrorMessage.LOCATION_GS_DESTINATION_FAILURE);
            }

            public void handleDistrictResponse(@org.jetbrains.annotations.Nullable GetDistrictByCityResponse getDistrictByCityResponse) {
                if (getDistrictByCityResponse != null) {
                    // The switch is saved from every non-null reply, even one with no district.
                    // Later cache reads use it to choose between this class's caches and
                    // CTLocationUtil's.
                    instance.updateLocationSwitch(getDistrictByCityResponse.useGsGps);
                    // districtId 0 means no district matched. Nothing is cached, and a failure is
                    // reported.
                    if (getDistrictByCityResponse.districtId == 0) {
                        instance.onLocationGetGSCityFailure(ErrorMessage.LOCATION_GS_DESTINATION_FAILURE);
                        return;
                    }

                    // Built from the district* fields and the coordinate that was queried, then
                    // cached for 5 hours.
                    GSCity gsCity = new GSCity(getDistrictByCityResponse.districtId,getDistrictByCityResponse.districtName,getDistrictByCityResponse.districtEName,latLng,getDistrictByCityResponse.isInChina);
                    instance.setCacheGSCity(gsCity);

                    // Built from the separate gs* fields. Example: a reply with gsDistrictId 0
                    // sets the recommended city to null even when districtId is non-zero.
                    CityModel cityModel = new CityModel();
                    cityModel.cityName = getDistrictByCityResponse.gsDistrictName;
                    cityModel.cityNameEn = getDistrictByCityResponse.gsDistrictEName;
                    cityModel.districtID = getDistrictByCityResponse.gsDistrictId;
                    cityModel.countryEnum = getDistrictByCityResponse.gsIsInChina ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
                    if (getDistrictByCityResponse.gsDistrictId == 0) {
                        cityModel = null;
                    }
                    instance.setRecommendedCity(cityModel);
                    instance.onLocationGetGSCitySuccess(gsCity);
                } else {
                    instance.onLocationGetGSCityFailure(ErrorMessage.LOCATION_GS_DESTINATION_FAILURE);
                }

            }



        });
    }

    /**
     * With the switch on, converts this class's cached GSCity, which may have expired to null.
     * With it off, resolves the city through CityModelUtil instead.
     */
    public static CityModel getCacheLocationCity(){
        if (instance.isUseGSSelfLocation()){
            return GSCity.toCityModel(instance.getCacheGSCity());
        }else {
            return CityModelUtil.resolveCityModelFromLocation("destinationLocation");
        }
    }

    /**
     * Returns 0 when no district is cached or the cached one is older than 5 hours.
     */
    public static int getLocalDistrictId() {
        GSCity gsCity = instance.getCacheGSCity();
        if (null != gsCity) {
            return gsCity.getDistrictID();
        }
        return 0;
    }

    /**
     * The limit is 2000 on a "WIFI" network type and 10000 otherwise. Example: radius 3000 is
     * rejected on WIFI and accepted on mobile. A radius equal to the limit is accepted.
     */
    private static boolean isLocationAccuracyValid(float locationAccuracy) {

        int networkAccuracy = NO_WIFI_ACCURACY;

        if("WIFI".equalsIgnoreCase(GSNetWorkUtil.getNetType())) {
            networkAccuracy = WIFI_ACCURACY;
        }

        return locationAccuracy > networkAccuracy ? false : true;
    }

    /**
     * True when the GPS or network provider is enabled. Any exception, such as a missing service,
     * yields false.
     */
    private static boolean isLocationFeatureEnabled() {
        boolean result = false;

        try {
            android.location.LocationManager locationManager =
                    (android.location.LocationManager) CtripBaseApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);

            boolean gpsEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);

            result = gpsEnabled || networkEnabled;
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Expires after 2 minutes. An expired value is cleared, so later reads return null until a new
     * coordinate is set.
     */
    @Nullable
    public LatLng getCacheLatLng() {
        if(cacheLatLngSetTime == -1 ||
                (System.currentTimeMillis() - cacheLatLngSetTime) > CACHE_LATLNG_VALID_TIME){
            setCacheLatLng(null);
        }

        return cacheLatLng;
    }

    /**
     * Storing null also resets the set time to -1, which the getter treats as empty.
     */
    private void setCacheLatLng(LatLng cacheLatLng) {
        this.cacheLatLng = cacheLatLng;
        this.cacheLatLngSetTime = this.cacheLatLng == null ? -1 : System.currentTimeMillis() ;
    }

    /**
     * Expires after 5 hours, and an expired value is cleared.
     */
    @Nullable
    private GSCity getCacheGSCity() {
        if(cacheCitySetTime == - 1 ||
                (System.currentTimeMillis() - cacheCitySetTime) > CACHE_CITY_VALID_TIME){
            setCacheGSCity(null);
        }

        return cacheGSCity;
    }

    private void setCacheGSCity(GSCity cacheGSCity) {
        this.cacheGSCity = cacheGSCity;
        this.cacheCitySetTime = this.cacheGSCity == null ? -1 : System.currentTimeMillis() ;
    }

    /**
     * Uses the latitude of the address chosen by getCacheAddress, falling back to CTLocationUtil's
     * cached latitude when there is none.
     */
    public static double getCachedLatitude(){
        CTGeoAddress ctGeoAddress = getCacheAddress();
        double lat;
        if(ctGeoAddress != null) {
            lat = ctGeoAddress.getLatitude();
        } else {
            lat = CTLocationUtil.getCachedLatitude();
        }

        return lat;
    }

    /**
     * Same source choice as getCachedLatitude, for longitude.
     */
    public static double getCachedLongitude(){
        CTGeoAddress ctGeoAddress = getCacheAddress();
        double lon;
        if(ctGeoAddress != null) {
            lon = ctGeoAddress.getLongitude();
        } else {
            lon = CTLocationUtil.getCachedLongitude();
        }

        return lon;
    }

    /**
     * The preference switch picks this class's own address cache or CTLocationUtil's cache. Either
     * may be null.
     */
    private static CTGeoAddress getCacheAddress() {
        CTGeoAddress ctGeoAddress = null;
        if(instance.isUseGSSelfLocation()) {
            ctGeoAddress = instance.getCacheCTGeoAddress();
        } else {
            ctGeoAddress = CTLocationUtil.getCachedGeoAddress();
        }

        if(ctGeoAddress != null) {
            return ctGeoAddress;
        } else {
            return null;
        }
    }

    /**
     * Shares the 5-hour city window rather than the 2-minute coordinate window.
     */
    @Nullable
    private CTGeoAddress getCacheCTGeoAddress() {
        if(cacheCTGeoAddressSetTime == -1 ||
                (System.currentTimeMillis() - cacheCTGeoAddressSetTime) > CACHE_CITY_VALID_TIME){
            setCacheCTGeoAddress(null);
        }

        return cacheCTGeoAddress;
    }

    private void setCacheCTGeoAddress(CTGeoAddress cacheCTGeoAddress) {
        this.cacheCTGeoAddress = cacheCTGeoAddress;
        this.cacheCTGeoAddressSetTime = this.cacheCTGeoAddress == null ? -1 : System.currentTimeMillis() ;
    }

    /**
     * Expires after 5 hours, like the address.
     */
    @Nullable
    private CTCtripCity getCacheCTCtripCity() {
        if(cacheCTCtripCitySetTime == -1 ||
                (System.currentTimeMillis() - cacheCTCtripCitySetTime) > CACHE_CITY_VALID_TIME){
            setCacheCTCtripCity(null);
        }

        return cacheCTCtripCity;
    }

    /**
     * With the switch on, checks this class's 2-minute coordinate cache. With it off, needs
     * CTLocationUtil's cached address and valid cached coordinates.
     */
    public static boolean isCacheLocationValid(){
        if(instance.isUseGSSelfLocation()) {
            if(instance.getCacheLatLng() == null || !LatLng.isValid(instance.getCacheLatLng())) {
                return false;
            }
        } else {
            if (CTLocationUtil.getCachedGeoAddress() == null || !LatLng.isValid(CTLocationUtil.getCachedLongitude(), CTLocationUtil.getCachedLatitude())) {
                return false;
            }
        }

        return true;
    }

    private void setCacheCTCtripCity(CTCtripCity cacheCTCtripCity) {
        this.cacheCTCtripCity = cacheCTCtripCity;
        this.cacheCTCtripCitySetTime = this.cacheCTCtripCity == null ? -1 : System.currentTimeMillis() ;
    }

    private AtomicInteger getCallBackHandleCount() {
        return callBackHandleCount;
    }

    /**
     * Reads the switch saved from district replies, and defaults to false until a reply has been
     * stored.
     */
    private synchronized boolean isUseGSSelfLocation(){
        //从sp读取是否使用gs自身的定位结果
        return PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).getBoolean(KEY_USE_GS_SELF_LOCATION_SWITCH,false);
    }

    /**
     * Synchronized on the instance together with the read above.
     */
    private synchronized void updateLocationSwitch(boolean isUseNew){
        Log.w(TAG, "set useGSSelfLocation:" + isUseNew);
        PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putBoolean(KEY_USE_GS_SELF_LOCATION_SWITCH,isUseNew);
    }

    /**
     * Failure reasons passed to CallBack, each with a numeric type from 1 to 6 and a description.
     */
    public enum ErrorMessage{

        LOCATION_UN_OPEN(1,"定位未开启"),
        LOCATION_LAT_LNG_FAILURE(2,"获取经纬度失败"),
        LOCATION_TIME_OUT(3,"定位超时"),
        LOCATION_CTRIP_ADDRESS_FAILURE(4,"逆地址解析失败"),
        LOCATION_CTRIP_CITY_FAILURE(5,"城市解析失败"),
        LOCATION_GS_DESTINATION_FAILURE(6,"目的地解析失败")
        ;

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

        /**
         * Example: LOCATION_TIME_OUT prints as ErrorMessage[type=3, description='...'] with its
         * description inside the quotes.
         */
        @Override
        public String toString() {
            return "ErrorMessage[type=" + type + ", description='" + description + "']";
        }
    }

}
