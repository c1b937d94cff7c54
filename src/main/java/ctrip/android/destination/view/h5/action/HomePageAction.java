/*
 * Opens the destination home screen through GSHomeActivity and ignores the parameter map.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.GSHomeActivity;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

/**
 * 跳转目的地首页
 *
 */
public class HomePageAction implements ActionHolder {
    @Override
    public void doAction(Activity context, Map<String, String> param) {
        GSHomeActivity.jumpToHomeActivity(context);
    }
}
