/* Host stand-in: the host framework's runtime-permission listener, as its older package names it;
   the same listener as the newer one. */
package ctrip.base.core.util.permission;

public interface PermissionListener extends ctrip.android.basebusiness.permission.PermissionListener {
}
