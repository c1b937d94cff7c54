/*
 * Template for a detail page: onCreateView inflates one shared layout and keeps the inflater, then
 * onViewCreated finds the title and content containers and calls the four add hooks in a fixed
 * order before initViews. Subclasses only fill in the hooks; summary, detail and bottom views all
 * go into the same content container, in the order they are added.
 */
package ctrip.android.destination.view.transport.factory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.transport.base.IFragment;

public abstract class AbstractDetailFragment extends GSBaseFragment implements IFragment{

	protected  View rootView = null;
	private LayoutInflater inflater;

	public abstract void initViews(View rootView);
	public abstract void addHeaderView(ViewGroup headerView, LayoutInflater inflater);
	public abstract void addSummaryView(ViewGroup summaryView, LayoutInflater inflater);
	public abstract void addDetailView(ViewGroup detailView, LayoutInflater inflater);
	public abstract void addBottomView(ViewGroup bottomView,LayoutInflater inflater);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater=inflater;
		// Inflated with a null parent, so no layout params from the container are applied;
		// rootView stays reachable by subclasses.
		rootView = inflater.inflate(R.layout.dest_gs_common_poi_detail_layout, null);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ViewGroup headerViewParent = (ViewGroup) view.findViewById(R.id.gs_common_poi_detail_title_layout);
		ViewGroup contentView = (ViewGroup) view.findViewById(R.id.gs_common_poi_detail_view_parent);
		// The kept inflater is reused here; initViews runs last, so subclasses can look up views
		// the hooks just added.
		addHeaderView(headerViewParent, inflater);
		addSummaryView(contentView, inflater);
		addDetailView(contentView, inflater);
		addBottomView(contentView, inflater);
		initViews(view);
	}

}
