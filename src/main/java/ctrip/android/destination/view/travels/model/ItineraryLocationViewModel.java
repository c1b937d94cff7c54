/*
 * Holds one place in an itinerary as a mutable view model and converts it to and from the
 * business-layer LocationItemModel and JournalNodeModel. The static factories fill it from a
 * journal node, a location item or the cached device location. toLocationItemModel is the reverse
 * copy, and toJournalNodeModel and the note model reuse it. The constructor tags every instance as
 * a POI node, and field defaults such as -1 for poiId and poiType remain whenever a factory has
 * nothing to copy.
 */
package ctrip.android.destination.view.travels.model;

import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.cenum.IteNodeType;
import ctrip.android.destination.view.travels.cenum.TravelsPoiType;
import ctrip.android.location.CTGeoAddress;
import ctrip.business.viewmodel.CityModel;

public class ItineraryLocationViewModel extends ItineraryBaseNodeViewModel {

	private static final long	serialVersionUID	= -8777388502332161680L;
	public int					poiId				= -1;
	public String				poiName				= "这是哪里？";	//地点名称
	public int					poiType				= -1;
	public String				latitude			= "";			//纬度  Latitude
	public String				longitude			= "";			//经度  Longitude
	public String				resourceId			= "";			//目的地则为目的地ID
	public boolean				isLocal				= false;
	public int					districtId			= 0;
	public String				districtName		= "";
	public int					poiNodeId			= 0;
	public int					cityId				= 0;
	public String				address				= "";
	public int					relatedStatus		= 0;
	public boolean				isOversea			= false;
	public boolean				hasTicket			= false;

	public ItineraryLocationViewModel() {
		super();
		eNodeType = DestIteNodeEnum.POI;
	}

	/**
	 * Copies the fields one by one into a fresh instance, including the inherited date and
	 * eNodeType; strings are shared references, which is harmless because String is immutable, so
	 * later edits to the copy's fields leave this object unchanged.
	 */
	public ItineraryLocationViewModel getClone() {
		ItineraryLocationViewModel m = new ItineraryLocationViewModel();
		m.poiId = poiId;
		m.poiName = poiName;
		m.poiType = poiType;
		m.latitude = latitude;
		m.longitude = longitude;
		m.resourceId = resourceId;
		m.isLocal = isLocal;
		m.districtId = districtId;
		m.districtName = districtName;
		m.date = date;
		m.eNodeType = eNodeType;
		m.cityId = cityId;
		m.address = address;
		m.relatedStatus = relatedStatus;
		m.isOversea = isOversea;
		m.hasTicket = hasTicket;
		return m;
	}

	public static ItineraryLocationViewModel fromJournalNodeModel(JournalNodeModel model) {
		ItineraryLocationViewModel m = new ItineraryLocationViewModel();

		// A null journal node yields a default model with the placeholder name rather than null,
		// so callers can use the result without a null check.
		if (model != null) {
			LocationItemModel i = model.locationElementModel;
			m.poiId = i.poiId;
			m.poiName = i.poiName;
			m.poiType = i.poiType;
			m.latitude = i.latitude;
			m.longitude = i.longitude;
			m.resourceId = i.resourceId;
			m.isLocal = i.isLocal;
			m.districtId = i.districtId;
			m.districtName = i.districtName;
			m.poiNodeId = i.poiNodeId;
			m.cityId = i.cityId;
			m.address = i.address;
			m.relatedStatus = i.relatedStatus;
			m.isOversea = i.isOversea;
			m.hasTicket = i.hasTicket;

			// The date lives on the journal node rather than on its location element, so it is
			// copied separately.
			m.date = model.date;
		}

		return m;
	}

	public static ItineraryLocationViewModel fromLocationItemModel(LocationItemModel i) {
		ItineraryLocationViewModel m = new ItineraryLocationViewModel();

		m.poiId = i.poiId;
		m.poiName = i.poiName;
		m.latitude = i.latitude;
		m.longitude = i.longitude;
		m.poiType = i.poiType;
		m.resourceId = i.resourceId;
		m.isLocal = i.isLocal;
		m.districtId = i.districtId;
		m.districtName = i.districtName;
		m.poiNodeId = i.poiNodeId;
		m.cityId = i.cityId;
		m.address = i.address;
		m.relatedStatus = i.relatedStatus;
		m.isOversea = i.isOversea;
		m.hasTicket = i.hasTicket;

		return m;
	}

	/**
	 * Builds a destination-type location from the cached address and the cached location city, or
	 * returns null when either cache is empty.
	 */
	public static ItineraryLocationViewModel getCurLocationViewModel() {
		ItineraryLocationViewModel model = new ItineraryLocationViewModel();

		CTGeoAddress address = CityModelHelper.getCacheAddress();
		CityModel cahcheLocationCity = CityModelHelper.getCahcheLocationCity();
		if (address == null || cahcheLocationCity == null) {
			model = null;
		} else {
			model.poiName = cahcheLocationCity.cityName;
			// Coordinates become decimal strings through concatenation, for example a latitude of
			// 31.2 gives "31.2", to fit the String latitude and longitude fields.
			model.latitude = "" + address.getLatitude();
			model.longitude = "" + address.getLongitude();
			model.poiType = TravelsPoiType.DESTINATION.type;
			model.isLocal = false;
			// The district ID doubles as the resource ID in text form, so districtID 2 gives
			// resourceId "2" and districtId 2.
			model.resourceId = cahcheLocationCity.districtID + "";
			model.districtId = cahcheLocationCity.districtID;
			model.districtName = cahcheLocationCity.cityName;
			model.cityId = cahcheLocationCity.cityID;
			model.relatedStatus = 1;
		}
		return model;
	}

	/**
	 * Wraps this location in a journal node marked as a POI node and carrying this node's date.
	 */
	public JournalNodeModel toJournalNodeModel() {
		JournalNodeModel m = new JournalNodeModel();
		m.locationElementModel = toLocationItemModel();
		m.nodeType = IteNodeType.POI.type;
		m.date = date;
		return m;
	}

	public LocationItemModel toLocationItemModel() {
		LocationItemModel m = new LocationItemModel();
		m.poiId = poiId;
		m.poiName = poiName;
		m.poiType = poiType;
		m.latitude = latitude;
		m.longitude = longitude;
		m.resourceId = resourceId;
		m.isLocal = isLocal;
		m.districtId = districtId;
		m.districtName = districtName;
		m.cityId = cityId;
		m.address = address;
		m.relatedStatus = relatedStatus;
		m.poiNodeId = poiNodeId;
		m.isOversea = isOversea;
		m.hasTicket = hasTicket;
		return m;
	}
}
