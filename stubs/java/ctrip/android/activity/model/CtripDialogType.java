/* Host stand-in: the kinds of the host's dialogs; EXCUTE asks the user to confirm or decline. */
package ctrip.android.activity.model;

public enum CtripDialogType {
    SINGLE, EXCUTE
}
