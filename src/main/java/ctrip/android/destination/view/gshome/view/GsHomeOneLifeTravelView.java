/*
 * Holds two pixel widths computed once at class load: the window width less 40 dp, and a quarter
 * of the window width less 70 dp.
 */
package ctrip.android.destination.view.gshome.view;

import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.business.util.DeviceInfoUtil;

public class GsHomeOneLifeTravelView {
    private static final int contentWidth = CtripAppController.getWindowWidth() - DeviceInfoUtil.getPixelFromDip(40.0F);
    private static final int itemWidth = (CtripAppController.getWindowWidth() - DeviceInfoUtil.getPixelFromDip(70.0F)) / 4;
}
