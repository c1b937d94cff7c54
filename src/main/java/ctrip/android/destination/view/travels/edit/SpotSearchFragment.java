/*
 * A place picker screen that fills one list from two async sources and hands the chosen place to
 * the subclass. initView builds the views and adapter, then asks for the logged-in member's own
 * places, which are put at the top under a group row. initData then either adds a single "possible
 * places" row or shows the loading view and asks the server for places matching the keyword in the
 * district, adding the results after any rows already there. Both callbacks change the same
 * adapter item list, so initView must run before initData. Group rows use poiId -5 and ignore
 * taps.
 */
package ctrip.android.destination.view.travels.edit;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalPoiSearchResponse;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.TraceCode;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点搜索页
 */
public abstract class SpotSearchFragment extends SpotBaseSearchFragment {
	
	/**
	 * NEW or MODIFY only chooses the title text set in initView.
	 */
	public enum SpotSearchType{
		NEW, MODIFY
	}

	CtripTitleView titleView;
	CtripBottomRefreshListView listView;
	FrameLayout4Loading loadingView;
	RelativeLayout searchLayout;
	SpotSearchAdapter adapter;
	
	View footerView;

	/**
	 * Start empty and are replaced by the constructor values; they feed both the server search and
	 * the auto-search fragment.
	 */
	String keyword = "";
	String districtId = "";
	TextView tipTextView;
	private SpotSearchType searchType = SpotSearchType.NEW;

	public SpotSearchFragment(SpotSearchType searchType, String keyword,String districtId) {
		this.keyword = keyword;
		this.districtId = districtId;
		this.searchType = searchType;
	}

