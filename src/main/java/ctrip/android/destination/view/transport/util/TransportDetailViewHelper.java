/*
 * Sets up the map entrance on a transport detail page. When the model has usable coordinates, the
 * map image is shown and a tap opens the map page with a single marker for the hub; otherwise the
 * image is hidden.
 */
package ctrip.android.destination.view.transport.util;

import android.app.Activity;
import android.view.View;

import ctrip.android.destination.view.poi.list.globalmap.GSMapEntrance;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import ctrip.android.destination.view.transport.model.TransportViewModel;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

/**
 * 机场，火车，汽车对应详情页的View
 */
public class TransportDetailViewHelper {

    public static void bindMapEntrance(final Activity activity, final TransportViewModel model, View mapROOT, View mapImage) {
        // Any exception here, such as a null or non-numeric latitude or longitude, is swallowed,
        // and the image visibility and click listener stay as they were.
        try {
            //点击地图入口，打开地图页面
            double destLat = Double.parseDouble(model.latitude);
            double destLng = Double.parseDouble(model.longitude);
            // This branch hides the image and leaves the listener on mapROOT untouched.
            if (!CityModelHelper.isAvailableCoordinate(destLat, destLng)) {
                mapImage.setVisibility(View.GONE);
            } else {
                mapImage.setVisibility(View.VISIBLE);
                mapROOT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Checker.isFastDoubleClick()) {
                            TraceUtil.logCode("c_map");
                            ArrayList<DestinationOverLay> models = new ArrayList<DestinationOverLay>();
                            // The overlay gets the original coordinate strings, not the parsed
                            // doubles, with both trailing values set to zero.
                            DestinationOverLay overLay1 = new DestinationOverLay(model.transportId,//PoiId
                                    model.transportName,//Name,
                                    model.latitude,
                                    model.longitude, 0.0, 0.0);
                            try {
                                // A missing or malformed comment score is ignored, and the overlay
                                // keeps whatever score its constructor set.
                                overLay1.score=Float.parseFloat(model.commentScore);
                            } catch (Exception e) {
                            }
                            models.add(overLay1);
                            //打开地图页面
                            GSMapEntrance.openMapWithInfo(activity, models,model.poiType,model.address,"",model.isInChina,model.districtId);
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }
}
