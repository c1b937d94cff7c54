/*
 * Opens the flight comment list for the link's lower-case "orderid" parameter, passing an empty
 * order id when that parameter is absent.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.comment.GSFightCmtListFragment;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

/**
 * <p/>
 * 点评航班
 */
public class CommentFlightAction implements ActionHolder {

    /**
     * Only overwritten when the key is present, so a reused instance keeps the previous link's
     * order id.
     */
    String orderId = "";

    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        if(queryMap.containsKey("orderid"))
            orderId = queryMap.get("orderid");

        GSFightCmtListFragment.goWithActivity(activity, orderId);

    }
}
