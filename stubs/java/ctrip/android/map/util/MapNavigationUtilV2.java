/* Host stand-in: the host map's "navigate with" chooser: the same chooser (ctrip.base.core.util.MapNavigationUtil). */
package ctrip.android.map.util;

import android.content.Context;

import ctrip.android.map.model.MapNavigationModel;

public class MapNavigationUtilV2 {
    public interface OnMapSelectedCallback {
        void selectedMapCallback(String mapName);
    }

    private final Context context;

    private MapNavigationUtilV2(Context context) {
        this.context = context;
    }

    public static MapNavigationUtilV2 getInstance(Context context) {
        return new MapNavigationUtilV2(context);
    }

    public void popMapNavigationDialog(MapNavigationModel model, OnMapSelectedCallback callback) {
        String lat = model.to == null ? null : String.valueOf(model.to.getLatitude());
        String lon = model.to == null ? null : String.valueOf(model.to.getLongitude());
        ctrip.base.core.util.MapNavigationUtil.show(context, model.toName, lat, lon,
                callback == null ? null : callback::selectedMapCallback);
    }
}
