/* Host stand-in: one row of a score breakdown: a horizontal bar and its label. */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CtripCommentGradeView extends RelativeLayout {
    private final ProgressBar progressBar;
    private final TextView grade;

    public CtripCommentGradeView(Context context) {
        this(context, null);
    }

    public CtripCommentGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(android.R.id.progress);
        grade = new TextView(context);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams gradeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradeParams.addRule(RIGHT_OF, android.R.id.progress);
        addView(grade, gradeParams);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressMaxValue(int max) {
        progressBar.setMax(max);
    }

    /** The bar's value as a number; text that is no whole number leaves the bar empty. */
    public void setProgressValue(String value) {
        int progress;
        try {
            progress = Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            progress = 0;
        }
        progressBar.setProgress(progress);
    }

    public void setGrade(CharSequence text) {
        grade.setText(text);
    }

    public CharSequence getGrade() {
        return grade.getText();
    }
}
