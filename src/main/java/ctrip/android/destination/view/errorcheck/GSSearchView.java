/*
 * Builds a search box by inflating `gs_searchview` into this layout and keeping its icon, input
 * and clear button in public fields. Owners attach their own listeners to these fields; the select
 * screen, for example, handles search and focus on `editText`. The only behaviour set here is the
 * clear button, which empties the input.
 */
package ctrip.android.destination.view.errorcheck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.android.destination.R;

/**
 * 搜索框：左侧搜索图标、输入框和右侧清除按钮
 */

public class GSSearchView extends LinearLayout {

    public ImageView leftQueryButton;
    public ImageView clearButton;
    public EditText editText;

    public GSSearchView(Context context) {
        this(context, null);
    }

    public GSSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the view is inflated the same way from code or from
     * XML.
     */
    public GSSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because `attachToRoot` is true, the returned view is this layout, and the lookups below
        // search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.gs_searchview, this, true);
        leftQueryButton = (ImageView) view.findViewById(R.id.mLeftQueryBtn);
        clearButton = (ImageView) view.findViewById(R.id.mRightClearBtn);
        editText = (EditText) view.findViewById(R.id.mEditText);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }

}
