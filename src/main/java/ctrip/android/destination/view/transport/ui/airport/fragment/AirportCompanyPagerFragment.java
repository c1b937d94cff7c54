/*
 * Shows the airlines serving one airport terminal, split into domestic and international tabs. The
 * terminal comes from a TransportViewModel and an index passed through newInstance arguments.
 * onViewCreated wires the title, loading frame, pager and indicator, then loadAirlines requests
 * airlines for the terminal's poiId and terminalId. A reply with any airlines gets a fresh pager
 * adapter and makes the title open a terminal picker; the loading overlay is hidden about 300 ms
 * later through the handler. Choosing another terminal in the picker updates the ids and title and
 * loads again.
 */
package ctrip.android.destination.view.transport.ui.airport.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictAirportAirlineSearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.transport.model.TransportViewModel;
import ctrip.android.destination.view.transport.ui.airport.util.AirportHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.CtripTabPageIndicator;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripDropdownListView.OnDropdownItemClickListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.viewmodel.ResponseModel;

public class AirportCompanyPagerFragment extends GSBaseFragment implements OnClickListener,
		CtripCustomerFragmentCallBack {
	AirportCompanyPagerAdapter pagerAdapter;

	ViewPager viewPager;
	CtripTabPageIndicator tabIndicator;

	TransportViewModel viewModel;
	/**
	 * Index into viewModel.terminalList. It is also passed to the dropdown and compared against a
	 * new choice to skip reloading the same terminal.
	 */
	int selectedIndex = -1; // 记录当前选中的position

	int poiId;
	String terminalName;
	int terminalId;
	/**
	 * Number of terminals; with exactly one, the title gets no drawables and the picker is never
	 * shown.
	 */
	private int terminalCount;

	TextView titleView;
	FrameLayout4Loading loadingView;

	/**
	 * The view model goes in as a Serializable argument. selectedIndex must be a valid index into
	 * its terminalList, because onCreate reads it without checks.
	 */
	public static AirportCompanyPagerFragment newInstance(
			TransportViewModel viewModel,int selectedIndex) {
		AirportCompanyPagerFragment flight = new AirportCompanyPagerFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("KEY_VALUE", viewModel);
		bundle.putInt("KEY_ID", selectedIndex);
		flight.setArguments(bundle);
		return flight;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			this.viewModel = (TransportViewModel) bundle
					.getSerializable("KEY_VALUE");
			this.selectedIndex = bundle.getInt("KEY_ID");
			// An index outside terminalList throws here; a missing KEY_ID reads as 0, the getInt
			// default.
			this.poiId = viewModel.terminalList.get(selectedIndex).poiId;
			this.terminalId = viewModel.terminalList.get(selectedIndex).terminalId;
			this.terminalName = viewModel.terminalList.get(selectedIndex).terminalName;
			terminalCount = viewModel.terminalList.size();
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// inflate with a themed context (theme style resource)
		return LayoutInflater.from(new ContextThemeWrapper(getActivity(), 2131165276))
				.inflate(R.layout.dest_gs_airport_common_pager_fragment_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		PageCode = "airport_details_airline"; // 作为埋点代码顺便定义了
		view.findViewById(R.id.ly_gs_airport_common_fragment_goback_btn)
				.setOnClickListener(this);
		titleView = (TextView) view
				.findViewById(R.id.tv_gs_airport_common_fragment_title);
		titleView.setText(terminalName);
		// A single terminal leaves nothing to pick, so the title's compound drawables are cleared.
		if (terminalCount == 1) {
			titleView.setCompoundDrawables(null, null, null, null);
		}

		loadingView = (FrameLayout4Loading) view.findViewById(R.id.commom_frame_loading_container);
		// Retry from the error or no-data state; it reruns the same request for the current poiId
		// and terminalId.
		loadingView.setRefreashClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				loadingView.showLoading();
				loadAirlines();
			}
		});

		viewPager = (ViewPager) view
				.findViewById(R.id.gs_airport_transportation_pager);
		tabIndicator = (CtripTabPageIndicator) view
				.findViewById(R.id.gs_airport_transportation_indicator);
		tabIndicator.setInitCtripTabPageIndicator(false);

		// The first request starts only after every view is found, because its callbacks use
		// loadingView, viewPager, tabIndicator and titleView.
		loadAirlines();
	}

	@Override
	public void onClick(View view) {
		// Taps that Checker treats as a fast double click are dropped, so one tap cannot open the
		// picker twice.
		if (Checker.isFastDoubleClick())
			return;
		int id = view.getId();
		if (id == R.id.ly_gs_airport_common_fragment_goback_btn) {
			sendKeyBackEvent();
		} else if (id == R.id.tv_gs_airport_common_fragment_title) {
			TraceUtil.logCode("c_change");
			if (terminalCount > 1) {
				String tag = "tag_airpotCompanyList";
				// A CUSTOMER dialog is shown with this fragment as its callback; getCustomerView
				// below supplies the dropdown content and closes it by the same tag.
				CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
						CtripDialogType.CUSTOMER, tag);
				builder.setTag(tag);
				CtripDialogExchangeModel mode = builder.creat();
				CtripDialogManager.showDialogFragment(getFragmentManager(),
						mode, this, (CtripBaseActivityV2) getActivity());
			}
		}
	}

	/**
	 * Every load shows the loading overlay first, so a reload after picking a terminal covers the
	 * old pages until the reply arrives.
	 */
	final void loadAirlines() {
		loadingView.showLoading();
		DestinationSender.getInstance()
				.sendDistrictAirportAirlineSearch(
						new ResponseCallback() {

							@Override
							public void onSuccess(Object baseResponse) {
								// A reply that comes after the page was left has no pager to fill.
								if (Checker.needBreak(AirportCompanyPagerFragment.this))
									return;
								handleResponse((DistrictAirportAirlineSearchResponse) baseResponse);
							}

							@Override
							public void onFail(int errCode,
									ResponseModel responseModel) {
								// On failure, the overlay switches to an error state carrying the
								// code, and its refresh click retries.
								loadingView.showErrorCode(errCode);
							}

							public void handleResponse(
									DistrictAirportAirlineSearchResponse response) {
								// A null reply, or one with both lists empty, shows the no-data
								// state instead of pages.
								if (response != null
										&& (!response.inChinaAirlineList
												.isEmpty() || !response.overSeasAirlineList
												.isEmpty())) {
									// 数据绑定
									pagerAdapter = new AirportCompanyPagerAdapter(
											AirportCompanyPagerFragment.this,
											getChildFragmentManager());
									// A new adapter per load replaces the pages of the previous
									// terminal. It is set on the pager before setResponse, because
									// setResponse notifies through viewPager.getAdapter().
									viewPager.setAdapter(pagerAdapter);
									tabIndicator.setViewPager(viewPager, 0);
									pagerAdapter.setResponse(response);
									// The overlay is not hidden here. Message 1 makes the handler
									// post message 2 after 300 ms, and that message hides it.
									handler.obtainMessage(1).sendToTarget();
									// 设置标题栏点击事件
									titleView
											.setOnClickListener(AirportCompanyPagerFragment.this);
								} else {
									loadingView.showNoData();
								}
							}

						}, poiId,terminalId);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				sendEmptyMessageDelayed(2, 300);
			} else {
				loadingView.hideLoading();
			}
		}
	};

	@Override
	public View getCustomerView(final String tag) {
		// The dropdown is built by AirportHelper from the same view model, with the current
		// selectedIndex passed in.
		return AirportHelper.createTerminalDropdown(viewModel,"选择航空公司",selectedIndex,new OnDropdownItemClickListener() {
			
			@Override
			public void onDropdownItemClick(int position, Object item) {
				// Any pick first closes the dialog by removing its fragment under the tag given to
				// getCustomerView.
				CtripFragmentExchangeController.removeFragment(
						getActivity().getSupportFragmentManager(), tag);
				int newSelectedIndex = position;
				// Picking the terminal already shown only closes the dropdown. Any other pick
				// copies that terminal's ids and name, then reloads.
				if (newSelectedIndex != selectedIndex) {
					poiId = viewModel.terminalList.get(newSelectedIndex).poiId;
					terminalId = viewModel.terminalList.get(newSelectedIndex).terminalId;
					terminalName = viewModel.terminalList.get(newSelectedIndex).terminalName;
					titleView.setText(terminalName);
					selectedIndex = newSelectedIndex;
					loadAirlines();
				}
			}
		});
	}

}
