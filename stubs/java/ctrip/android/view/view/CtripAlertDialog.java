/* Host stand-in: the host's list dialog. The bundle only uses its item listener, with the
   dialogs it builds itself. */
package ctrip.android.view.view;

public class CtripAlertDialog {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
