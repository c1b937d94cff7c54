/* Host stand-in: the host's progress dialog of the newer framework: a spinner and a text. */
package ctrip.base.component.dialog;

import android.os.Bundle;

public class CtripProcessDialogFragmentV2 extends CtripBaseDialogFragmentV2 {

    /** The arguments hold the dialog's model under "CtripHDBaseDialogFragment". */
    public static CtripProcessDialogFragmentV2 getInstance(Bundle arguments) {
        CtripProcessDialogFragmentV2 dialog = new CtripProcessDialogFragmentV2();
        dialog.setArguments(arguments);
        return dialog;
    }
}
