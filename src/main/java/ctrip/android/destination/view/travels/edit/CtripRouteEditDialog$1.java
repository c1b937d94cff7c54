/*
 * Dismiss listener for the route dialog: it passes the dialog's current needsRefresh flag to
 * onDialogDismissed, so the subclass decides whether to redraw.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.DialogInterface;

class CtripRouteEditDialog$1 implements DialogInterface.OnDismissListener {
    final CtripRouteEditDialog routeDialog;

    CtripRouteEditDialog$1(CtripRouteEditDialog routeDialog) {
        this.routeDialog = routeDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        routeDialog.onDialogDismissed(routeDialog.needsRefresh);
    }
}
