/* Host stand-in: a page's answer to the two buttons of a host dialog, by the dialog's tag. */
package ctrip.android.fragment.dialog;

public interface CtripHandleDialogFragmentEvent {
    void onPositiveBtnClick(String tag);

    void onNegtiveBtnClick(String tag);
}
