/*
 * Opens the ask screen with a title taken from the action parameters.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.net.Uri;

import ctrip.android.destination.view.ask.GSAskaddFragment;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class AskAction implements ActionHolder{


    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        // A missing title key leaves an empty title; the value is URL-decoded before
        // GSAskaddFragment receives it.
        String title = "";
        if(params.containsKey("title")){
            title = params.get("title");
        }
        title = Uri.decode(title);

        GSAskaddFragment.startWithTitle(activity, title);
    }
}
