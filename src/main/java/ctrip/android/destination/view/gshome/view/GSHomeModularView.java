/*
 * A titled block around a GridView whose height is set from the adapter's item count and item
 * height. The "more" view becomes visible once a click listener is given.
 */
package ctrip.android.destination.view.gshome.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import ctrip.android.destination.view.gshome.adapter.GSHomeModularAdapter;
import ctrip.business.util.DeviceInfoUtil;

public class GSHomeModularView extends FrameLayout {

    protected GSHomeModularView() {
        super(null);
    }

    private TextView title;
    GridView grid;
    private TextView more;
    private int columns;
    private static final int dividerSpacing = DeviceInfoUtil.getPixelFromDip(10.0F);

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setOnMoreClickListener(View.OnClickListener listener) {
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(listener);
    }

    public void setContentAdapter(GSHomeModularAdapter adapter) {
        if (adapter != null) {
            grid.setAdapter(adapter);
            // A null adapter changes nothing, and the grid keeps its previous adapter and height.
            grid.getLayoutParams().height = calculateGridHeight(adapter.getItemHeight(), adapter.getCount());
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        grid.setOnItemClickListener(listener);
    }

    /**
     * Rows are rounded up, with one spacing between rows plus one above and one below. For 5 items
     * in 2 columns, item height 100 and spacing 30: 3 rows give 300 + 60 + 60 = 420. Zero items
     * give a height of one spacing. columns must be above zero for a meaningful row count.
     */
    private int calculateGridHeight(int itemHeight, int itemCount) {
        int row = (int)Math.ceil((double) itemCount / columns);
        return row * itemHeight + (row - 1) * dividerSpacing + dividerSpacing * 2;
    }
}
