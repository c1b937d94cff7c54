/*
 * Refresh listener for the loading frame: it logs a trace event and reruns loadData with the
 * fragment's orderId as it stands at click time.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;

class GSFightCmtListFragment$2
  implements View.OnClickListener
{
  final GSFightCmtListFragment fragment;

  GSFightCmtListFragment$2(GSFightCmtListFragment paramGSFightCmtListFragment)
  {
    this.fragment = paramGSFightCmtListFragment;
  }

  public void onClick(View paramView)
  {
    TraceUtil.logTrace("c_refresh");
    this.fragment.loadData(this.fragment.orderId);
  }
}
