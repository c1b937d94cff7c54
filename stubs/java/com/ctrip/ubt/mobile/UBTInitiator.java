/* Host stand-in: the tracking SDK's set-up, with its debug switch: whether tracking problems pop up
   a warning in debug builds. */
package com.ctrip.ubt.mobile;

public class UBTInitiator {
    private static final UBTInitiator instance = new UBTInitiator();
    private volatile boolean needDebugLogWarning;

    public static UBTInitiator getInstance() {
        return instance;
    }

    public boolean isNeedDebugLogWarning() {
        return needDebugLogWarning;
    }

    public void setNeedDebugLogWarning(boolean need) {
        needDebugLogWarning = need;
    }
}
