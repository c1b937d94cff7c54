/*
 * Opens the note list tab page with the clientAuth parameter, but only if isValidAuth accepts it.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.travels.my.TrNoteMyListTabFragment;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

public class MyIteAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        String auth = params.get("clientAuth");
        TrNoteMyListTabFragment.startWithKeyValue(activity, isValidAuth(auth) ? auth : "");
    }

    /**
     * An auth value that emptyOrNull flags, or the literal "0", is replaced by an empty string.
     */
    private boolean isValidAuth(String auth) {
        return !StringUtil.emptyOrNull(auth) && !"0".equals(auth);
    }

}
