/* Host stand-in: the host's location-permission and location-precision checks. */
package ctrip.base.ui.dialog.location;

import android.app.Activity;

public interface ILocationPermissionHandler {

    interface OnHandleLocationPermissionListener {
        void onPermissionGranted();

        /** The permission was asked for; the answer comes to the screen. */
        void onHandled();

        void onCanceled();
    }

    interface OnHandleLocationPermissionWithTimeRestrictListener extends OnHandleLocationPermissionListener {
        /** The user was asked too recently to ask again. */
        void onWithinTimeRestrict();
    }

    interface OnHandleLowPrecisionListener {
        /** Precision is good enough: Wi-Fi is on. */
        void noNeedOpenWifi();

        void onHandled();

        void onCanceled();
    }

    void handleLocationPermission(Activity activity, boolean askUser, OnHandleLocationPermissionListener listener);

    void handleLowPrecision(Activity activity, OnHandleLowPrecisionListener listener);
}
