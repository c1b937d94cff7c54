/*
 * Lists the related guide pages of one section, each row showing a title. A tap on a row opens
 * that page, either natively or as an H5 page. The data is read straight from the JSON array
 * passed in, and GSStrategyDetailExListViewAdapter builds a new adapter like this for every child
 * it binds.
 */
package ctrip.android.destination.view.strategy.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.strategy.GSStrategyBus;
import ctrip.android.destination.view.util.TraceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class GSStrategyDetailListViewRelatedAdapter extends BaseAdapter {

    Activity mActivity = null;
    /**
     * The array is used as given; getCount reads its length directly, so it is expected to be
     * non-null.
     */
    private JSONArray mJsonArray;

    public GSStrategyDetailListViewRelatedAdapter(Activity activity, JSONArray jsonArray) {
        this.mActivity = activity;
        this.mJsonArray = jsonArray;
    }

    public int getCount() {
        return this.mJsonArray.length();
    }

    public JSONObject getItem(int i) {
        return this.mJsonArray.optJSONObject(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    @SuppressLint({"InflateParams", "ViewHolder"})
    public View getView(int position, View view, ViewGroup parent) {
        RelatedViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.mActivity).inflate(R.layout.gs_strategy_detail_listview_related_item, null);
            holder = new RelatedViewHolder();
            holder.titleTV = (TextView) view.findViewById(R.id.relatedText);
            holder.container = (LinearLayout) view.findViewById(R.id.relatedClickLayout);
            view.setTag(holder);
        } else {
            holder = (RelatedViewHolder) view.getTag();
        }
        JSONObject item = getItem(position);
        if (item != null) {
            final int relatedId = item.optInt("id");
            final int pageId = item.optInt("pageid");
            // The page's district is compared with the one GSStrategyBus currently holds in order
            // to choose how to open it.
            final int districtId = item.optInt("gs_districtid");
            final String title = item.optString("title");
            holder.titleTV.setText(title);
            holder.container.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    TraceUtil.logCode("c_pages");
                    // Same district: opens the native detail screen by id and title. Other
                    // district: opens the H5 strategy page built from the district, page and item
                    // ids.
                    if (districtId == GSStrategyBus.getInstance().getDistrictId()) {
                        GSStrategyDetailActivity.goToFromRelatedLink(GSStrategyDetailListViewRelatedAdapter.this.mActivity, relatedId, title);
                    } else {
                        GSH5Util.goByUrl(GSStrategyDetailListViewRelatedAdapter.this.mActivity, GSH5Url.getStrategyDetailUrl(districtId, pageId, relatedId), "");
                    }
                }
            });
        }
        return view;
    }
}
