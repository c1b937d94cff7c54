/*
 * Starts a new travel note, wrapping a non-empty travelTitle in '#' marks (for example "Tokyo"
 * becomes "#Tokyo#"). An empty or missing title is passed on unchanged.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.travels.service.ItineraryService;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

/**
 * <p/>
 * 创建游记
 */
public class IteNewAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        String travelTitle = queryMap.get("travelTitle");
        if(!StringUtil.emptyOrNull(travelTitle)){
            travelTitle = "#" + travelTitle + "#";
        }
        ItineraryService.createItineraryWithTitle(activity, travelTitle);
    }
}
