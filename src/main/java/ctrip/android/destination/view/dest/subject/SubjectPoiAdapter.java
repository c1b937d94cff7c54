/*
 * Accumulates POIs through addAll, which appends and refreshes, so successive pages of results can
 * be added in turn. Nothing is ever removed. Rows are SubjectPoiItemView instances constructed
 * with this adapter, which exposes displayOptions package-wide.
 */
package ctrip.android.destination.view.dest.subject;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;

/** The POIs of a topic list, one item view each; the items share the adapter's image options. */
public class SubjectPoiAdapter extends BaseAdapter {
    /**
     * One options object made with the adapter and shared by all rows.
     */
    final DisplayImageOptions displayOptions = AsyncImageLoaderHelper.getCtripDispalyImageOption();
    private final Context context;
    private final List<SubjectPoiModel> pois = new ArrayList<>();

    public SubjectPoiAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<SubjectPoiModel> more) {
        // Appends after any earlier items, so the same list added twice shows twice.
        pois.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pois.size();
    }

    @Override
    public SubjectPoiModel getItem(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter creates only SubjectPoiItemView rows and has a
        // single view type.
        SubjectPoiItemView view = (SubjectPoiItemView) convertView;
        if (view == null) {
            view = new SubjectPoiItemView(this, context);
            // Built in code, the view inflates its layout here rather than from a parent layout.
            view.onFinishInflate();
        }
        // Recycled rows are rebound on every call, so they show the item at this position rather
        // than the old one.
        view.bindData(getItem(position));
        return view;
    }
}
