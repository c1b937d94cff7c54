/*
 * Opens the shared map navigation dialog for a start and end point given as coordinate strings.
 * The same-coordinates variant feeds one pair as both the Mars and Google values. The main method
 * puts the end point in a Bundle, passes the start separately, and picks the coordinate pair and
 * lat-lng type by the oversea flag.
 */
package ctrip.android.destination.view.map.plugins.location;

import android.content.Context;
import android.os.Bundle;

import ctrip.base.core.util.MapNavigationUtil;
import ctrip.base.logical.util.map.CtripLatLng;

public class GSNavigationUtil {
  // 起点和终点的坐标同时作为火星坐标和谷歌坐标使用
  public static void showNavigationDialogSameCoordinates(Context context, boolean isOversea, String startName,
      String startLat, String startLon, String endName, String endLat, String endLon){
    showNavigationDialog(context, isOversea, startName, startLat, startLon, startLat, startLon, endName, endLat,
            endLon, endLat, endLon);
  }
  public static void showNavigationDialog(Context context, boolean isOversea, String startName,
      String startMarsLat, String startMarsLon, String startGoogleLat, String startGoogleLon,
      String endName, String endMarsLat, String endMarsLon, String endGoogleLat, String endGoogleLon){
    Bundle b = new Bundle();
    // Only the destination goes in the bundle, under both coordinate systems.
    b.putString("mGeoLatStr", String.valueOf(endMarsLat));
    b.putString("mGeoLongStr", String.valueOf(endMarsLon));
    b.putString("mGeoLatStr_google", String.valueOf(endGoogleLat));
    b.putString("mGeoLongStr_google", String.valueOf(endGoogleLon));
    // Oversea uses the Google pair with the GPS type, otherwise the Mars pair with COMMON;
    // longitude is passed before latitude.
    if(isOversea){
      MapNavigationUtil.getInstance(context).popMapNavigationDialog(String.valueOf(startGoogleLon),
          String.valueOf(startGoogleLat), startName, b, endName, MapNavigationUtil.OverseaNav,
          CtripLatLng.CTLatLngType.GPS);
    }else{
      MapNavigationUtil.getInstance(context).popMapNavigationDialog(String.valueOf(startMarsLon),
          String.valueOf(startMarsLat), startName, b, endName, MapNavigationUtil.NormalNav,
          CtripLatLng.CTLatLngType.COMMON);
    }
  }
}
