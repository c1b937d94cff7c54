/*
 * Turns a bus search response into pager pages, one AirportVehicleListFragment per
 * AirportVehicleViewModel produced by analyzeResponseData. The page count and tab titles are both
 * read from that same list through AirportVehicleViewModel helpers. setResponse replaces the list
 * and refreshes the owning fragment's pager and tab indicator, so the adapter must already be
 * attached there.
 */
package ctrip.android.destination.view.transport.ui.airport.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ctrip.android.destination.business.districtEx.DistrictAirportBusSearchResponse;
import ctrip.android.destination.view.transport.ui.airport.util.AirportVehicleViewModel;

import java.util.ArrayList;

class AirportVehiclePagerAdapter extends FragmentStatePagerAdapter {
		final AirportVehiclePagerFragment fragment;
		private ArrayList<AirportVehicleViewModel> vehicleList;

		public AirportVehiclePagerAdapter(AirportVehiclePagerFragment fragment, FragmentManager manager) {
			super(manager);
			this.fragment = fragment;
		}

		@Override
		public Fragment getItem(int i) {
			// The page position indexes the analyzed list directly, so page i shows vehicleList
			// element i.
			return AirportVehicleListFragment.newInstance(vehicleList.get(i));
		}

		@Override
		public int getCount() {
			return AirportVehicleViewModel.getCountOfList(vehicleList);
		}
		
	    @Override  
	    public CharSequence getPageTitle(int position) {  
	        return AirportVehicleViewModel.getTitleName(vehicleList, position);
	    }

		public void setResponse(DistrictAirportBusSearchResponse response) {
			// Each response rebuilds the whole list, so the pages, count and titles all follow the
			// latest reply.
			this.vehicleList = AirportVehicleViewModel.analyzeResponseData(response);
			//通知更新
			fragment.viewPager.getAdapter().notifyDataSetChanged();
			fragment.tabIndicator.notifyDataSetChanged();
		}
	}
