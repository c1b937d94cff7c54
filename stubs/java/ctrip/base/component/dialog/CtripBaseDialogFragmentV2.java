/* Host stand-in: the host's dialog, drawn from its exchange model (argument
   "CtripHDBaseDialogFragment"): a title and text with one or two buttons, the page's own view, or a
   spinner. Buttons and cancelling are reported to the page or screen that showed it, through
   whichever of the host's dialog callbacks it implements, by the dialog's tag. */
package ctrip.base.component.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripHandleDialogFragmentEvent;

/**
 * Builds its view from a model read lazily from the arguments under MODEL_KEY; when that is
 * missing or of another class, it uses a progress model with empty text. A button click first
 * dismisses, then reports to host under the model's tag; for SINGLE, a callback set by
 * setSingleDialogFragmentCallBack goes ahead of host. When host implements none of the matching
 * callbacks, a click only dismisses. Cancelling runs the model's cancel listener when set, and for
 * PROGRESS it also makes the single-button report. dismiss() here always goes through
 * dismissAllowingStateLoss, so unlike androidx's DialogFragment it does not throw after the
 * activity has saved its state.
 */
public class CtripBaseDialogFragmentV2 extends DialogFragment {
    public static final String MODEL_KEY = "CtripHDBaseDialogFragment";

    public String mBussinessCode;
    protected CtripDialogExchangeModel.CtripDialogExchangeModelBuilder model;
    /** The page or screen that showed the dialog and hears its buttons. */
    Object host;
    private CtripSingleDialogFragmentCallBack singleCallBack;
    private TextView contentView;

    public void setSingleDialogFragmentCallBack(CtripSingleDialogFragmentCallBack callBack) {
        singleCallBack = callBack;
    }

    public void setContentText(String text) {
        model().content = text;
        if (contentView != null) {
            contentView.setText(text);
        }
    }

    private CtripDialogExchangeModel.CtripDialogExchangeModelBuilder model() {
        if (model == null) {
            Bundle args = getArguments();
            Object given = args == null ? null : args.getSerializable(MODEL_KEY);
            model = given instanceof CtripDialogExchangeModel.CtripDialogExchangeModelBuilder
                    ? (CtripDialogExchangeModel.CtripDialogExchangeModelBuilder) given
                    : new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "");
        }
        return model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(model().backable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final CtripDialogExchangeModel.CtripDialogExchangeModelBuilder m = model();
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(m.type == CtripDialogType.PROGRESS ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);
        if (m.type == CtripDialogType.CUSTOMER) {
            View custom = host instanceof CtripCustomerFragmentCallBack
                    ? ((CtripCustomerFragmentCallBack) host).getCustomerView(m.tag) : null;
            if (custom != null) {
                if (custom.getParent() instanceof ViewGroup) {
                    ((ViewGroup) custom.getParent()).removeView(custom);
                }
                page.addView(custom);
            }
            return page;
        }
        if (m.type == CtripDialogType.PROGRESS) {
            page.addView(new ProgressBar(getActivity()));
        } else if (m.title != null && !m.title.isEmpty()) {
            TextView title = new TextView(getActivity());
            title.setText(m.title);
            page.addView(title);
        }
        contentView = new TextView(getActivity());
        contentView.setText(m.content);
        contentView.setPadding(padding, 0, 0, 0);
        if (m.type == CtripDialogType.PROGRESS) {
            // The host's progress layout names its line tip; pages update the text by that name.
            int tip = getResources().getIdentifier("tip", "id", getActivity().getPackageName());
            if (tip != 0) {
                contentView.setId(tip);
            }
        }
        page.addView(contentView);
        if (m.type == CtripDialogType.SINGLE) {
            page.addView(button(m.singleText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    single(m.tag);
                }
            }));
        } else if (m.type == CtripDialogType.EXCUTE) {
            LinearLayout buttons = new LinearLayout(getActivity());
            buttons.addView(button(m.negativeText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (host instanceof CtripExcuteDialogFragmentCallBack) {
                        ((CtripExcuteDialogFragmentCallBack) host).onNegtiveBtnClick(m.tag);
                    } else if (host instanceof CtripHandleDialogFragmentEvent) {
                        ((CtripHandleDialogFragmentEvent) host).onNegtiveBtnClick(m.tag);
                    }
                }
            }));
            buttons.addView(button(m.positiveText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (host instanceof CtripExcuteDialogFragmentCallBack) {
                        ((CtripExcuteDialogFragmentCallBack) host).onPositiveBtnClick(m.tag);
                    } else if (host instanceof CtripHandleDialogFragmentEvent) {
                        ((CtripHandleDialogFragmentEvent) host).onPositiveBtnClick(m.tag);
                    }
                }
            }));
            page.addView(buttons);
        }
        return page;
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void single(String tag) {
        if (singleCallBack != null) {
            singleCallBack.onSingleBtnClick(tag);
        } else if (host instanceof CtripSingleDialogFragmentCallBack) {
            ((CtripSingleDialogFragmentCallBack) host).onSingleBtnClick(tag);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(model().spaceable);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (model().cancelListener != null) {
            model().cancelListener.onClick(getView());
        }
        if (model().type == CtripDialogType.PROGRESS) {
            single(model().tag);
        }
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
