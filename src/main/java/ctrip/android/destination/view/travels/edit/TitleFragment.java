/*
 * Edits a title in one of two modes chosen in onCreate: MODIFY when the arguments hold keyTitle,
 * NEW otherwise. In MODIFY the title button hands the text, or a default when it is empty, to the
 * OnNameChangeListener and pops the fragment. In NEW it closes the current activity and, 600 ms
 * later, opens TrNoteEditActivity with the title. A TextWatcher keeps the text at fifty characters
 * or fewer with no leading spaces and updates the title button after every edit. The keyboard is
 * shown on start and hidden on pause.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.util.AnimationUtil;
import ctrip.android.destination.view.util.ArgumentsUtil;
import ctrip.android.destination.view.util.KeyboardUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.foundation.util.StringUtil;

public class TitleFragment extends GSBaseFragment
{
    /** Receives the title entered in MODIFY mode. */
    public interface OnNameChangeListener
    {
        void onNameChanged(String name);
    }

    /**
     * Set through setCallback. When present it receives the MODIFY result and makes the logo click
     * do nothing.
     */
    OnNameChangeListener callback;
    public static String keyTitleCreate = "key_title_create";
    public static String keyTitle = "key_title";

    TitleFragment$PageType pageType = TitleFragment$PageType.NEW;
    CtripTitleView titleView;
    EditText titleEdit;

    /**
     * Used by finishWithTitle when the entered title is empty.
     */
    private static String defaultTitle = "\u6211\u7684\u6e38\u8bb0";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Only the presence of keyTitle matters, so an empty string under that key still selects
        // MODIFY.
        if (args != null && args.containsKey(keyTitle))
            pageType = TitleFragment$PageType.MODIFY;
    }

    @Override
    public View initView(View view, ViewGroup container, Bundle savedInstanceState)
    {
        PageCode = "travelnotes_title";
        // The passed-in view is not used; the layout is inflated afresh and returned.
        view = layoutInflater().inflate(R.layout.dest_gs_frag_itinerary_title, null);
        titleEdit = (EditText) view.findViewById(R.id.et_ite_title);
        titleView = (CtripTitleView) view.findViewById(R.id.tv_common_title);

        // The watcher is attached before bindTitleView fills the field, so prefilled text also
        // passes through its length and leading-space rules.
        titleEdit.addTextChangedListener(textWatcher);

        bindTitleView(titleView);
        return view;
    }

    private void bindTitleView(CtripTitleView titleView)
    {

        if (pageType == TitleFragment$PageType.MODIFY)
        {
            titleView.setTitleText("\u4fee\u6539\u6807\u9898");
            titleView.setTitleButtonText("\u5b8c\u6210");

            Bundle args = getArguments();
            String title = ArgumentsUtil.getStringArgument(args, keyTitle, "");
            titleEdit.setText(title);
        } else
        {
            titleView.setTitleText("\u5199\u6807\u9898");
            titleView.setTitleButtonText("\u4e0b\u4e00\u6b65");

            Bundle args = getArguments();
            String title = ArgumentsUtil.getStringArgument(args, keyTitleCreate, "");

            titleEdit.setText(title);
        }

        // Sets the initial enabled state from the prefilled text.
        updateButtonState(this.titleView);

        titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener()
        {

            @Override
            public void onButtonClick(View view)
            {
                String title = titleEdit.getText().toString();
                if (pageType == TitleFragment$PageType.MODIFY)
                {
                    finishWithTitle(title);
                } else
                {
                    TraceUtil.logCode("c_next");
                    openNoteEdit(title);
                }
            }

            @Override
            public void onLogoClick(View view)
            {
                // With a callback set the logo click is ignored. Without one, it closes the
                // activity with the push-down animation.
                if (callback == null)
                {
                    TraceUtil.logCode("c_back");
                    getActivity().finish();
                    AnimationUtil.pushDown(getActivity());
                }

            }

            @Override
            public void onTitleClick(View view)
            {

            }

        });
    }

    /**
     * Always reports the back press as handled. MODIFY pops this fragment without calling the
     * callback, so the edited text is dropped; NEW closes the activity.
     */
    @Override
    public boolean onBack()
    {
        if (pageType == TitleFragment$PageType.MODIFY)
        {
            removeTopFragment();
            return true;
        }
        getActivity().finish();
        AnimationUtil.pushDown(getActivity());
        return true;
    }

    /**
     * An empty title becomes defaultTitle before it reaches the callback. Text of only spaces ends
     * up empty too, because the watcher strips leading spaces.
     */
    private void finishWithTitle(String title)
    {
        if (StringUtil.emptyOrNull(title))
        {
            title = defaultTitle;
        }

        if (callback != null)
            callback.onNameChanged(title);

        removeTopFragment();
    }

    private void openNoteEdit(final String title)
    {
        if (getActivity() != null)
        {

            // The activity is held in a local before finish() so the delayed task still has a
            // Context to start the editor from.
            final FragmentActivity activity = getActivity();
            getActivity().finish();
            AnimationUtil.pushDown(getActivity());

            // Open the editor once the current activity has finished closing
            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    Intent intent = new Intent(activity, TrNoteEditActivity.class);
                    // REORDER_TO_FRONT brings an existing editor activity forward instead of
                    // stacking a new one, and SINGLE_TOP avoids a duplicate when it is already on
                    // top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    if (getArguments() != null && getArguments().containsKey(TrNoteEditFragment.destHomeKey))
                    {
                        intent.putExtra(TrNoteEditFragment.destHomeKey, getArguments().getBoolean(TrNoteEditFragment.destHomeKey, false));
                    }
                    // TrNoteEditActivity.initContent reads this extra to build its fragment with
                    // the title.
                    intent.putExtra(TrNoteEditFragment.titleKey, title);

                    activity.startActivity(intent);
                }
            }, 600);
        }
    }

    private TextWatcher textWatcher = new TextWatcher()
    {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            String text = s.toString();
            String trimText = s.toString().trim();
            // Over fifty characters, the text is trimmed at both ends, cut to fifty and written
            // back. For example, 52 characters ending in two spaces become the 50 before them.
            // setText calls this method again, but the new text has at most fifty characters and
            // no leading space, so neither branch repeats.
            if (text.length() > 50)
            {
                if (trimText.length() > 50)
                    trimText = trimText.substring(0, 50);
                titleEdit.setText(trimText);
                // Keeps the cursor at the end after the text is replaced.
                titleEdit.setSelection(trimText.length());
            } else if (text.startsWith(" "))
            {
                titleEdit.setText(trimText);
                titleEdit.setSelection(trimText.length());
            }
            updateButtonState(titleView);
        }
    };

    @Override
    public void onStart()
    {
        super.onStart();
        KeyboardUtil.showKeyboard(titleEdit);

        Handler handler = new Handler();
        // Moves the cursor to the end 300 ms after start, after the prefilled text is in place and
        // the keyboard was requested.
        handler.postDelayed(new Runnable()
        {

            @Override
            public void run()
            {

                String text = titleEdit.getText().toString();
                titleEdit.setSelection(text.length());

            }
        }, 300);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        hideInputMethodWindows(titleEdit);
    }

    private void updateButtonState(CtripTitleView titleView)
    {
        // Only NEW mode disables the button, and only while the field is empty. MODIFY always
        // allows submitting, since an empty title falls back to defaultTitle.
        if (StringUtil.emptyOrNull(titleEdit.getText().toString()) && pageType != TitleFragment$PageType.MODIFY)
            titleView.setTitleButtonEnable(false);
        else
            titleView.setTitleButtonEnable(true);
    }

    public void setCallback(OnNameChangeListener callback)
    {
        this.callback = callback;
    }
}
