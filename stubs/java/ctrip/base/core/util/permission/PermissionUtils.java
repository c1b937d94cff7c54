/* Host stand-in: the host framework's permission check, as its older package names it. */
package ctrip.base.core.util.permission;

import android.content.Context;

public class PermissionUtils {

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        return ctrip.android.basebusiness.permission.PermissionUtils.hasSelfPermissions(context, permissions);
    }
}
