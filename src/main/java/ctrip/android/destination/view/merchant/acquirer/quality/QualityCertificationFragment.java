/*
 * Shows a merchant's three qualification checks (company, tour guide licence, driving licence)
 * with their review status, and opens a submission screen for any row not yet certified. start
 * puts the qualification id into the arguments under "KEY_ID", and onCreate reads it back.
 * onViewCreated wires up the loading view and the list, then calls loadData. On success, loadData
 * has bindData rebuild items and attach a fresh QualityItemAdapter. The adapter reads items
 * through this fragment, so when a submission result changes one entry in place,
 * notifyDataSetChanged is enough to redraw it.
 */
package ctrip.android.destination.view.merchant.acquirer.quality;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictLocalMerchantsQualificationAddResponse;
import ctrip.android.destination.business.districtEx.DistrictMyLocalMerchantsQualificationSearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

public class QualityCertificationFragment extends GSBaseFragment {
	FrameLayout4Loading loadingView;
	private ListView listView;
	ArrayList<ItemModel> items;
	QualityItemAdapter adapter;
	/**
	 * Stays 0 when the fragment has no arguments, and that 0 is what gets sent to the search
	 * request and the submission screen.
	 */
	int qualificationId;

	public static void start(FragmentActivity activity, int qualificationId) {
		Bundle bundle = new Bundle();
		bundle.putInt("KEY_ID", qualificationId);
		GSGenericFragmentActivity.launchWithDefaults(activity, QualityCertificationFragment.class,
				bundle);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle arguments = getArguments();
		if(arguments != null) {
			qualificationId = arguments.getInt("KEY_ID");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated without the container as parent, so layout params from the
		// container are not applied to the root view.
		View rootView = inflater.inflate(R.layout.dest_gs_merchant_quality_certification_layout, null);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Created before loadData so that bindData's clear and the adapter's reads always have a
		// list to use.
		items = new ArrayList<>();

		// 初始化加载的view
		loadingView = (FrameLayout4Loading)view.findViewById(R.id.data_loading);
		// The refresh control shown after a failure simply reruns the whole load.
		loadingView.setRefreashClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadData();
			}
		});

		listView = (ListView)view.findViewById(R.id.gs_merchant_quality_listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int id, long position) {
				// 节流
				if (Checker.isFastDoubleClick())
					return;

				ItemModel item = (ItemModel) parent.getItemAtPosition(id);

				// Only status 0 rows open the submission screen; tapping a row under review (1) or
				// certified (2) does nothing.
				if (item.status == 0) // 未认证
					IdentificationSubmitFragment.start(getActivity(), qualificationId, item.type, item.title,
							new OnActivityResultCallback() {
						@Override
						public void onActivityResult(int requestCode, int resultCode, Intent data) {
							if (resultCode == Activity.RESULT_OK) {
								Bundle extras = data.getExtras();
								DistrictLocalMerchantsQualificationAddResponse res =
										(DistrictLocalMerchantsQualificationAddResponse) extras
												.getSerializable("KEY_VALUE");
								// Maps the returned type back to its row, relying on the COMPANY,
								// GUIDE, DRIVER order in bindData. For example, DRIVER has code 3,
								// so index 2, which is the third row.
								int index = ((QualityType) extras.getSerializable("KEY_TYPE")).code - 1;
								// A resultStatus other than 1 or 2 still overwrites status, but
								// leaves the old statusText in place.
								if (res.resultStatus == 1) {
									items.get(index).statusText = "审核中";
								} else if (res.resultStatus == 2) {
									items.get(index).statusText = "已认证";
								}
								items.get(index).status = res.resultStatus;
								// The same adapter instance still holds items by reference, so no
								// rebuild is needed.
								adapter.notifyDataSetChanged();
							}
						}
					});
			}
		});
		loadData();
	}

	/**
	 * 加载商家资质认证审核状态数据
	 */
	final void loadData() {
		// 先显示Loading
		loadingView.showLoading();
		// 这里调用接口获取当前认证状态
		DestinationSender.getMerchantsSender().getDistrictMyLocalMerchantsQualificationSearch(
				new ResponseCallback() {

					@Override
					public void onSuccess(Object content) {
						handleResponse((DistrictMyLocalMerchantsQualificationSearchResponse) content);
					}

					private void handleResponse(DistrictMyLocalMerchantsQualificationSearchResponse content) {
						// The data is bound only if Checker.needBreak returns false and content is
						// non-null; otherwise the loading state is left showing.
						if (!Checker.needBreak(QualityCertificationFragment.this) && content != null) {
							bindData(content);
							loadingView.hideLoading();
						}
					}

					@Override
					public void onFail(int errCode, ResponseModel rspModel) {
						// Shows the error code in the loading view, whose refresh click calls
						// loadData again.
						loadingView.showErrorCode(errCode);
					}
				}, qualificationId);
	}

	final void bindData(DistrictMyLocalMerchantsQualificationSearchResponse res) {
		// Clearing first makes a reload replace the rows rather than append three more.
		items.clear();
		items.add(new ItemModel("企业认证", QualityType.COMPANY, res.enterpriseStatus));
		items.add(new ItemModel("导游证认证", QualityType.GUIDE, res.guideStatus));
		items.add(new ItemModel("驾驶证认证", QualityType.DRIVER, res.driverStatus));

		// A new adapter is made on every bind; it reads items live instead of holding a copy.
		adapter = new QualityItemAdapter(this);
		listView.setAdapter(adapter);
	}

	/**
	 * 相应的item的data数据
	 */
	public class ItemModel {
		/** 0:未认证 1:审核中 2：已认证 */
		int status = -1;
		QualityType type;
		String title;
		String statusText;

		/**
		 * Fills statusText from status: 0, 1 and 2 get their labels, and any other value leaves
		 * statusText null.
		 */
		public ItemModel(String title, QualityType type, int status) {
			this.type = type;
			this.title = title;
			this.status = status;

			switch (this.status) {
				case 0:
					statusText = "未认证";
					break;
				case 1:
					statusText = "审核中";
					break;
				case 2:
					statusText = "已认证";
					break;
				default:
					IllegalStateException e = new IllegalStateException("Oh,This is a illegal status...");
					break;
			}

		}

	}

}
