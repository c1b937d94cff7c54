/* Host stand-in: the host's page frame with a loading and an error state: over its content it
   shows a spinner while loading, or a "no data" message that reloads on a tap. */
package ctrip.base.ui.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CtripLoadingLayout extends FrameLayout {
    private ProgressBar progress;
    private TextView error;
    private OnClickListener refreshListener;

    public CtripLoadingLayout(Context context) {
        super(context);
    }

    public CtripLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProcess() {
        hideError();
        if (progress == null) {
            progress = new ProgressBar(getContext());
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progress.setVisibility(VISIBLE);
        progress.bringToFront();
    }

    /** The same spinner; whether a tap beside it cancels is the host's business. */
    public void showProcess(boolean spaceable) {
        showProcess();
    }

    /** The spinner view, once shown. */
    public View getLoadingLayout() {
        return progress;
    }

    public void removeProcess() {
        if (progress != null) {
            progress.setVisibility(GONE);
        }
    }

    /** The page has nothing to show; a tap on the message reloads it. */
    public void showNoDataError() {
        showErrorText("暂无数据，点击重新加载");
    }

    /** The request failed; the message names the error code, and a tap reloads. */
    public void showErrorInfo(ctrip.android.basebusiness.sotp.models.ResponseModel response) {
        showErrorText("加载失败(" + (response == null ? 0 : response.getErrorCode()) + ")，点击重新加载");
    }

    private void showErrorText(String text) {
        removeProcess();
        if (error == null) {
            error = new TextView(getContext());
            error.setGravity(Gravity.CENTER);
            error.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideError();
                    if (refreshListener != null) {
                        refreshListener.onClick(v);
                    }
                }
            });
            addView(error, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        error.setText(text);
        error.setVisibility(VISIBLE);
        error.bringToFront();
    }

    private void hideError() {
        if (error != null) {
            error.setVisibility(GONE);
        }
    }

    public void setRefreashClickListener(OnClickListener listener) {
        refreshListener = listener;
    }
}
