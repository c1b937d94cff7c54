/*
 * Returns the adapter a ListView shows, looking through a wrapper such as the one the list adds
 * for headers or footers. Returns null if no adapter is set.
 */
package ctrip.android.destination.view.util;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

public class ListViewUtil
{
  public static final ListAdapter getUnwrappedAdapter(ListView paramListView)
  {
    ListAdapter localListAdapter = paramListView.getAdapter();
    if ((localListAdapter instanceof WrapperListAdapter)) {
      return ((WrapperListAdapter)localListAdapter).getWrappedAdapter();
    }
    return localListAdapter;
  }
}
