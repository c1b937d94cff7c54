/* Vendor stand-in: the photo-filter SDK's native filter. Plain: there is no native library, so
   processing reports failure and the caller draws the unfiltered picture. */
package com.sensetime.stmobile;

public class STMobileStreamFilterNative {
    public int createInstance() {
        return -1;
    }

    public int setParam(int type, float value) {
        return -1;
    }

    public int setStyle(String style) {
        return -1;
    }

    public int processTexture(int textureIn, int width, int height, int textureOut) {
        return -1;
    }

    public void destroyInstance() {
    }
}
