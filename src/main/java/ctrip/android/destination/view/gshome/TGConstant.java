package ctrip.android.destination.view.gshome;

import ctrip.android.destination.view.external.GSH5Url;

/** Pages of the travel-group community. */
public class TGConstant {
    /** The community home, as the home screen's community button opens it. */
    public static final String HOST_WEBVIEW_HOME_V2 = GSH5Url.MY_COMMUNITY_URL;
}
