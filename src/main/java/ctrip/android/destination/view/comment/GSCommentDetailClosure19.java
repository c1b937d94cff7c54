/*
 * Watches the comment text box and enforces the length feedback. It stores the text on the detail
 * with outer whitespace and all ASCII spaces removed. It then shows a red counter when the text
 * has 1 to 19 characters, or more than 980. An empty text or one of 20 to 980 characters hides the
 * counter.
 */
package ctrip.android.destination.view.comment;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;

class GSCommentDetailClosure19 implements TextWatcher {

    final GSCommentDetail detail;

    GSCommentDetailClosure19(GSCommentDetail detail) {
        this.detail = detail;
    }


    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        // Spaces are stripped before counting, so "a b" counts as two characters and is saved as
        // "ab".
        String ss = s.toString().trim();
        ss = ss.replace(" ", "");
        detail.commentContent = ss;
        // Below 20 characters the counter shows how many are still needed; 15 characters gives 5.
        if (ss.length() < 20 && ss.length() > 0) {
            detail.et_size.setVisibility(View.VISIBLE);
            detail.et_size.setText(Html.fromHtml(("还需" + String.format("<font color='red'>%1$d</font>",
                    20 - ss.length()) + "个字")));
        } else if (ss.length() > 1000) {
            detail.et_size.setVisibility(View.VISIBLE);
            detail.et_size.setText(Html.fromHtml(("超出" + String.format("<font color='red'>%1$d</font>",
                    ss.length() - 1000) + "个字")));
        } else if (ss.length() > 980) {
            detail.et_size.setVisibility(View.VISIBLE);
            detail.et_size.setText(Html.fromHtml(("还能输入" + String.format("<font color='red'>%1$d</font>",
                    1000 - ss.length()) + "个字")));
        } else {
            detail.et_size.setVisibility(View.GONE);
        }
    }
}
