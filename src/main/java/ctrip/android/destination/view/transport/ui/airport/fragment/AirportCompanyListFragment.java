/*
 * Lists the airlines from a search response passed in through the arguments, showing either the
 * overseas or the domestic list, and lets the user call an airline. newInstance stores the
 * response and the flag in the arguments. onCreate reads them back and picks one list, and
 * onViewCreated binds that list to the list view. Tapping a row that has a phone number opens a
 * one-entry dialog that places the call, and onResume removes that dialog.
 */
package ctrip.android.destination.view.transport.ui.airport.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictAirportAirlineSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictAirportAirlineItemModel;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.transport.ui.airport.adapter.AirportCommonListAdapter;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.MiddleDialogFragment;
import ctrip.android.view.view.CtripAlertDialog;
import ctrip.base.core.util.CallUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class AirportCompanyListFragment extends GSBaseFragment {
	private DistrictAirportAirlineSearchResponse response;
	private boolean overSeas;
	
	private ListView listView;
	
	/**
	 * Points at one of the two lists inside response, chosen once in onCreate; stays null when the
	 * fragment has no arguments.
	 */
	private ArrayList<DistrictAirportAirlineItemModel> airlineList;
	
	public static AirportCompanyListFragment newInstance(DistrictAirportAirlineSearchResponse response,boolean isGlobal){
		AirportCompanyListFragment fragment = new AirportCompanyListFragment();
		Bundle args = new Bundle();
		args.putBoolean("KEY_IS_GLOBAL", isGlobal);
		// Stored as a Serializable so that onCreate can read it back, including after the fragment
		// is recreated.
		args.putSerializable("KEY_VALUE", response);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if(args != null){
			overSeas = args.getBoolean("KEY_IS_GLOBAL");
			// newInstance always stores both keys; arguments without KEY_VALUE would leave
			// response null, and the list lookup below would then throw.
			response = (DistrictAirportAirlineSearchResponse) args.getSerializable("KEY_VALUE");
			if(overSeas){
				airlineList = response.overSeasAirlineList;
			}else {
				airlineList = response.inChinaAirlineList;
			}
		}
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dest_gs_airport_airline_list_fragment_layout, null);
		return v ;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		listView = (ListView) view.findViewById(R.id.airline_listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				DistrictAirportAirlineItemModel model = (DistrictAirportAirlineItemModel) parent.getItemAtPosition(position);
				
				// A row whose phone number is null or empty does nothing when tapped.
				if( !StringUtil.emptyOrNull(model.telePhone)){
					// A single entry, so the selected id is 0 and ss[id] is this airline's number.
					final String[] ss = { model.telePhone };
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
					// Allows adding after the state is saved; the dialog may then be missing after
					// a restore.
					ft2.commitAllowingStateLoss();
				}
			}
			
		});
		
		// airlineList is bound as it is, so an empty list shows no rows and no error state.
		AirportCommonListAdapter adapter = new AirportCommonListAdapter(airlineList);
		listView.setAdapter(adapter);
	}
	
	
	MiddleDialogFragment dialogFragment;
	
	@Override
	public void onResume() {
		super.onResume();
		// Removes the last dialog shown on every resume; the field keeps its value afterwards, so
		// later resumes remove the same fragment again.
		if (dialogFragment != null) {
			FragmentTransaction ft2 = getActivity().getSupportFragmentManager().beginTransaction();
			ft2.remove(dialogFragment);
			ft2.commitAllowingStateLoss();
		}
	}
	
}