	@Override
	public View initView(View mainView, ViewGroup container, Bundle savedInstanceState) {
		mainView = layoutInflater().inflate(R.layout.dest_gs_itinerary_search_spot, null);
		loadingView = (FrameLayout4Loading) mainView.findViewById(R.id.spot_search_loading);
		titleView = (CtripTitleView) (Object) mainView.findViewById(R.id.spot_search_tv);
		// Any type other than NEW, which here is only MODIFY, gets the "modify place" title.
		if (this.searchType == SpotSearchType.NEW)
			titleView.setTitleText("添加地点");
		else {
			titleView.setTitleText("修改地点");
		}
		searchLayout = (RelativeLayout) mainView.findViewById(R.id.lt_spot_search);
		listView = (CtripBottomRefreshListView) mainView.findViewById(R.id.spot_search_list);

		// Footer inflated once and kept, so updateFooterView can detach and reattach the same
		// view.
		footerView = layoutInflater().inflate(R.layout.dest_gs_itinerary_search_spot_bottom, null);
		tipTextView = (TextView) mainView.findViewById(R.id.spot_search_tip_tv);
		tipTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TraceUtil.logTraceCode(TraceCode.ss_GS11105);
				// The anonymous subclass passes a selection made on the auto-search screen back to
				// this fragment's abstract onLocationSelected, so both screens end in the same
				// handler.
				SpotAutoSearchFragment autoSearchFragment = new SpotAutoSearchFragment(keyword,
						districtId) {
					@Override
					void onLocationSelected(LocationItemModel locationItemModel) {
						SpotSearchFragment.this.onLocationSelected(locationItemModel);
					}
				};
				CtripFragmentExchangeController.addFragment(getActivity()
						.getSupportFragmentManager(), autoSearchFragment, autoSearchFragment
						.getTagName());
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LocationItemModel locationItemModel = (LocationItemModel) adapter.getItem(position);
				// Group header rows carry the sentinel id -5 and are not selectable.
				if (-5 == locationItemModel.poiId) {
					return;
				}
				if (locationItemModel != null) {
					onLocationSelected(locationItemModel);
					// loadSelectedSpots is inherited from the base fragment and runs after the
					// subclass has been told of the choice.
					loadSelectedSpots(locationItemModel);
				}
			}
		});
		adapter = new SpotSearchAdapter(this, new ArrayList<LocationItemModel>());
		listView.setAdapter(adapter);
		loadUserLocations();
		return mainView;
	}

	private void loadUserLocations() {
		// Runs only for logged-in members; guests see no "my places" group.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			DestinationSender.getItineraryAction(CtripBaseApplication.getInstance()).getAllUserDefinelocation(
					new ProcessCallback() {
						@Override
						public void onProcessFinish(int status, Object obj) {
							List<LocationItemModel> localList = (List<LocationItemModel>) obj;
							addLocalLocations(status, localList);
						}

						public void addLocalLocations(int status,
								List<LocationItemModel> locationItemModels) {
							// An empty or null result adds nothing, not even the group header.
							if (locationItemModels != null && locationItemModels.size() > 0) {
								LocationItemModel ltLocalLocation = new LocationItemModel();
								ltLocalLocation.isLocal = true;
								ltLocalLocation.poiName = "我创建的地点";
								ltLocalLocation.poiId = -5;// 用户自定义地点的分组项，id为-5
								// The header goes first in the list, and the block is put at index
								// 0 of the adapter. So "my places" stays on top whether it arrives
								// before or after the search results, which are appended.
								locationItemModels.add(0, ltLocalLocation);
								adapter.getItems().addAll(0, locationItemModels);
								adapter.notifyDataSetChanged();
							}

						}
					}, BusinessController.getAttribute(CacheKeyEnum.user_id));

		}
	}

	private void loadInitialData() {
		// When StringUtil.emptyOrNull reports the keyword or district as empty, no request is sent
		// and only the placeholder row is shown.
		if (StringUtil.emptyOrNull(keyword, districtId)) {
			LocationItemModel customLocation = new LocationItemModel();
			customLocation.isLocal = false;
			customLocation.poiName = "可能的地点";
			customLocation.poiId = -5;
			// Called before the placeholder is added, so the footer height is measured from the
			// rows already in the adapter.
			updateFooterView();
			adapter.getItems().add(customLocation);
			adapter.notifyDataSetChanged();
			loadingView.hideLoading();
		} else {
			loadingView.showLoading();
			searchDistrictPois(keyword, districtId);
		}

	}

	@Override
	public void initData() {
		// Runs the first load only while the adapter has no rows, so rows already present are not
		// added a second time.
		if (adapter.isEmpty()) {
			loadInitialData();
		}
	}

	/**
	 * 点击了地点
	 */
	public abstract void onLocationSelected(LocationItemModel locationItemModel);

	@Override
	public void onResume() {
		super.onResume();
	}

	private void searchDistrictPois(String keyword, String districtId) {
		// 向服务器发送请求，搜索地点列表
		DestinationSender.getDefault().searchDistrictJournalPoi(new ResponseCallback() {
			@Override
			public void onSuccess(Object response) {
				onSearchResponse((DistrictJournalPoiSearchResponse) response);
			}

			public void onSearchResponse(DistrictJournalPoiSearchResponse response) {
				// When Checker.needBreak() reports true, the response is dropped and the loading
				// view is left as it is.
				if (Checker.needBreak())
					return;
				if (response.itemList == null || response.itemList.isEmpty()) {
					LocationItemModel customLocation = new LocationItemModel();
					customLocation.isLocal = false;
					customLocation.poiName = "可能的地点";
					customLocation.poiId = -5;
					updateFooterView();
					adapter.getItems().add(customLocation);
					adapter.notifyDataSetChanged();
				} else {
					LocationItemModel customLocation = new LocationItemModel();
					customLocation.isLocal = false;
					customLocation.poiName = "可能的地点";
					customLocation.poiId = -5;
					// With results, the placeholder is put at the head of the result block instead
					// of being shown with the footer. The list is also marked fully loaded, so no
					// further page is asked for.
					response.itemList.add(0, customLocation);// 可能的地点
					adapter.getItems().addAll(response.itemList);
					listView.setLoadingText("加载中...");
					listView.onLoadMoreComplete();
					listView.onAllLoaded();
				}
				loadingView.hideLoading();
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFail(int errCode, ResponseModel responseModel) {
				// A failed request falls back to the same single placeholder and footer as an
				// empty result. It also marks the list fully loaded.
				LocationItemModel customLocation = new LocationItemModel();
				customLocation.isLocal = false;
				customLocation.poiName = "可能的地点";
				customLocation.poiId = -5;
				updateFooterView();
				adapter.getItems().add(customLocation);
				adapter.notifyDataSetChanged();
				loadingView.hideLoading();
				listView.onAllLoaded();
			}
		}, "", 0, 1, keyword, districtId);
	}

	/**
	 * Sizes the footer to fill the screen space left below the rows. List height is the row count
	 * times the row dimension, and header height is the search bar height plus the title height.
	 * Example: a 1920 px window, 2 rows at 100 px and a 300 px header leave 1420 px. At density 3,
	 * 80 dp is 240 px, so the hint text is set to 1065 px tall. With less than 80 dp free, or no
	 * free space, the footer is reattached unchanged.
	 */
	final void updateFooterView() {
		// 2131231237: 列表项高度
		int listHeight = (int) (adapter.getCount() * this.getResources().getDimension(
				2131231237));
		int headerHeight = searchLayout.getLayoutParams().height + titleView.getLayoutParams().height;
		if (CtripAppController.getWindowHeight() > (listHeight + headerHeight)) {
			int emptyScreenHeight = CtripAppController.getWindowHeight() - (listHeight + headerHeight);
			if (emptyScreenHeight < DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 80.0F)) {
				// removeFooterView is wrapped in a try block, so a failure there is only logged
				// and the footer is still attached by replaceFooterView.
				try {
					listView.removeFooterView(footerView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				listView.replaceFooterView(footerView);
			} else {
				TextView tv = (TextView) footerView.findViewById(R.id.empty_tv);
				tv.setGravity(Gravity.CENTER);
				// The height is three quarters of the empty space.
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,   (3*emptyScreenHeight)/4 );
				layoutParams.gravity = Gravity.CENTER;
				tv.setLayoutParams(layoutParams);
				try {
					listView.removeFooterView(footerView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				listView.replaceFooterView(footerView);
			}
		} else {
			try {
				listView.removeFooterView(footerView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			listView.replaceFooterView(footerView);
		}
	}
}
