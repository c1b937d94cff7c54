/*
 * Detail page for one transport site. onCreate reads the JumperModel from the arguments and
 * resolves its TransportType, which the four add hooks pass to subViewUtil to build header,
 * summary, detail and bottom sub-views; each one is also kept in dataLoaders. onViewCreated then
 * wires the loading layout and starts loadData, whose callback feeds the fetched model to every
 * loader, shows the English name and adds the bottom bar. A refresh click on the loading layout
 * reruns the whole fetch.
 */
package ctrip.android.destination.view.transport.factory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.transport.base.ICallback;
import ctrip.android.destination.view.transport.base.IDataLoader;
import ctrip.android.destination.view.transport.base.IViewInterface;
import ctrip.android.destination.view.transport.model.JumperModel;
import ctrip.android.destination.view.transport.model.TransportBaseViewModel;
import ctrip.android.destination.view.transport.model.TransportViewModel;
import ctrip.android.destination.view.transport.ui.commonview.TransportDetailBottomView;
import ctrip.android.destination.view.transport.util.DataRequstServicer;
import ctrip.android.destination.view.transport.util.TransportType;
import ctrip.android.destination.view.transport.util.subViewUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class DetailFragment extends AbstractDetailFragment {

	/**
	 * Each created view must also implement IDataLoader, or the cast below throws
	 * ClassCastException; the hooks add loaders in the order header, summary, detail, bottom.
	 */
	@Override
	public void addHeaderView(ViewGroup headerParent, LayoutInflater inflater) {
		headerView = subViewUtil.createTitleView(transportType);
		headerParent.addView(headerView.createView(inflater, this));
		dataLoaders.add((IDataLoader) headerView);
	}

	@Override
	public void addSummaryView(ViewGroup summaryParent, LayoutInflater inflater) {
		summaryView = subViewUtil.createHeaderView(transportType);
		summaryParent.addView(summaryView.createView(inflater, this));
		dataLoaders.add((IDataLoader) summaryView);
	}

	@Override
	public void addDetailView(ViewGroup detailParent, LayoutInflater inflater) {
		detailView = subViewUtil.createContentView(transportType);
		detailParent.addView(detailView.createView(inflater, this));
		dataLoaders.add((IDataLoader) detailView);
	}

	@Override
	public void addBottomView(ViewGroup bottomParent, LayoutInflater inflater) {
		bottomView = subViewUtil.createFooterView(transportType);
		bottomParent.addView(bottomView.createView(inflater, this));
		dataLoaders.add((IDataLoader) bottomView);
	}

	@Override
	public void initViews(View rootView) {
		// The Chinese name comes from the jump arguments, so it shows before any fetch; the
		// English name waits for the response.
		TextView chineseTextView = ((TextView) rootView.findViewById(R.id.tv_poi_name));
		chineseTextView.setText(jumperModel.chineseName);

		// Kept as a field because loadData shows it only when the response has a non-empty English
		// name.
		englishNameView = (TextView) rootView.findViewById(R.id.tv_poi_name_ig);

		((View) rootView.findViewById(R.id.gs_common_poi_detail_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TraceUtil.logCode("c_back");
				sendKeyBackEvent();
			}
		});
	}

	public TransportType getTransportType(){
		return transportType;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before onCreateView, so transportType is set before the add hooks read it; a type
		// outside the four cases leaves PageCode unchanged.
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			// The key must match the one TransportFragmentCreator writes.
			jumperModel = (JumperModel) bundle.getSerializable("KEY_MODEL");
			transportType = TransportType.getTransportTypeByResourceType(jumperModel.resourcetype);
			switch (transportType) {
			case AIRPORT:
				PageCode = "airport_details";
				break;
			case TRAIN:
				PageCode = "railway_details";
				break;
			case BUS:
				PageCode = "bus_details";
				break;
			case SHIP:
				PageCode = "port_details";
				break;
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// super must run first: it builds the sub-views and fills dataLoaders, which the fetch
		// callback iterates.
		super.onViewCreated(view, savedInstanceState);
		rootView2 = view;
		loadingLayout = (FrameLayout4Loading)view.findViewById(R.id.ly_common_detail_all_loading);
		loadingLayout.setRefreashClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A retry shows the spinner again and refetches; dataLoaders is not rebuilt, so
				// the same views reload.
				loadingLayout.showLoading();
				loadData();
			}
		});
		loadData();
	}

	final void loadData() {
		// With no network nothing is requested; the dialog's button leaves the page.
		if (!NetworkStateUtil.checkNetworkState()) {
			DialogHelper.showNoNetwork(getActivity(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendKeyBackEvent();
				}
			});
			return;
		}
		DataRequstServicer.fetchDetail(jumperModel, new ICallback<TransportViewModel>() {

			@Override
			public void onSuccess(TransportViewModel model,TransportBaseViewModel viewModel) {
				// A null model is ignored, which leaves the loading view up.
				if(model!=null){
					TransportBaseViewModel baseViewModel=viewModel;
					// The second callback argument, not model, becomes the stored view model, and
					// its resourceType is overwritten from the jump model.
					DetailFragment.this.viewModel=baseViewModel;
					baseViewModel.resourceType=jumperModel.resourcetype;
					// Loaders run in the order the hooks added them: header, summary, detail,
					// bottom.
					for(IDataLoader loader: dataLoaders){
						loader.load(model);
					}
					if (!StringUtil.emptyOrNull(baseViewModel.englishName)) {
						englishNameView.setVisibility(View.VISIBLE);
						englishNameView.setText(baseViewModel.englishName);
					}
					// The bottom bar is built from the root view and the base view model before
					// the spinner is hidden.
					new TransportDetailBottomView(rootView2, DetailFragment.this, baseViewModel);
					loadingLayout.hideLoading();
				}
			}

			@Override
			public void onError(int errorCode, ResponseModel errorModel) {
				// Errors only switch the loading layout to its error state; its refresh click
				// calls loadData again.
				loadingLayout.showErrorCode(errorCode);
			}
		});		
	}

	/**
	 * Stays this empty model (id 0, type 0, empty name) when no arguments are set.
	 */
	JumperModel jumperModel = new JumperModel();

	private IViewInterface<?, ?> headerView;
	private IViewInterface<?, ?> summaryView;
	private IViewInterface<?, ?> detailView;
	private IViewInterface<?, ?> bottomView;
	private TransportType transportType;

	/**
	 * Filled by the four add hooks during onViewCreated; read by the fetch callback.
	 */
	ArrayList<IDataLoader> dataLoaders = new ArrayList<IDataLoader>();
	
	FrameLayout4Loading loadingLayout;
	

	/**
	 * Root of the created view, passed to the bottom bar built after a successful load.
	 */
	View rootView2 ;

	TextView englishNameView ;

	TransportBaseViewModel viewModel;
}
