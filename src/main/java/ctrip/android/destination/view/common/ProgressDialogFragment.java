/*
 * Non-cancelable, frameless dialog fragment showing a circular progress view and a cancel text
 * button. onCreate sets the style, blocks dismissal and calls the initData hook. onCreateView
 * inflates the layout, applies message and cancelListener if either is already set, then calls the
 * initViews hook. setProgress forwards to the progress view only once that view exists.
 */
package ctrip.android.destination.view.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.widget.CircleProgressView;
import ctrip.android.view.view.CtripBaseDialogFragment;

@SuppressLint("ValidFragment")
public class ProgressDialogFragment extends CtripBaseDialogFragment {
    protected CircleProgressView progressView;
    protected TextView cancelButton;
    private String message;
    private View.OnClickListener cancelListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with a fixed theme resource id.
        setStyle(CtripBaseDialogFragment.STYLE_NO_FRAME,
                2131165282);
        // Back presses and outside touches do not dismiss the dialog.
        setCancelable(false);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(
                R.layout.dest_gs_travel_note_progress_dialog_layout, null);
        progressView = (CircleProgressView) contentView
                .findViewById(R.id.progress_view);
        // The empty listener makes the progress view clickable, so it consumes taps on itself.
        progressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        cancelButton = (TextView) contentView
                .findViewById(R.id.btn_cancel_publish);
        // message and cancelListener are read only here, so values set after the view is created
        // are not applied.
        if (message != null) {
            cancelButton.setText(message);
        }
        if (cancelListener != null) {
            cancelButton.setOnClickListener(cancelListener);
        }

        // Runs after the base views are bound, so subclasses can use progressView and
        // cancelButton.
        initViews(contentView);
        return contentView;
    }

    protected void initViews(View contentView) {

    }

    protected void initData() {

    }

    /**
     * Calls made before onCreateView are dropped, not queued.
     */
    public void setProgress(int progress) {
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }
}
