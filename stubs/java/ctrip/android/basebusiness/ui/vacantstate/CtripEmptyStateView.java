/* Host stand-in: the host's empty-state view: a main text, a sub text and a retry button (shown
   when it has text), stacked. The kind (no result, no network) is kept; no picture is drawn. */
package ctrip.android.basebusiness.ui.vacantstate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CtripEmptyStateView extends LinearLayout {

    public interface OnEmptyStateViewClickListener {
        void onClick();
    }

    private final TextView mainText;
    private final TextView subText;
    private final Button retryButton;
    private EmptyStateViewType type;

    public CtripEmptyStateView(Context context) {
        this(context, null);
    }

    public CtripEmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mainText = new TextView(context);
        subText = new TextView(context);
        retryButton = new Button(context);
        retryButton.setVisibility(GONE);
        addView(mainText);
        addView(subText);
        addView(retryButton);
    }

    public void setupCtripEmptyStateView(EmptyStateViewType type, String bizType) {
        this.type = type;
    }

    public EmptyStateViewType getType() {
        return type;
    }

    public void setMainText(String text) {
        mainText.setText(text);
    }

    /** The sub text, and a link text with its address and its click (the link is not drawn). */
    public void setSubText(String text, String linkText, String linkUrl, View.OnClickListener linkListener) {
        subText.setText(text);
    }

    public void setRetryButtonText(String text, final OnEmptyStateViewClickListener listener) {
        retryButton.setText(text);
        retryButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        retryButton.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }
}
