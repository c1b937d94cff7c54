/*
 * A compound layout that inflates a horizontal list into itself. On initData, it fills the list
 * with a city adapter and attaches the caller's item click listener.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import ctrip.android.destination.R;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;

public class GSHomeHistoryCityList extends LinearLayout{
	private HorizontalListView historyCityList;
	private GSHomeHistoryCityAdapter historyCityListAdapter;
	
	public GSHomeHistoryCityList(Context context) {
		this(context, null);
	}
	
	public GSHomeHistoryCityList(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout's views to this LinearLayout, which
		// is why findViewById below finds history_city_list.
		mInflater.inflate(R.layout.gs_home_history_city_list, this);
		historyCityList = (HorizontalListView) findViewById(R.id.history_city_list);
	}
	
	public void initData(ArrayList<CityModel> list, AdapterView.OnItemClickListener onItemClickListener){
		// A new adapter is built on every call, so repeated calls replace the shown cities instead
		// of appending to them.
		historyCityListAdapter = new GSHomeHistoryCityAdapter(getContext());
		historyCityListAdapter.addAll(list);
		historyCityList.setAdapter(historyCityListAdapter);
		historyCityList.setOnItemClickListener(onItemClickListener);
	}
	
}
