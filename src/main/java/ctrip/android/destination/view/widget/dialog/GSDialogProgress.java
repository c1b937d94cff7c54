/*
 * Builds a small square progress dialog from the dest_dialog_progress layout, filling its message
 * text and optionally hiding the loading_indicator view, then sizing the window through setSize.
 * Use the three-argument constructor before calling setSize, because setSize reads the window of
 * mDialog, and the no-argument constructor leaves mDialog null.
 */
package ctrip.android.destination.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.foundation.util.StringUtil;

/**
 * 全局Progress Dialog
 *
 */
public class GSDialogProgress {
    /**
     * 112 dp converted to pixels for the current screen; it is the fallback for both width and
     * height, so the default dialog is square.
     */
    public static final int DEFAULT_WIDTH = GSDeviceHelper.getPixelFromDip(112.0F);
    public Dialog mDialog = null;
    public TextView mContentTv;
    public View mCancelView;

    public GSDialogProgress() {

    }

    public GSDialogProgress(Context context, String str, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.dest_dialog_progress, null);
        mContentTv = (TextView) view.findViewById(R.id.progress_tv);
        mCancelView = view.findViewById(R.id.loading_indicator);

        // An empty or null message keeps whatever text the layout already defines.
        if (!StringUtil.emptyOrNull(str)) {
            mContentTv.setText(str);
        }
        // The cancelable flag only hides the indicator view; the dialog itself is set cancelable
        // and closable by an outside touch below in either case.
        if (!cancelable) {
            mCancelView.setVisibility(View.GONE);
        }

        mDialog = new Dialog(context, R.style.GSProgressDialog);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        setSize(0, 0);
    }

    public void setSize(int width, int height) {
        // Any value of zero or less falls back to DEFAULT_WIDTH, so the constructor's setSize(0,
        // 0) asks for a 112 dp square centred on screen.
        width = width <= 0 ? DEFAULT_WIDTH : width;
        height = height <= 0 ? DEFAULT_WIDTH : height;
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
    }

}
