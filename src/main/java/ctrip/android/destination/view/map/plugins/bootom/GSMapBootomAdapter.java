/*
 * Pager adapter for the bottom card strip. Its page count is read live from the holder's bottom
 * data list, and each page view comes from the holder's createBottomPagerItemView. Because
 * getItemPosition returns POSITION_NONE, every page is rebuilt on notifyDataSetChanged.
 */
package ctrip.android.destination.view.map.plugins.bootom;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.view.map.IMapHolder;

public class GSMapBootomAdapter extends PagerAdapter {

    protected Context context;
    protected IMapHolder mapHolder;

    public GSMapBootomAdapter(Context context, @NonNull IMapHolder mapHolder) {
        this.context = context;
        this.mapHolder = mapHolder;
    }

    @Override
    public int getCount() {
        // The list is read on each call, so it must already hold the new data when
        // notifyDataSetChanged runs.
        return mapHolder.getBootomDataList().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The view is not added to the container here, so the holder's factory has to add it;
        // destroyItem removes it.
        View rightItemView = this.mapHolder.createBottomPagerItemView(context, mapHolder, container, position);

        return rightItemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
