/*
 * Shows a text tip in a dialog that the user cannot dismiss. The constructor inflates the layout
 * once, and createDialog places that view in a new themed Dialog, sets the text and returns it for
 * the caller to show.
 */
package ctrip.android.destination.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ctrip.android.destination.R;

public class GSCommonProgressDialog {
    public Dialog mDialog;
    private Context context;
    private View rootView;
    private TextView mTipTv;

    public GSCommonProgressDialog(Context c) {
        context = c;
        rootView = LayoutInflater.from(context).inflate(R.layout.gs_common_progress_dialog, null);
        // The layout's progress bar is hidden, so only the tip text is visible.
        rootView.findViewById(R.id.pb_progress).setVisibility(View.GONE);
        mTipTv = (TextView) rootView.findViewById(R.id.tv_tips);
    }

    public Dialog createDialog(String content) {
        mDialog = new Dialog(context, R.style.GSThemeHolo);
        mDialog.setContentView(rootView);
        mDialog.setCanceledOnTouchOutside(false);
        // Back presses and outside touches cannot close it, so the caller must dismiss mDialog
        // itself.
        mDialog.setCancelable(false);
        mTipTv.setText(content);
        return mDialog;
    }
}
