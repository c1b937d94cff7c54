/*
 * Feeds a pager with one or two airline-list pages built from an airline search response. Domestic
 * comes first and international second, and each non-empty list adds one page. The owning
 * AirportCompanyPagerFragment creates the adapter and attaches it to its ViewPager and tab
 * indicator. It then calls setResponse, which refreshes both. Until a response is set, the pager
 * has no pages.
 */
package ctrip.android.destination.view.transport.ui.airport.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ctrip.android.destination.business.districtEx.DistrictAirportAirlineSearchResponse;

class AirportCompanyPagerAdapter extends FragmentStatePagerAdapter {
		final AirportCompanyPagerFragment fragment;
		private DistrictAirportAirlineSearchResponse response;

		public AirportCompanyPagerAdapter(AirportCompanyPagerFragment fragment, FragmentManager manager) {
			super(manager);
			this.fragment = fragment;
		}

		@Override
		public Fragment getItem(int i) {
			// With a single page, the position is ignored. The page shows whichever list has
			// entries: true selects the international list and false the domestic one, matching
			// the titles in getPageTitle.
			if (getCount() == 1) { //如果没有国内或者国际航班列表，返回对应的fragment
				return response.inChinaAirlineList.isEmpty()
						? AirportCompanyListFragment.newInstance(response,true) : AirportCompanyListFragment.newInstance(response,false);
			}
			// With two pages, position 0 is the domestic list (false) and position 1 the
			// international list (true).
			return i == 0 ? AirportCompanyListFragment.newInstance(response,false) : AirportCompanyListFragment.newInstance(response,true);
		}

		@Override
		public int getCount() {
			int re = 0;
			if (response != null) {
				// Each non-empty list adds one page, so the count is 0 to 2. For example, 3
				// domestic airlines and no overseas ones give a count of 1.
				re += response.inChinaAirlineList.isEmpty() ? 0 : 1;
				re += response.overSeasAirlineList.isEmpty() ? 0 : 1;
			}
			return re;
		}
		
	    @Override  
	    public CharSequence getPageTitle(int position) {  
	    	if (getCount() == 1) { //如果只有1，显示已有的类别
	    		return response.inChinaAirlineList.isEmpty() ? "国际航空" : "国内航空";
	    	}
	        return position == 0 ? "国内航空" : "国际航空";  
	    }

		public void setResponse(DistrictAirportAirlineSearchResponse response) {
			this.response = response;
			// The refresh goes through the fragment's viewPager, so this adapter must already be
			// set on that pager before this call.
			fragment.viewPager.getAdapter().notifyDataSetChanged();
			fragment.tabIndicator.notifyDataSetChanged();
		}
	}
