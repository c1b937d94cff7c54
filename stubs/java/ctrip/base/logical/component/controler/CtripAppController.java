/* Host stand-in: the host's app controller; here whether the locating at start has finished. */
package ctrip.base.logical.component.controler;

public class CtripAppController {
    private static volatile boolean bootLocationFinish;

    public static boolean isBOOT_LOCATION_FINISH() {
        return bootLocationFinish;
    }

    public static void setBOOT_LOCATION_FINISH(boolean finish) {
        bootLocationFinish = finish;
    }
}
