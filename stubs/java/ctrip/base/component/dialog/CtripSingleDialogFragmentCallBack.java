/* Host stand-in: hears the one button of a host dialog (a cancelled progress dialog counts as it). */
package ctrip.base.component.dialog;

public interface CtripSingleDialogFragmentCallBack {
    void onSingleBtnClick(String tag);
}
