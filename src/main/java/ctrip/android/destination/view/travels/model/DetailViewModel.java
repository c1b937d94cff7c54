/*
 * Holds node models and item type modes for a note detail view. The two-argument constructor
 * stores the caller's lists themselves, not copies; the empty constructor leaves both as new empty
 * lists.
 */
package ctrip.android.destination.view.travels.model;

import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.view.travels.helper.TrNoteItemViewHelper.TravelNoteItemTypeMode;

import java.util.ArrayList;

public class DetailViewModel {
    public ArrayList<JournalNodeModel> nodeModels = new ArrayList();
    public ArrayList<TravelNoteItemTypeMode> typeModes = new ArrayList();

    public DetailViewModel(ArrayList<TravelNoteItemTypeMode> typeModes, ArrayList<JournalNodeModel> nodeModels) {
        this.nodeModels = nodeModels;
        this.typeModes = typeModes;
    }

    public DetailViewModel() {
    }
}
