/*
 * Callback for the order flight list request made by GSFightCmtListFragment.loadData; it updates
 * that fragment's loading frame and list. A failure shows the error state, an empty result shows
 * an empty view, and any other result fills the list.
 */
package ctrip.android.destination.view.comment;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.OrderFlightListResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.comment.ad.GSFightCmtAdapter;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;

class GSFightCmtListFragment$1
  implements ResponseCallback<OrderFlightListResponse>
{
  final GSFightCmtListFragment fragment;
  final String orderId;

  GSFightCmtListFragment$1(GSFightCmtListFragment paramGSFightCmtListFragment, String paramString)
  {
    this.fragment = paramGSFightCmtListFragment;
    this.orderId = paramString;
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.fragment.loadingView.showError(paramResponseModel);
  }

  public void onSuccess(OrderFlightListResponse paramOrderFlightListResponse)
  {
    if (paramOrderFlightListResponse.flightInfoList.size() == 0)
    {
      // An empty result leaves flightInfoList and the adapter untouched and shows a message that
      // no flights currently need reviewing.
      this.fragment.loadingView.showEmptyView(100, R.layout.gs_strategy_noload_layout, "您当前暂无需要点评的航班", false, FrameLayout4Loading.Emoji.NODATA);
      return;
    }
    this.fragment.loadingView.hideLoading();
    this.fragment.flightInfoList = paramOrderFlightListResponse.flightInfoList;
    // The adapter gets the order id this callback was created with, not the fragment's current
    // field.
    this.fragment.listView.setAdapter(new GSFightCmtAdapter(this.fragment.getActivity(), this.fragment.flightInfoList, this.orderId));
  }
}
