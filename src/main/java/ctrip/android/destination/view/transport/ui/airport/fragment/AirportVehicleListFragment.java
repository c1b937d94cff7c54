/*
 * Shows one list of ground transport options for an airport terminal, built from the
 * AirportVehicleViewModel passed in its arguments. The view model's vehicle type picks the
 * entities and adapter: bus and metro share one entity builder and adapter, while taxi uses its
 * own. AirportVehiclePagerAdapter creates one of these fragments per view model.
 */
package ctrip.android.destination.view.transport.ui.airport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.transport.ui.airport.adapter.AirportBusSubwayListAdapter;
import ctrip.android.destination.view.transport.ui.airport.adapter.AirportTaxiListAdapter;
import ctrip.android.destination.view.transport.ui.airport.entity.VehicleBusSubwayEntity;
import ctrip.android.destination.view.transport.ui.airport.entity.VehicleTaxiEntity;
import ctrip.android.destination.view.transport.ui.airport.util.AirportVehicleViewModel;
import ctrip.android.destination.view.transport.ui.airport.util.VehicleType;
import ctrip.android.destination.view.widget.PinnableListView;

import java.util.List;

public class AirportVehicleListFragment extends GSBaseFragment{
	private AirportVehicleViewModel viewModel;
	private PinnableListView listView;
	private List<VehicleTaxiEntity> taxiList;
	private List<VehicleBusSubwayEntity> busSubwayList;
	/**
	 * Kept as a field only for bus and metro lists, so onResume can dismiss their call dialog; it
	 * stays null for taxi lists.
	 */
	private AirportBusSubwayListAdapter busSubwayAdapter;
	
	public static AirportVehicleListFragment newInstance(AirportVehicleViewModel viewModel){
		AirportVehicleListFragment list = new AirportVehicleListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("KEY_VALUE", viewModel);
		list.setArguments(bundle);
		return list;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null){
			// Without arguments the view model stays null, and onViewCreated would then fail
			// reading its vehicle type, so instances come from newInstance.
			viewModel = (AirportVehicleViewModel) bundle.getSerializable("KEY_VALUE");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null root means the layout's root layout_* attributes are not applied
		// from XML.
		return inflater.inflate(R.layout.dest_gs_airport_transportation_list_layout,null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (PinnableListView) view.findViewById(R.id.listView);
		
		listView.setShadowVisible(false);
		setupList(viewModel.mVehicleType);
	}
	private void setupList(VehicleType type){
		// The vehicle type decides both the entity type and the adapter set on the pinnable list.
		switch (type) {
		// BUS falls through to METRO, so both build VehicleBusSubwayEntity rows and share
		// AirportBusSubwayListAdapter.
		case BUS:
		case METRO:
			busSubwayList = new VehicleBusSubwayEntity().buildEntities(viewModel);
			busSubwayAdapter = new AirportBusSubwayListAdapter(getActivity(),busSubwayList);
			listView.setAdapter(busSubwayAdapter);
			break;
		case TAXI:
			taxiList = new VehicleTaxiEntity().buildEntities(viewModel);
			listView.setAdapter(new AirportTaxiListAdapter(getActivity(), taxiList));
			break;

		// Any type other than BUS, METRO or TAXI throws, so such a view model never produces a
		// list.
		default:
			throw new IllegalStateException("sorry!!this is illegal vechielc type...");
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// A call dialog the bus/metro list left open is removed on return; the taxi list has none.
		if (null != busSubwayAdapter) {
			busSubwayAdapter.dismissCallDialog();
		}
	}
}
