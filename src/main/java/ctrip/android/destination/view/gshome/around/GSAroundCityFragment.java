/*
 * Lists cities within 300 km of the cached location, one page at a time. Once the activity exists,
 * an adapter is attached and page 1 is requested. The list's load-more callback asks for the next
 * page, and the loading view's refresh button asks for page 1 again. Each response reaches
 * showCities, which replaces or appends rows and tells the list whether more remain. A failed
 * later page rolls the page counter back.
 */
package ctrip.android.destination.view.gshome.around;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictNearCitySearchResponse;
import ctrip.android.destination.business.districtEx.model.CityItemModel;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.DefaultDataEvent;
import ctrip.android.destination.view.dest.DestJumper;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView.OnLoadMoreListener;
import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;

/**
 * 附近城市
 */

public class GSAroundCityFragment extends GSBaseFragment {
	private CtripBottomRefreshListView listView;
	private AroundCityAdapter adapter;
	private FrameLayout4Loading loadingView;
	/**
	 * The load-more listener and the failure handler share this counter, while refresh loads page
	 * 1 without resetting it.
	 */
	private int page = 1;

	private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
		@Override
		public void onLoadMore() {
			// The counter rises before the request, and onFailure lowers it again if the page does
			// not arrive.
			page++;
			loadCities(page);
		}
	};

	private OnItemClickListener itemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TraceUtil.write("c_city");
			TraceUtil.writeActionCode("GS10109", "目的地|目的地首页|附近城市|城市条目");
			CityItemModel item = adapter.getItem(position);

			// The click position is used directly as the adapter index.
			DestJumper.go((GSBaseActivity) getActivity(), item.districtId, item.districtName, true);
		}
	};

	private View.OnClickListener refreshClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			loadCities(1);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PageCode = "raiders_near_city";
		View view = inflater.inflate(R.layout.dest_gs_around_city_layout, null);
		loadingView = (FrameLayout4Loading) view.findViewById(R.id.cppplLoading);
		loadingView.setRefreashClickListener(refreshClickListener);

		listView = (CtripBottomRefreshListView) view.findViewById(R.id.list);
		listView.setOnLoadMoreListener(loadMoreListener);
		listView.setOnItemClickListener(itemClickListener);

		listView.setPromptText("没有更多结果了");
		listView.setLoadingText("加载中...");
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new AroundCityAdapter(getActivity());
		// The adapter must exist before loadCities, because showCities writes into it.
		listView.setAdapter(adapter);
		loadCities(1);
	}

	private void loadCities(final int pageNo) {
		CityModel city = CityModelHelper.getCahcheLocationCity();
		// Only page 1 drives the full-screen loading view; later pages rely on the list footer.
		DefaultDataEvent dataEvent = new DefaultDataEvent(getActivity(), pageNo == 1 ? loadingView : null) {
			@Override
			protected void onDataReceived(Object result) {
				handleResponse((DistrictNearCitySearchResponse) result);
			}

			@Override
			protected void onFailure(int errorCode, String errStr) {
				super.onFailure(errorCode, errStr);
				// For example, if page 3 fails, page drops back to 2, so the next load-more asks
				// for page 3 again.
				if (page > 1) {
					page--;
				}
			}

			protected void handleResponse(DistrictNearCitySearchResponse response) {
				showCities(pageNo == 1, response.citysList, response.totalCount);
			}
		};
		// Coordinates are sent as strings, the district ID is 0 when no location is cached, and
		// "300" matches the 300 km in the no-data text.
		ModuleManager.getDistrictLinkedSender().sendDistrictNearCitySearchRequest(
				dataEvent,
				Double.toString(CityModelHelper.getCachedLatitude()),
				Double.toString(CityModelHelper.getCachedLongitude()),
				pageNo,
				city == null ? 0 : city.districtID,
				"300");
	}

	private void showCities(boolean isFirst, ArrayList<CityItemModel> citys, int totalCount) {
		// A null list leaves the rows and the footer state unchanged.
		if (citys == null) {
			return;
		}
		// Only an empty first page shows the no-data view; an empty later page falls through and
		// leaves the rows as they are.
		if (totalCount == 0 && isFirst) {//没有数据时展示无数据布局
			loadingView.showNoDataView();
			TextView nodata = (TextView)loadingView.findViewById(R.id.coffee_store_store_nodata_txt_id);
			nodata.setText("附近300KM内暂无城市推荐");
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
			if (isFirst) {
				adapter.clear();
			}
			for (CityItemModel model : citys) {
				adapter.add(model);
			}

			// For example, with totalCount 25 and ten cities per page, 20 rows re-enable loading
			// more, and 25 rows mark the list as fully loaded.
			if (adapter.getCount() < totalCount) {
				listView.resetAll();
				listView.onLoadMoreComplete();
			} else {
				listView.onAllLoaded();
			}

			if (isFirst) {
				// A fresh first page scrolls back to the top.
				listView.setSelection(0);
			}
		}
	}
}
