/*
 * Represents an itinerary note, which is text plus a date and an attached
 * ItineraryLocationViewModel. It is converted to and from JournalNodeModel, where a single node
 * carries the text and the location together.
 */
package ctrip.android.destination.view.travels.model;

import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.cenum.IteNodeType;
import ctrip.android.destination.view.travels.cenum.TravelsPoiType;

public class ItineraryNoteViewModel extends ItineraryBaseNodeDetailViewModel {

	private static final long	serialVersionUID	= -6983055669463721053L;
	public String				text;
	public ItineraryNoteViewModel() {
		super();
		eNodeType = DestIteNodeEnum.NOTE;
	}

	public static ItineraryNoteViewModel fromJournalNodeModel(JournalNodeModel model) {
		ItineraryNoteViewModel m = new ItineraryNoteViewModel();

		if (model != null) {
			m.text = model.textElement;
			m.date = model.date;
			// The same journal node supplies the location, so a non-null node always gets one,
			// while a null node leaves locationElementModel unassigned here.
			m.locationElementModel = ItineraryLocationViewModel.fromJournalNodeModel(model);
		}

		return m;
	}

	public JournalNodeModel toJournalNodeModel() {
		JournalNodeModel m = new JournalNodeModel();
		m.textElement = this.text;
		m.date = this.date;
		// locationElementModel must be non-null here. A location whose poiType is EMPTY turns the
		// node into a note without a POI and has its poiId forced to -1, so a location with poiId
		// 42 but an EMPTY type is still written with poiId -1.
		if (locationElementModel.poiType == TravelsPoiType.EMPTY.type) {
			m.nodeType = IteNodeType.NOTEWITHOUTPOI.type;
			m.locationElementModel = locationElementModel.toLocationItemModel();
			m.locationElementModel.poiId = -1;
			m.locationElementModel.poiType = TravelsPoiType.EMPTY.type;
		} else {
			m.locationElementModel = locationElementModel.toLocationItemModel();
			m.nodeType = IteNodeType.NOTE.type;
		}
		return m;
	}
}
