/* Host stand-in: hears the one button of a host dialog, as the older framework package names it. */
package ctrip.android.fragment.dialog;

public interface CtripSingleDialogFragmentCallBack extends ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack {
}
