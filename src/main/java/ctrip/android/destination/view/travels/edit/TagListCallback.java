/*
 * Callback that hands the selected JournalTagModel list to its implementer.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.business.districtEx.model.JournalTagModel;

import java.util.ArrayList;

interface TagListCallback {
    void onTagsSelected(ArrayList<JournalTagModel> tagModels);
}
