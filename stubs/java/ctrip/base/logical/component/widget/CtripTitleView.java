/* Host stand-in: the host's title bar: a back logo, the title and one button (ids 0x1001, 0x1002,
   0x1003). Taps go to the title-click listener; the logo goes back when there is none. A layout
   gives the title and the button's word with the host attrs title_text and title_button_text
   (namespace http://schemas.android.com/apk/res/ctrip.android.host); a button given a word shows. */
package ctrip.base.logical.component.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CtripTitleView extends LinearLayout implements View.OnClickListener {

    public interface OnTitleClickListener {
        void onTitleClick(View view);

        void onLogoClick(View view);

        void onButtonClick(View view);
    }

    /** A listener for the taps a page cares about; the logo goes back as the activity's back does, the others do nothing. */
    public abstract static class SimpleTitleClickListener implements OnTitleClickListener {
        @Override
        public void onTitleClick(View view) {
        }

        @Override
        public void onLogoClick(View view) {
            if (view.getContext() instanceof Activity) {
                ((Activity) view.getContext()).onBackPressed();
            }
        }

        @Override
        public void onButtonClick(View view) {
        }
    }

    private static final int LOGO = 0x1001;
    private static final int TITLE = 0x1002;
    private static final int BUTTON = 0x1003;
    private static final String HOST = "http://schemas.android.com/apk/res/ctrip.android.host";

    private final TextView logo;
    private final TextView title;
    private View button;
    private OnTitleClickListener listener;

    public CtripTitleView(Context context) {
        this(context, null);
    }

    public CtripTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        logo = new TextView(context);
        logo.setText("<");
        logo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        logo.setPadding(pad, 0, pad, 0);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        TextView buttonText = new TextView(context);
        buttonText.setPadding(pad, 0, pad, 0);
        buttonText.setVisibility(GONE);
        logo.setId(LOGO);
        title.setId(TITLE);
        logo.setOnClickListener(this);
        title.setOnClickListener(this);
        addView(logo, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        setTitleBtnView(buttonText);
        CharSequence titleText = attribute(attrs, "title_text");
        if (titleText != null) {
            setTitleText(titleText);
        }
        CharSequence word = attribute(attrs, "title_button_text");
        if (word != null) {
            setTitleButtonText(word);
        }
    }

    /** A host attr's text: a string resource or the literal; null when the layout gives none. */
    private CharSequence attribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int res = attrs.getAttributeResourceValue(HOST, name, 0);
        return res != 0 ? getResources().getText(res) : attrs.getAttributeValue(HOST, name);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == LOGO) {
            if (listener != null) {
                listener.onLogoClick(view);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        } else if (listener != null && view.getId() == TITLE) {
            listener.onTitleClick(view);
        } else if (listener != null && view.getId() == BUTTON) {
            listener.onButtonClick(view);
        }
    }

    public void setTitleText(CharSequence text) {
        title.setText(text);
    }

    /** Text for the button; it shows the button. */
    public void setTitleButtonText(CharSequence text) {
        if (button instanceof TextView) {
            ((TextView) button).setText(text);
        }
        button.setVisibility(VISIBLE);
    }

    public void setTitleButtonEnable(boolean enabled) {
        button.setEnabled(enabled);
    }

    public void setTitleButtonVisible(boolean visible) {
        button.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleButtonVisibility(int visibility) {
        button.setVisibility(visibility);
    }

    /** Puts the page's own view in the button's place. */
    public void setTitleBtnView(View view) {
        setTitleBtnView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** As above, sized in dp. */
    public void setTitleBtnView(View view, float widthDp, float heightDp) {
        float density = getResources().getDisplayMetrics().density;
        setTitleBtnView(view, (int) (widthDp * density), (int) (heightDp * density));
    }

    private void setTitleBtnView(View view, int width, int height) {
        if (button != null) {
            removeView(button);
        }
        button = view;
        button.setId(BUTTON);
        button.setOnClickListener(this);
        addView(button, new LayoutParams(width, height));
    }
}
