/*
 * Lists the flights of one order so the user can pick one to comment on. goWithActivity puts the
 * order id in the arguments and onCreate reads it. onCreateView inflates the layout, binds the
 * views and starts loading. GSFightCmtListFragment$1 then fills the list or shows the empty or
 * error state, and GSFightCmtListFragment$2 lets the user retry.
 */
package ctrip.android.destination.view.comment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.FlightModelModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.widget.FrameLayout4Loading;

import java.util.ArrayList;

public class GSFightCmtListFragment extends GSBaseFragment
{
  private static String KEY_ORDERID = "key_orderid";
  ArrayList<FlightModelModel> flightInfoList;
  ListView listView;
  FrameLayout4Loading loadingView;
  /**
   * Stays empty when no arguments arrive, and the request is then sent with an empty id.
   */
  String orderId = "";

  /**
   * Must run before loadData, which uses loadingView to show progress.
   */
  private void findView(View paramView) {
    this.listView = ((ListView)paramView.findViewById(2131626272));
    this.loadingView = ((FrameLayout4Loading)paramView.findViewById(R.id.loadinglayout));
    this.loadingView.setRefreashClickListener(new GSFightCmtListFragment$2(this));
  }

  final void loadData(String paramString)
  {
    this.loadingView.showLoading();
    DestinationSender.getInstance().getOrderFlightList(new GSFightCmtListFragment$1(this, paramString), paramString);
  }

  /**
   * Opens the fragment in a generic host activity without waiting for a result.
   */
  public static void goWithActivity(Activity paramActivity, String paramString)
  {
    Bundle localBundle = new Bundle();
    localBundle.putString(KEY_ORDERID, paramString);
    GSGenericFragmentActivity.start(paramActivity, GSFightCmtListFragment.class, localBundle);
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    Bundle localBundle = getArguments();
    if (localBundle != null)
      this.orderId = localBundle.getString(KEY_ORDERID, "");
    this.PageCode = "flightcomments_Choice";
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(R.layout.gs_comment_flightorderlist, paramViewGroup, false);
    findView(localView);
    // Loading starts each time the view is created, so recreating the view sends a new request.
    loadData(this.orderId);
    return localView;
  }
}
