/* Host stand-in: the host's runtime-permission requests, over the platform's. */
package ctrip.android.basebusiness.permission;

import android.content.pm.PackageManager;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionsDispatcher {

    /**
     * Tells the listener the permissions are granted when they all are; else, for those the user
     * refused before, asks it whether to explain (onShowRequestPermissionRationale), and requests
     * the others from the fragment.
     */
    public static void checkPermissionsByFragment(Fragment fragment, int requestCode, PermissionListener listener,
            String... permissions) {
        if (fragment == null || fragment.getActivity() == null || permissions == null || listener == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        List<String> refusedBefore = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.hasSelfPermissions(fragment.getActivity(), permission)) {
                missing.add(permission);
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    refusedBefore.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            int[] granted = new int[permissions.length];
            listener.onPermissionsGranted(requestCode, granted, permissions);
        } else if (!refusedBefore.isEmpty()) {
            listener.onShowRequestPermissionRationale(requestCode, true, refusedBefore.toArray(new String[0]));
        } else {
            requestPermissionsByFragment(fragment, requestCode, missing.toArray(new String[0]));
        }
    }

    public static void requestPermissionsByFragment(Fragment fragment, int requestCode, String... permissions) {
        fragment.requestPermissions(permissions, requestCode);
    }

    /** Hands a request's answer to the listener: granted when every permission is, else denied. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
            PermissionListener listener) {
        if (listener == null) {
            return;
        }
        if (permissions == null || grantResults == null || permissions.length != grantResults.length) {
            listener.onPermissionsError(requestCode, grantResults, "no answer", permissions);
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionsDenied(requestCode, grantResults, permissions);
                return;
            }
        }
        listener.onPermissionsGranted(requestCode, grantResults, permissions);
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
