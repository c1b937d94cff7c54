/* Host stand-in: the older package's "navigate with" chooser: the same chooser (ctrip.base.core.util.MapNavigationUtil). */
package ctrip.business.map;

import android.content.Context;

public class MapNavigationUtil {
    public interface OnMapSelectedCallback {
        void selectedMapCallback(String mapName);
    }

    private final Context context;

    private MapNavigationUtil(Context context) {
        this.context = context;
    }

    public static MapNavigationUtil getInstance(Context context) {
        return new MapNavigationUtil(context);
    }

    public void popMapNavigationDialogV2(MapNavigationModel model, OnMapSelectedCallback callback) {
        ctrip.base.core.util.MapNavigationUtil.show(context, model.toAddress, String.valueOf(model.toLatitude),
                String.valueOf(model.toLongitude), callback == null ? null : callback::selectedMapCallback);
    }
}
