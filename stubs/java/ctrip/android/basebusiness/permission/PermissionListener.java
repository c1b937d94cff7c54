/* Host stand-in: the host's runtime-permission listener. */
package ctrip.android.basebusiness.permission;

public interface PermissionListener {
    void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions);

    void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions);

    void onPermissionsError(int requestCode, int[] grantResults, String message, String... permissions);

    /** Some of the permissions were refused before; isShow tells whether the system would explain them. */
    void onShowRequestPermissionRationale(int requestCode, boolean isShow, String... permissions);
}
