/*
 * Positive-button listener of the delete dialog. It logs the delete trace code, then deletes the
 * note captured when the dialog opened, calling deleteNote on the fragment reached through the
 * parent listener.
 */
package ctrip.android.destination.view.travels.my;

import android.view.View;

import ctrip.android.destination.view.travels.model.LocalNoteModel;
import ctrip.android.destination.view.util.TraceUtil;

class TrNoteMyLocalListFragment$2$1 implements View.OnClickListener {

	TrNoteMyLocalListFragment$2$1(TrNoteMyLocalListFragment$2 parentListener1, LocalNoteModel localnotemodel) {
		super();
		parentListener = parentListener1;
		note = localnotemodel;
	}

	final ctrip.android.destination.view.travels.my.TrNoteMyLocalListFragment$2 parentListener;
	final LocalNoteModel note;

	@Override
	public void onClick(View view) {
		TraceUtil.logCode("c_travelnotes_delete");
		 parentListener.fragment.deleteNote(note);
	}
}
