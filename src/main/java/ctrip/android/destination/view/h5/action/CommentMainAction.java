/*
 * Opens the comment home H5 page at the address GSH5Url.getCommentMainUrl(0) builds, with an empty
 * title; the link's parameters are not read.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

/**
 * <p/>
 * 点评首页  征集令
 */
public class CommentMainAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        goCommentMain(activity, null);
    }

    /**
     * queryMap is not read here, which is why doAction can pass null.
     */
    public static void goCommentMain(Activity activity, Map<String, String> queryMap) {
        String url = GSH5Url.getCommentMainUrl(0);

        GSH5Util.openH5Url(activity, url, "");
    }
}
