/* Host stand-in: the host's location-permission and precision checks, over the platform's
   permission and Wi-Fi state. The stand-in shows no explaining dialogs. */
package ctrip.base.ui.dialog.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LocationPermissionHandlerImpl implements ILocationPermissionHandler {
    private static final int REQUEST_LOCATION = 0x4c4f;
    private static final LocationPermissionHandlerImpl instance = new LocationPermissionHandlerImpl();

    public static LocationPermissionHandlerImpl getInstance() {
        return instance;
    }

    /** Granted goes on at once; else, when the user may be asked, the permission is requested, or the check is given up. */
    @Override
    public void handleLocationPermission(Activity activity, boolean askUser, OnHandleLocationPermissionListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
        } else if (askUser) {
            ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            listener.onHandled();
        } else {
            listener.onCanceled();
        }
    }

    /** With Wi-Fi on the location is precise enough; without, the user is not asked to turn it on. */
    @Override
    public void handleLowPrecision(Activity activity, OnHandleLowPrecisionListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null && wifi.isWifiEnabled()) {
            listener.noNeedOpenWifi();
        } else {
            listener.onCanceled();
        }
    }
}
