/*
 * Builds one footprint row in code: an icon on the left and a column with the title over the
 * subtitle, filled in by configure.
 */
package ctrip.android.destination.view.gshome.footprints.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One footprint: the icon of its kind, its title and, under it, its subtitle. */
public class FootPrintItemView extends LinearLayout {
    private final ImageView logo;
    private final TextView title;
    private final TextView subTitle;

    public FootPrintItemView(Context context) {
        this(context, null);
    }

    public FootPrintItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        logo = new ImageView(context);
        addView(logo);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        subTitle = new TextView(context);
        texts.addView(title);
        texts.addView(subTitle);
        // Width 0 with weight 1 lets the text column take whatever width the icon leaves.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void configure(int logoRes, String titleText, String subTitleText) {
        logo.setImageResource(logoRes);
        title.setText(titleText);
        subTitle.setText(subTitleText);
        // A null or empty subtitle is removed from layout, not just hidden, so the vertically
        // centred column holds the title alone.
        subTitle.setVisibility(subTitleText == null || subTitleText.isEmpty() ? GONE : VISIBLE);
    }
}
