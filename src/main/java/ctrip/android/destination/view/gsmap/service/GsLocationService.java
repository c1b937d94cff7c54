/*
 * Wraps a Baidu LocationClient. The constructor creates the client once with the default options
 * built by getLocationOption, and listeners are added and removed through it. startLocation and
 * stopLocation act only when the client's state needs to change. Creation, start and stop all run
 * under one lock object, and setLocationOption stops the client before swapping its options.
 */
package ctrip.android.destination.view.gsmap.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class GsLocationService {
    private LocationClient locationClient = null;
    private LocationClientOption locationOption;
    /**
     * Guards creation, start and stop of locationClient for this instance.
     */
    private final Object lock = new Object();

    /**
     * 注入context
     * @param context_
     */
    public GsLocationService(Context context_) {
        synchronized (lock) {
            if (locationClient == null) {
                locationClient = new LocationClient(context_);
                locationClient.setLocOption(getLocationOption());
            }
        }
    }

    public boolean registerLocationListener(BDAbstractLocationListener listener) {
        // Returns true only when a non-null listener was handed to the client; null is ignored.
        boolean isSuccess = false;
        if (listener != null) {
            locationClient.registerLocationListener(listener);
            isSuccess = true;
        }
        return  isSuccess;
    }

    public void unregisterLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            locationClient.unRegisterLocationListener(listener);
        }
    }

    /**
     * 配置定位SDK参数
     * @param locationOption
     */
    public void setLocationOption(LocationClientOption locationOption) {
        LocationClientOption mOption,DIYoption;
        mOption = locationOption;
        if (mOption != null) {
            // A running client is stopped before the new option is applied and is not restarted
            // here, so callers need startLocation afterwards; a null option leaves the client
            // untouched. The locationOption field is not updated, so getLocationOption still
            // returns the defaults.
            if (locationClient.isStarted())
                locationClient.stop();
            DIYoption = mOption;
            locationClient.setLocOption(DIYoption);
        }
    }

    public LocationClientOption getLocationOption() {
        // Built on the first call and cached, so every later call returns the same instance.
        if (locationOption == null) {
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
            locationOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
            // The scan span is in milliseconds, which means one request every 3 seconds.
            locationOption.setScanSpan(3000);//设置发起定位请求的间隔
            locationOption.setIsNeedAddress(true);//设置是否需要地址信息
            locationOption.setIsNeedLocationDescribe(true);//设置是否需要地址描述
            locationOption.setNeedDeviceDirect(false);//设置是否需要设备方向结果
            locationOption.setLocationNotify(false);//设置是否当GPS有效时按照1S1次频率输出GPS结果
            locationOption.setIgnoreKillProcess(true);//设置是否在stop的时候杀死定位服务进程
            locationOption.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
            locationOption.setIsNeedLocationPoiList(true);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            locationOption.SetIgnoreCacheException(false);//设置是否收集CRASH信息
            locationOption.setIsNeedAltitude(false);
        }
        return locationOption;
    }

    public void startLocation() {
        synchronized (lock) {
            // The isStarted checks make repeated start or stop calls do nothing.
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.start();
            }
        }
    }

    public void stopLocation() {
        synchronized (lock) {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        }
    }
}
