/*
 * Lets a caller ask a note list to reload, choosing whether to refetch.
 */
package ctrip.android.destination.view.travels.my;

public interface ITrNoteLoader {

	public void loadNotes(boolean fromNetwork);

}
