/* Host stand-in: the host's "navigate with" chooser. It lists the apps on the device that open a geo: link
   to the destination and opens the chosen one; with none, it says so. The start point is the app's own
   business (the chosen map app locates the user itself). */
package ctrip.base.core.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import ctrip.base.logical.util.map.CtripLatLng;

public class MapNavigationUtil {
    public static final int NormalNav = 0;
    public static final int OverseaNav = 1;

    /** Told which app the user picked (its label). */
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

    /** The destination is in the bundle: mGeoLatStr/mGeoLongStr (GCJ-02), mGeoLatStr_google/mGeoLongStr_google. */
    public void popMapNavigationDialog(String startLon, String startLat, String startName, Bundle dest, String destName) {
        popMapNavigationDialog(startLon, startLat, startName, dest, destName, NormalNav, CtripLatLng.CTLatLngType.COMMON);
    }

    public void popMapNavigationDialog(String startLon, String startLat, String startName, Bundle dest, String destName,
            int navType, CtripLatLng.CTLatLngType type) {
        String lat = dest == null ? null : dest.getString(navType == OverseaNav ? "mGeoLatStr_google" : "mGeoLatStr");
        String lon = dest == null ? null : dest.getString(navType == OverseaNav ? "mGeoLongStr_google" : "mGeoLongStr");
        show(context, destName, lat, lon, null);
    }

    /** Shows the chooser for a destination; returns the dialog. */
    public static AlertDialog show(final Context context, String destName, String lat, String lon,
            final OnMapSelectedCallback callback) {
        String name = destName == null ? "" : destName;
        final Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon + "(" + Uri.encode(name) + ")"));
        PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(name);
        if (apps.isEmpty()) {
            builder.setMessage("没有可用于导航的地图应用").setPositiveButton("确定", null);
        } else {
            final CharSequence[] labels = new CharSequence[apps.size()];
            for (int i = 0; i < apps.size(); i++) {
                labels[i] = apps.get(i).loadLabel(pm);
            }
            builder.setItems(labels, (dialog, which) -> {
                ResolveInfo app = apps.get(which);
                context.startActivity(new Intent(intent).setClassName(app.activityInfo.packageName, app.activityInfo.name)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (callback != null) {
                    callback.selectedMapCallback(labels[which].toString());
                }
            }).setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
