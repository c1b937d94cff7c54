/*
 * Restricts the price box to at most five integer digits and two decimal places, and blocks a
 * leading 0 or dot. Each invalid keystroke is undone by cutting the last character. The setText
 * call fires this watcher again, and the shortened text is then checked in that nested call.
 */
package ctrip.android.destination.view.comment;

import android.text.Editable;
import android.text.TextWatcher;

class GSCommentDetailClosure2 implements TextWatcher {

    final GSCommentDetail detail;

    GSCommentDetailClosure2(GSCommentDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String ss = s.toString();
        // A leading 0 or dot clears the whole field; the nested call then sees an empty string and
        // passes.
        if (ss.startsWith("0") || ss.startsWith(".")) {
            detail.price_txt.setText("");
            return;
        }
            // 形如 20.00 格式的限制
        else if (ss.indexOf(".") > 0) {
            // Digits before the last dot are limited to five; "123456.5" loses its last character
            // and becomes "123456.".
            String preNum = ss.substring(0, ss.lastIndexOf("."));
            if (preNum.length() > 5) {
                detail.price_txt.setText(detail.price_txt.getText().subSequence(0,
                        ss.length() - 1));
                return;
            }
            // The decimal part includes the dot, so a length above 3 means more than two decimals;
            // "12.345" becomes "12.34".
            String postNum = ss.substring(ss.lastIndexOf("."), ss.length());
            if (postNum.length() > 3) {
                detail.price_txt.setText(detail.price_txt.getText().subSequence(0, ss.length() - 1));
                return;
            }
        }
        // 普通整数五位限制
        else if (ss.length() > 5) {
            detail.price_txt.setText(detail.price_txt.getText().subSequence(0, ss.length() - 1));
            return;
        }
        // Reached only when the text is valid, and keeps the cursor at the end after any nested
        // trimming.
        detail.price_txt.setSelection(ss.length());

    }
}
