/* Host stand-in: the kinds of the host's dialogs: one button, two buttons, the page's own view, a
   progress spinner. */
package ctrip.base.component.dialog;

public enum CtripDialogType {
    SINGLE, EXCUTE, CUSTOMER, PROGRESS
}
