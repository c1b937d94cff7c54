/*
 * Date node view model: its constructor tags it DATA, and it converts to and from JournalNodeModel
 * carrying only the date.
 */
package ctrip.android.destination.view.travels.model;

import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.cenum.IteNodeType;

public class ItineraryDateViewModel extends ItineraryBaseNodeViewModel {

    private static final long serialVersionUID = -4340323348770159527L;


    public ItineraryDateViewModel() {
        this.eNodeType = DestIteNodeEnum.DATA;
    }

    public JournalNodeModel toJournalNodeModel() {
        JournalNodeModel journalNodeModel = new JournalNodeModel();
        // Only the type and the date are set; every other field of the new JournalNodeModel keeps
        // its default.
        journalNodeModel.nodeType = IteNodeType.DATE.type;
        journalNodeModel.date = this.date;
        return journalNodeModel;
    }

    public static ItineraryDateViewModel fromJournalNodeModel(JournalNodeModel journalNodeModel) {
        ItineraryDateViewModel itineraryDateViewModel = new ItineraryDateViewModel();
        // A null input yields a date node whose date is null rather than an exception.
        if (journalNodeModel != null) {
            itineraryDateViewModel.date = journalNodeModel.date;
        }
        return itineraryDateViewModel;
    }


}
