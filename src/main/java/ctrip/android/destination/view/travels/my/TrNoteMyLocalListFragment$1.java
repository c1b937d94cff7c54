/*
 * Opens the tapped local draft for editing by passing its draftKey to ItineraryService. The click
 * position is used directly as the adapter index, so it must match the adapter's item order.
 */
package ctrip.android.destination.view.travels.my;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.view.travels.model.LocalNoteModel;
import ctrip.android.destination.view.travels.service.ItineraryService;

class TrNoteMyLocalListFragment$1 implements android.widget.AdapterView.OnItemClickListener {

 TrNoteMyLocalListFragment$1(TrNoteMyLocalListFragment fragment) {
		this.fragment = fragment;
	}

	final TrNoteMyLocalListFragment fragment;

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		LocalNoteModel note = fragment.adapter.getNote(i);
		ItineraryService.openEditItinerary(fragment.getActivity(), note.draftKey);
	}
}
