/*
 * Shows ways to reach one airport terminal as tabs of vehicle lists. It takes a TransportViewModel
 * and a terminal index from its arguments, and onViewCreated wires the title, pager, indicator and
 * loading frame. loadBuses then requests data for the terminal's poiId and terminalId. A non-null
 * reply gets a new AirportVehiclePagerAdapter, makes the title open a terminal picker and hides
 * the loading overlay at once. Choosing a different terminal in the dropdown updates the ids and
 * title and reloads.
 */
package ctrip.android.destination.view.transport.ui.airport.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import ctrip.android.destination.business.districtEx.DistrictAirportBusSearchResponse;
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

public class AirportVehiclePagerFragment extends GSBaseFragment implements
		OnClickListener, CtripCustomerFragmentCallBack{
	ViewPager viewPager;
	CtripTabPageIndicator tabIndicator;
	AirportVehiclePagerAdapter pagerAdapter;
	
	int poiId;
	int terminalId;
	String terminalName;
	/**
	 * Number of terminals; only with more than one does a title tap open the picker.
	 */
	private int terminalCount;
	
	TextView titleView;
	FrameLayout4Loading loadingView;
	/**
	 * Index into viewModel.terminalList. It is also compared with a dropdown pick to skip
	 * reloading the same terminal.
	 */
	int selectedIndex = -1; //记录当前选中的position
	TransportViewModel viewModel;
	
	public static AirportVehiclePagerFragment newInstance(
			TransportViewModel viewModel,int selectedIndex) {
		AirportVehiclePagerFragment flight = new AirportVehiclePagerFragment();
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
			// selectedIndex must lie inside terminalList, or this throws; a missing KEY_ID reads
			// as 0.
			this.poiId = viewModel.terminalList.get(selectedIndex).poiId;
			this.terminalId = viewModel.terminalList.get(selectedIndex).terminalId;
			this.terminalName = viewModel.terminalList.get(selectedIndex).terminalName;
			this.terminalCount = viewModel.terminalList.size();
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
		PageCode = "airport_details_traffic"; //作为埋点代码顺便定义了
		view.findViewById(R.id.ly_gs_airport_common_fragment_goback_btn)
				.setOnClickListener(this);
		titleView = (TextView) view
				.findViewById(R.id.tv_gs_airport_common_fragment_title);
		titleView.setText(terminalName);
		// With a single terminal, the title's compound drawables are cleared, since there is
		// nothing to switch to.
		if (terminalCount == 1) {
			titleView.setCompoundDrawables(null, null, null, null);
		}
		viewPager = (ViewPager) view
				.findViewById(R.id.gs_airport_transportation_pager);
		// Keeps up to two pages on each side of the current one alive, so moving between nearby
		// tabs does not recreate their list fragments.
		viewPager.setOffscreenPageLimit(2);
		tabIndicator = (CtripTabPageIndicator) view
				.findViewById(R.id.gs_airport_transportation_indicator);
		tabIndicator.setInitCtripTabPageIndicator(false);
		loadingView = (FrameLayout4Loading) view.findViewById(R.id.commom_frame_loading_container);
		// Retry from the error state reruns the request for the current terminal.
		loadingView.setRefreashClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loadingView.showLoading();
				loadBuses();
			}
		});
		
		// The first load runs only after all views are found, because its callbacks use them.
		loadBuses();
	}

	@Override
	public View getCustomerView(final String tag) {
		// The dropdown is built by AirportHelper from the same view model, with the current
		// selectedIndex passed in.
		return AirportHelper.createTerminalDropdown(viewModel,"选择航站楼",selectedIndex,new OnDropdownItemClickListener() {
			
			@Override
			public void onDropdownItemClick(int position, Object item) {
				// Every pick closes the dialog first by removing its fragment by tag.
				CtripFragmentExchangeController.removeFragment(
						getActivity().getSupportFragmentManager(), tag);
				int newSelectedIndex = position;
				// Picking the current terminal only closes the dropdown; any other pick updates
				// the ids and title and reloads.
				if (newSelectedIndex != selectedIndex) {
					poiId = viewModel.terminalList.get(newSelectedIndex).poiId;
					terminalId = viewModel.terminalList.get(newSelectedIndex).terminalId;
					terminalName = viewModel.terminalList.get(newSelectedIndex).terminalName;
					titleView.setText(terminalName);
					selectedIndex = newSelectedIndex;
					loadBuses();
				}
			}
		});
	}
	
	
	@Override
	public void onClick(View view) {
		// Taps that Checker treats as a fast double click are ignored.
		if(Checker.isFastDoubleClick()) return;
		int id = view.getId();
		if (id == R.id.ly_gs_airport_common_fragment_goback_btn) {
			sendKeyBackEvent();
		}else if (id == R.id.tv_gs_airport_common_fragment_title) {
			TraceUtil.logCode("c_change");
			// The title gets this listener only after a successful load, so the picker cannot open
			// before the first reply.
			if (terminalCount > 1) {
				String tag = "tag_airpotVehicleList";
				CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
						CtripDialogType.CUSTOMER, tag);
				builder.setTag(tag);
				CtripDialogExchangeModel mode = builder.creat();
				CtripDialogManager.showDialogFragment(getFragmentManager(),
						mode, this,(CtripBaseActivityV2) getActivity());
				
				
			}
		}
	}

	/**
	 * Shows the loading overlay, then requests buses for the current poiId and terminalId; a
	 * reload after a terminal switch covers the old tabs until the reply arrives.
	 */
	final void loadBuses(){
		loadingView.showLoading();
		DestinationSender.getInstance().sendDistrictAirportBusSearch(new ResponseCallback() {

			@Override
			public void onSuccess(Object baseResponse) {
				// A reply that comes after the page was left has no pager to fill.
				if (Checker.needBreak(AirportVehiclePagerFragment.this))
					return;
				handleResponse((DistrictAirportBusSearchResponse) baseResponse);
			}

			@Override
			public void onFail(int errCode, ResponseModel responseModel) {
				// A failure shows its error code on the loading frame, whose refresh click calls
				// loadBuses again.
				loadingView.showErrorCode(errCode);
			}
			public void handleResponse(DistrictAirportBusSearchResponse response) {
				// Any non-null reply is bound, with no check for empty content like the airline
				// page's.
				if (response != null) {
					//数据绑定
					pagerAdapter = new AirportVehiclePagerAdapter(AirportVehiclePagerFragment.this, getChildFragmentManager());
					// A new adapter per load replaces the previous terminal's pages. It is set
					// before setResponse, because setResponse notifies through
					// viewPager.getAdapter().
					viewPager.setAdapter(pagerAdapter);
					tabIndicator.setViewPager(viewPager, 0);
					pagerAdapter.setResponse(response);
					//设置标题栏点击事件
					titleView.setOnClickListener(AirportVehiclePagerFragment.this);
					//设置状态
					loadingView.hideLoading();
				}
			}

		}, poiId,terminalId);
	}
	
}
