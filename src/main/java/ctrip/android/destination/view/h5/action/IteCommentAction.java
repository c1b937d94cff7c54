/*
 * Opens the travel-note comment list for the required integer "id". The keyboard is shown only
 * when "showKeyboard" is "true" in any letter case; a missing id throws NumberFormatException.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.travels.read.TrNoteCommentListActivity;

import java.util.Map;

/**
 * <p/>
 * 游记评论
 */
public class IteCommentAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        TrNoteCommentListActivity.startWithKeyboard(activity, Integer.parseInt(queryMap.get("id")), Boolean.parseBoolean(queryMap.get("showKeyboard")));
    }
}
