/* Host stand-in: hears the two buttons of a host dialog, by the dialog's tag. */
package ctrip.android.fragment.dialog;

public interface CtripExcuteDialogFragmentCallBack {
    void onPositiveBtnClick(String tag);

    void onNegtiveBtnClick(String tag);
}
