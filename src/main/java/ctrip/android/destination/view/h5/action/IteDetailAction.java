/*
 * Opens a travel-note detail. type "2" opens the H5 page GSH5Url.TRAVEL_NOTE_DETAIL_URL with "0"
 * and the id, and any other or missing type opens the native detail view.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;

import java.util.Map;

/**
 * <p/>
 * 游记详情
 */
public class IteDetailAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        // id is required: if it is missing or not numeric, the parse throws before either page
        // opens.
        int id = Integer.parseInt(queryMap.get("id"));
        String type = queryMap.get("type");
        if (type != null && type.equals("2")) {
            GSH5Util.openH5Page(activity, "", GSH5Url.TRAVEL_NOTE_DETAIL_URL, "0", id);
        } else {
            TrNoteDetailHomeView.openDetail(activity, id, "", "", 0);
        }
    }
}
