/*
 * Spreads a list of business entries across ViewPager pages of at most ten entries each, every
 * page inflated from a layout holding a CoinCirclesGrid that draws its slice. The constructor
 * works out the page count from the list size and fixes the first page's slice, while
 * instantiateItem cuts later slices by page index. Each inflated page view is also the key object
 * handed back to the pager, so isViewFromObject compares by identity and destroyItem removes that
 * same view.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.app.Activity;
import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.BusinessEntryModel;
import ctrip.android.destination.view.gshome.view.CoinCirclesGrid;

import java.util.List;

public class GSTravelBeforeGridPageAdapter extends PagerAdapter {
	private List<BusinessEntryModel> entries = null;
	private List<BusinessEntryModel> firstPageEntries = null;
	private List<BusinessEntryModel> secondPageEntries = null;
	private LayoutInflater inflater = null;
	private Context context = null;
	private boolean compact;
	private int pageSize = 10;
	private int pageCount;
	private int coinStyle;
	
	public GSTravelBeforeGridPageAdapter(final Context _context, List<BusinessEntryModel> _entries, final int _coinStyle, boolean _compact) {
		this.context = _context;
		this.compact = _compact;
		this.coinStyle = _coinStyle;
		this.entries = _entries;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Ceiling division: 25 entries give 25 / 10 = 2 with remainder 5, so 3 pages; 20 entries
		// give exactly 2 pages; an empty list gives 0 pages.
		pageCount = entries.size() % pageSize == 0 ? entries.size() / pageSize : entries.size() / pageSize + 1;
		// Pages after the first take their own slice of at most pageSize entries when instantiated.
		if (pageCount > 1) {
			firstPageEntries = entries.subList(0, pageSize);
			secondPageEntries = entries.subList(pageSize, entries.size());
		}else{
			firstPageEntries = entries;
		}
	}
	
	public List<BusinessEntryModel> getEntries() {
		return entries;
	}
	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ViewGroup pageView = (ViewGroup)inflater.inflate(R.layout.gs_travelbefore_grid_pager_layout,container,false);
		CoinCirclesGrid grid = (CoinCirclesGrid)pageView.findViewById(R.id.circle_coins);
		if (position == 0) {
			// The stored context must be an Activity, or the cast throws ClassCastException.
			grid.fillData(firstPageEntries, (Activity)context, coinStyle, compact);
		} else {
			// For page 2 of 25 entries the slice runs from index 20 up to min(25, 30) = 25, so the
			// last page may hold fewer than pageSize entries.
			grid.fillData(entries.subList(position * pageSize, Math.min(entries.size(), (position + 1) * pageSize)), (Activity)context, coinStyle, compact);
		}
		container.addView(pageView);
		return pageView;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return super.getPageTitle(position);
	}
	
	@Override
	public float getPageWidth(int position) {
		return super.getPageWidth(position);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}
}
