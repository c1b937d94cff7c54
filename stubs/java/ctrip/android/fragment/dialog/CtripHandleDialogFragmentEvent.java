/* Host stand-in: a page that handles the buttons of the host dialogs it shows, by dialog tag. */
package ctrip.android.fragment.dialog;

public interface CtripHandleDialogFragmentEvent {
    void onPositiveBtnClick(String tag);

    void onNegtiveBtnClick(String tag);
}
