/*
 * Backs a list view with a comment list given at construction instead of the fragment's itemList.
 * Row building is handed to the fragment's handleViews with this list, so the same row code serves
 * both lists.
 */
package ctrip.android.destination.view.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;

import java.util.ArrayList;

class CmtMyAdapter extends BaseAdapter{
	final GSPoiCommentListFragment fragment;
	ArrayList<SightCommentItemModel> myCommentList;
	
	/**
	 * The list is kept by reference, not copied, so changes made to it elsewhere show up here on
	 * the next redraw.
	 */
	public CmtMyAdapter(GSPoiCommentListFragment fragment,	ArrayList myCommentList) {
		this.fragment = fragment;
		this.myCommentList=myCommentList;
	}
	@Override
	public int getCount() {
		return myCommentList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return myCommentList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return fragment.handleViews(position, convertView, parent,myCommentList);
	}
}
