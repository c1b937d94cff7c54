/*
 * Shows up to six tappable labels in a fixed two-row grid that is inflated from a layout. The
 * constructor collects the six text cells in order. setNumberAndClick fills them from the model's
 * label list, hides the cells it does not need and attaches click handlers. A click opens the
 * label's URL, records the label in history through the adapter, and writes a trace for three list
 * types.
 */
package ctrip.android.destination.view.search.newsearch;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsMainSearchItemLabelModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsMainSearchItemModel;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

public class GsItemGridLinearLayout extends LinearLayout {

    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private TextView mTv6;
    private LinearLayout mLinear1;
    private LinearLayout mLinear2;

    /**
     * The order text1 to text6 decides which label index fills which cell.
     */
    private ArrayList<TextView> mViews = new ArrayList<>();

    public GsItemGridLinearLayout(Context context) {
        this(context, null);
    }

    public GsItemGridLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int index = 0;

    public GsItemGridLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated into this view itself, so the findViewById calls below search the inflated
        // grid.
        LayoutInflater.from(context).inflate(R.layout.ctrip_layout_item_grid, this);

        mLinear1 = (LinearLayout) findViewById(R.id.ctrip_gs_search_linear1);
        mLinear2 = (LinearLayout) findViewById(R.id.ctrip_gs_search_linear2);


        mTv1 = (TextView) findViewById(R.id.text1);
        mTv2 = (TextView) findViewById(R.id.text2);
        mTv3 = (TextView) findViewById(R.id.text3);
        mTv4 = (TextView) findViewById(R.id.text4);
        mTv5 = (TextView) findViewById(R.id.text5);
        mTv6 = (TextView) findViewById(R.id.text6);
        mViews.add(mTv1);
        mViews.add(mTv2);
        mViews.add(mTv3);
        mViews.add(mTv4);
        mViews.add(mTv5);
        mViews.add(mTv6);
    }

    public void setNumberAndClick(final Context context, final GsNewSearchAdapter adapter, final GsMainSearchItemModel model) {
        // The label list must not be null; its size decides how many cells are filled.
        ArrayList<GsMainSearchItemLabelModel> lableList = model.lableList;


        // Three or fewer labels hide the second row; with more labels its visibility is left as it
        // is.
        if (lableList.size() <= 3) {
            mLinear2.setVisibility(GONE);
        }


        for (int i = 0; i < mViews.size(); i++) {
            // Labels past the sixth are never shown, because the loop runs only over the six
            // cells.
            if (i < lableList.size()) {
                index = i;
                mViews.get(i).setText(lableList.get(i).labelTitle); // 放置文本
                // The label is stored as the cell's tag so the click handler reads that cell's own
                // data instead of a loop variable.
                mViews.get(i).setTag(lableList.get(i)); // 放置数据对象，供点击事件使用
                mViews.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GsMainSearchItemLabelModel gsMainSearchItemLabelModel = (GsMainSearchItemLabelModel) v.getTag();
                        // Requires the passed context to be an Activity; another context type
                        // would throw on this cast.
                        GSH5Util.goByUrl((Activity) context, gsMainSearchItemLabelModel.labelUrl, "");
                        adapter.addItemLabelHistory(gsMainSearchItemLabelModel);
                        switch (model.type) {
                            case "sight_list":
                            case "restaurant_list":
                            case "district_list":
                                // The trace name is built from the model type. For example,
                                // "sight_list" gives "c_search_sight_list_label".
                                TraceUtil.write("c_search_" + model.type + "_label");
                                break;

                            default:
                                break;
                        }
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's space, so the filled cells
                // keep their grid positions.
                mViews.get(i).setVisibility(INVISIBLE);
            }
        }
    }
}
