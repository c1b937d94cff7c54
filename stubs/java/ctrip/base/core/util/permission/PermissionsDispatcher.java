/* Host stand-in: the host framework's permission requests, as its older package names them. */
package ctrip.base.core.util.permission;

import androidx.fragment.app.Fragment;

public class PermissionsDispatcher {

    public static void checkPermissionsByFragment(Fragment fragment, int requestCode, PermissionListener listener,
            String... permissions) {
        ctrip.android.basebusiness.permission.PermissionsDispatcher.checkPermissionsByFragment(fragment, requestCode,
                listener, permissions);
    }

    public static void requestPermissionsByFragment(Fragment fragment, int requestCode, String... permissions) {
        ctrip.android.basebusiness.permission.PermissionsDispatcher.requestPermissionsByFragment(fragment,
                requestCode, permissions);
    }
}
