/* Host stand-in: the host's base dialog fragment. */
package ctrip.android.view.view;

import androidx.fragment.app.DialogFragment;

public class CtripBaseDialogFragment extends DialogFragment {

    public void setCancleable(boolean cancelable) {
        setCancelable(cancelable);
    }
}
