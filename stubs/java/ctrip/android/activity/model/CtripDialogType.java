/* Host stand-in: the kinds of the host's dialogs, as the older framework package names them. */
package ctrip.android.activity.model;

public enum CtripDialogType {
    SINGLE, EXCUTE, CUSTOMER, PROGRESS
}
