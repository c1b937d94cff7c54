/* Host stand-in: the host's pick list: a title over the choices, one line each, the chosen one
   marked; a tap picks. */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CtripDropdownListView extends LinearLayout {

    public interface OnDropdownItemClickListener {
        void onDropdownItemClick(int position, Object item);
    }

    private final TextView title;
    private final LinearLayout items;
    private OnDropdownItemClickListener listener;
    private int selected = -1;

    public CtripDropdownListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        items = new LinearLayout(context);
        items.setOrientation(VERTICAL);
        addView(title);
        addView(items);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setDatas(final Object[] datas) {
        items.removeAllViews();
        for (int i = 0; i < datas.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(String.valueOf(datas[i]));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(position);
                    if (listener != null) {
                        listener.onDropdownItemClick(position, datas[position]);
                    }
                }
            });
            items.addView(item);
        }
        setSelected(selected);
    }

    public void setSelected(int position) {
        selected = position;
        for (int i = 0; i < items.getChildCount(); i++) {
            items.getChildAt(i).setSelected(i == position);
            ((TextView) items.getChildAt(i)).setTextColor(i == position ? Color.rgb(0x09, 0x9f, 0xde) : Color.DKGRAY);
        }
    }

    /** The list is at least this many lines tall. */
    public void setShowLines(int lines) {
        items.setMinimumHeight(lines * title.getLineHeight());
    }

    public void setOnDropdownItemClickListener(OnDropdownItemClickListener listener) {
        this.listener = listener;
    }
}
