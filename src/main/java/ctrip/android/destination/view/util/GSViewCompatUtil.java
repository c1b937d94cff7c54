/*
 * Finds where a group's header row sits among the list's visible children.
 */
package ctrip.android.destination.view.util;

import android.widget.ExpandableListView;

public class GSViewCompatUtil
{
  public static int flatPositionOf(ExpandableListView paramExpandableListView, int paramInt)
  {
    int i = 0;
    i += paramExpandableListView.getHeaderViewsCount() - 1;
    for (int j = 0; j < paramExpandableListView.getExpandableListAdapter().getGroupCount(); j++) {
      i++;
      if (j == paramInt) {
        break;
      }
      // Every earlier group's children are counted, as if expanded: with one header and groups of
      // 2 and 3 children, group 1 lands at 4.
      i += paramExpandableListView.getExpandableListAdapter().getChildrenCount(j);
    }
    return i - paramExpandableListView.getFirstVisiblePosition();
  }
}
