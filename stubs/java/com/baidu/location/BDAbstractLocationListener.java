/* Vendor stand-in (Baidu location SDK): the listener base of the SDK's newer versions. */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
