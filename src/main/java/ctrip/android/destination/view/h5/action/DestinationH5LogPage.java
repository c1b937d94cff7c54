/*
 * Opens the map H5 fragment in the generic fragment container, passing the url and pageCode
 * entries through a Bundle; missing entries are sent as empty strings.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.widget.GSMapH5Fragment;

import java.util.Map;

public class DestinationH5LogPage implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        String str = "";
        if (map.containsKey("url")) {
            str = map.get("url");
        }
        String pagecode = "";
        if (map.containsKey("pageCode")) {
            pagecode = map.get("pageCode");
        }
        Bundle args = new Bundle();
        args.putString("pageCode", pagecode);
        args.putString("url", str);
        // The same url is stored under both "url" and "load url", so the fragment finds it under
        // either key.
        args.putString("load url", str);
        GSGenericFragmentActivity.start(activity, GSMapH5Fragment.class, args);
    }
}
