/*
 * Shows a list of service phone numbers for one airport and lets the user call one of them.
 * onCreate reads the airport id from the fragment arguments. onViewCreated wires the retry button
 * and the row click handler, then starts the request. The request callback either fills the list
 * through AirportCommonListAdapter or switches the loading frame to an error state. Tapping a row
 * opens a one-entry dialog that places the call, and onResume removes that dialog.
 */
package ctrip.android.destination.view.transport.ui.airport.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictAirportTelePhoneSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictAirportTelePhoneItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.transport.ui.airport.adapter.AirportCommonListAdapter;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.MiddleDialogFragment;
import ctrip.android.view.view.CtripAlertDialog;
import ctrip.base.core.util.CallUtil;
import ctrip.business.viewmodel.ResponseModel;

@SuppressLint("InflateParams")
public class AirportCallServiceFragment extends GSBaseFragment {
	/**
	 * Read from KEY_ID; stays 0 when the fragment has no arguments, and that 0 is then sent in the
	 * request.
	 */
	private int airportId;
	
	ListView listView;
	FrameLayout4Loading loadingView;
	
	/**
	 * The values travel in the argument Bundle, so they are still there when the system recreates
	 * the fragment.
	 */
	public static AirportCallServiceFragment newInstance(int airportId,int cityId) {
		AirportCallServiceFragment fragment = new AirportCallServiceFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("KEY_ID", airportId);
		bundle.putInt("KEY_NAME", cityId);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if(args != null){
			airportId = args.getInt("KEY_ID");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the layout root's layout params are not applied; the
		// class-level SuppressLint silences the lint warning for this.
		return inflater.inflate(R.layout.dest_gs_airport_call_service_fragment, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		PageCode = "airport_details_call";
		
		loadingView = (FrameLayout4Loading) view.findViewById(R.id.gs_airport_call_service_loading_view);
		// Retry shows the loading state and repeats the same request.
		loadingView.setRefreashClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadingView.showLoading();
				loadServiceList();
			}
		});
		
		listView = (ListView) view.findViewById(R.id.gs_airpot_call_service_listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				DistrictAirportTelePhoneItemModel itemModel = (DistrictAirportTelePhoneItemModel) parent.getItemAtPosition(position);
				
				// The dialog gets a single entry, so the selected id is 0 and ss[id] is this row's
				// phone number.
				final String[] ss = { itemModel.telePhone };
				// Kept in a field so that onResume can remove the dialog later.
				dialogFragment = new MiddleDialogFragment(ss, new CtripAlertDialog.OnItemSelectedListener() {

					@Override
					public void onItemSelected(int id) {
						TraceUtil.logCode("c_call");
						String number = ss[id];
						CallUtil.makeCall((CtripBaseActivityV2) getActivity(), number, null, null);
					}
				}, true, null);
				FragmentTransaction ft2 = getActivity().getSupportFragmentManager().beginTransaction();
				ft2.add(dialogFragment, MiddleDialogFragment.class.getName());
				// commitAllowingStateLoss lets the dialog be added even after the activity has
				// saved its state; the dialog may then be missing after a restore.
				ft2.commitAllowingStateLoss();
			}
		});
		
		loadServiceList();
	}
	
	MiddleDialogFragment dialogFragment;
	
	@Override
	public void onResume() {
		super.onResume();
		// On each resume the last dialog shown is removed; the field is not reset here, so later
		// resumes remove that same fragment again.
		if (dialogFragment != null) {
			FragmentTransaction ft2 = getActivity().getSupportFragmentManager().beginTransaction();
			ft2.remove(dialogFragment);
			ft2.commitAllowingStateLoss();
		}
	}
	
	/**
	 * Requests the phone list for airportId, with 0 as the last argument. A success goes through
	 * showResponse, and a failure shows the error code in the loading frame.
	 */
	final void loadServiceList(){
		loadingView.showLoading();
		DestinationSender.getTransportSender().sendDistrictAirportTelePhoneSearch(new ResponseCallback() {
			
			@Override
			public void onSuccess(Object resposnse) {
				DistrictAirportTelePhoneSearchResponse telPhoneResponse = (DistrictAirportTelePhoneSearchResponse) resposnse;
				showResponse(telPhoneResponse);
			}
			
			@Override
			public void onFail(int code, ResponseModel responseModel) {
				loadingView.showErrorCode(code);
			}
			
			private void showResponse(DistrictAirportTelePhoneSearchResponse response){
				// A null response and an empty serviceList both show the network error view, which
				// keeps the retry button reachable.
				if(response == null || response.serviceList.isEmpty()){
					loadingView.showNetworkError();
					return;
				}
				
				ListAdapter adapter = new AirportCommonListAdapter(response.serviceList, null);
				listView.setAdapter(adapter);
				// The loading frame is hidden only after the adapter is set, so an empty list
				// never shows between the two steps.
				loadingView.hideLoading();
			}
		}, airportId, 0);
	}
	
}
