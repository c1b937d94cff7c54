/*
 * Opens the footprint page by handing the activity to FootPrintProxy. The parameter map is unused.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.gshome.footprints.FootPrintProxy;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

/**
 * 我的 我的足迹页面
 *
 */
public class ShowFootPrintAction implements ActionHolder {

    @Override
    public void doAction(Activity context, Map<String, String> param) {
        FootPrintProxy.wakeUpFootPrintPage(context);
    }
}
