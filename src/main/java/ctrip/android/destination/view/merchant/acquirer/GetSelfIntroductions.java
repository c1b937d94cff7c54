/*
 * Lets the user write a short self-introduction of at most 100 characters, optionally pre-filled
 * with earlier text, and hands it back through an IntroductionCallback. The title button validates
 * the text, hides the keyboard, reports the result and pops this fragment. A back press with
 * unsaved text asks for confirmation first. The keyboard is hidden on pause and reopened 300 ms
 * after each resume, so it comes back whenever the page returns to the foreground.
 */
package ctrip.android.destination.view.merchant.acquirer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.foundation.util.StringUtil;

public class GetSelfIntroductions extends GSBaseFragment {
    /**
     * Text to pre-fill. It stays null with the no-argument constructor, and then the editor starts
     * empty.
     */
    private String introduction;
    /**
     * Optional receiver of the chosen text, set through setIntroductionCallback. If it is not set,
     * saving only pops the fragment and the text is dropped.
     */
    IntroductionCallback callback;

    public GetSelfIntroductions() {
    }

    public GetSelfIntroductions(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dest_gs_merchant_get_self_introductions_layout, null);
    }

    EditText contentEditText;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentEditText = (EditText) view.findViewById(R.id.self_intro_content_et);
        CtripTitleView ctripTitleView = (CtripTitleView) view.findViewById(R.id.self_intro_title_tv);
        ctripTitleView.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
            @Override
            public void onButtonClick(View view) {
                String text = contentEditText.getText().toString();
                if (StringUtil.emptyOrNull(text)) {
                    Toast.makeText(getActivity(), "请输入内容", Toast.LENGTH_SHORT).show();
                } else if (text.length() > 100) {
                    Toast.makeText(getActivity(), "文字过多，请不超过100字", Toast.LENGTH_SHORT).show();
                } else {
                    // The keyboard is hidden before the fragment is removed, while the editor
                    // still exists.
                    hideInputMethodWindows(contentEditText);
                    if (callback != null)
                        callback.onIntroductionChosen(contentEditText.getText().toString());
                    removeTopFragment();
                }

            }
        });

        fillIntroduction();
    }

    private void fillIntroduction() {
        if (!TextUtils.isEmpty(introduction))
            contentEditText.setText(introduction);

    }

    @SuppressLint("Recycle")
    private void showKeyboardDelayed(int dismissDelay) {
        // The Handler is bound to the thread calling this method, which is the main thread when
        // called from onResume, so the runnable may touch the view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                contentEditText.requestFocus();

                InputMethodManager imm = (InputMethodManager) contentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED opens the keyboard without a user tap. setSelection then puts the
                // cursor after any pre-filled text.
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                if (contentEditText.getText().toString() != null)
                    contentEditText.setSelection(contentEditText.getText().toString().length());
            }
        }, dismissDelay);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is hidden first, then reopened after a 300 ms delay, so the resumed view is
        // in place before focus is requested.
        hideInputMethodWindows(contentEditText);
        showKeyboardDelayed(300);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideInputMethodWindows(contentEditText);
    }

    public void setIntroductionCallback(IntroductionCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onBack() {
        // Only non-empty text triggers the confirmation; empty text returns false and leaves the
        // back press to the caller. The dialog's confirm button pops this fragment, and cancel has
        // no listener, so the page stays.
        String content = contentEditText.getEditableText().toString();
        if (!StringUtil.emptyOrNull(content)) {
            hideInputMethodWindows();
            DialogHelper.showDialog(getActivity(), "个人简介尚未保存，确定要离开当前页面？",
                    "确定", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeTopFragment();
                        }
                    }, null, false);
            return true;
        }
        return false;
    }
}
