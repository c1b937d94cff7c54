/*
 * Abstract item source for a flow layout. It holds the items and reports their count, and
 * subclasses build the View for each position. The array constructor copies the items into a new
 * resizable list.
 */
package ctrip.android.destination.view.story.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class GSTripShootFlowLayoutAdapter<T> {


    private List<T> mList;

    public GSTripShootFlowLayoutAdapter(List<T> list) {
        mList = list;
    }

    public GSTripShootFlowLayoutAdapter(T[] list) {
        mList = new ArrayList<T>(Arrays.asList(list));
    }


    public T getItem(int position) {
        return mList.get(position);
    }

    public int getCount() {
        // A null list counts as 0 items.
        return mList == null ? 0 : mList.size();
    }


    public abstract View getView(int position);

}
