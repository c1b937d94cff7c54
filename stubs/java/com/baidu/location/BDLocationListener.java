/* Vendor stand-in (Baidu location SDK): receives location results. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    default void onConnectHotSpotMessage(String message, int state) {
    }
}
