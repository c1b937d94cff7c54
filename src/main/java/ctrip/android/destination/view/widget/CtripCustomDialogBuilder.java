/*
 * Empty holder for a Callback marker interface with no methods.
 */
package ctrip.android.destination.view.widget;

public class CtripCustomDialogBuilder {

    public interface Callback {
    }

}
