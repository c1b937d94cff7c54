/* Host stand-in: the host's progress dialog: a spinner with a line of text. Back cancels it when
   it is cancelable, a tap beside it when it is "spaceable"; cancelling calls the single-click
   listener, any dismissal the dismiss listener. */
package ctrip.android.view.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class CtripProcessDialogFragment extends DialogFragment {
    private String contentTxt = "";
    private boolean cancelable;
    private boolean spaceable;
    private boolean bussinessCancelable;
    private String mBussinessCode;
    private View.OnClickListener singleClickListener;
    private View.OnClickListener dismissClickListener;

    private TextView textView;

    /** The line under the spinner; a shown dialog changes it at once. */
    public void setContentTxt(String text) {
        contentTxt = text == null ? "" : text;
        if (textView != null) {
            textView.setText(contentTxt);
        }
    }

    public void setCancleable(boolean cancelable) {
        this.cancelable = cancelable;
        setCancelable(cancelable);
    }

    public void setSpaceable(boolean spaceable) {
        this.spaceable = spaceable;
    }

    /** Whether cancelling the dialog also gives up the request it waits for. */
    public void setBussinessCancelable(boolean cancelable) {
        bussinessCancelable = cancelable;
    }

    /** The code of the request the dialog waits for. */
    public void setmBussinessCode(String code) {
        mBussinessCode = code;
    }

    public String getmBussinessCode() {
        return mBussinessCode;
    }

    public void setSingleClickListener(View.OnClickListener listener) {
        singleClickListener = listener;
    }

    public void setmDismissClickLister(View.OnClickListener listener) {
        dismissClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getActivity()));
        TextView text = textView = new TextView(getActivity());
        int id = getResources().getIdentifier("progresstext", "id", getActivity().getPackageName());
        if (id != 0) {
            text.setId(id);
        }
        text.setText(contentTxt);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        // The host's other progress layout names its line tv_custom_progress_dialog_content_txt;
        // text set on that name shows on the line above.
        int otherId = getResources().getIdentifier("tv_custom_progress_dialog_content_txt", "id", getActivity().getPackageName());
        if (otherId != 0) {
            final TextView shown = text;
            TextView other = new TextView(getActivity());
            other.setId(otherId);
            other.setVisibility(View.GONE);
            other.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                    shown.setText(s);
                }
            });
            layout.addView(other);
        }
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(spaceable);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (singleClickListener != null) {
            singleClickListener.onClick(getView());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissClickListener != null) {
            dismissClickListener.onClick(getView());
        }
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
