/*
 * Flat view model for a transport detail page, built from one of four detail search responses.
 * Each static parse method creates a fresh instance, copies the shared fields (images, score, ids,
 * name, address, introduction, comments, nearby counts, linked transports, coordinates, district)
 * and tags poiType, then copies the fields only its response supplies. Fields a parser does not
 * copy keep the defaults declared here, so views must allow for empty strings, zeros, false or
 * null per type. List and model fields are assigned by reference, so the view model shares those
 * objects with the response.
 */
package ctrip.android.destination.view.transport.model;

import ctrip.android.destination.business.districtEx.DistrictAirportDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictBStationDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictPortDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictRStationDetailSearchResponse;
import ctrip.android.destination.business.districtEx.model.AirportInfoItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictAirportTerminalDtoModel;
import ctrip.android.destination.business.districtEx.model.DistrictAirportTicketDtoModel;
import ctrip.android.destination.business.districtEx.model.DistrictRStationProductModel;
import ctrip.android.destination.business.districtEx.model.DistrictTransportModelModel;
import ctrip.android.destination.business.districtEx.model.NearPoiCountModel;
import ctrip.android.destination.view.poi.PoiType;

import java.util.ArrayList;

/**
 * Inherits id, englishName and resourceType, which none of the four parsers set, so they stay 0,
 * null and 0.
 */
public class TransportViewModel extends TransportBaseViewModel{
	private static final long serialVersionUID = 415428090059307121L;
	
	/**
	 * Strings and ints start empty or zero so a skipped field is never null; for example an
	 * airport model keeps phoneNumber as an empty string and cityId as 0.
	 */
	public String commentScore = "";
	public int districtId = 0;
	public String districtName = "";
	public int transportId = 0;
	public int poiId = 0;
	public int imageTotal = 0;
	public String transportName = "";
	public String address = "";
	public int cityId = 0;
	public String phoneNumber = "";
	public String introduction = "";
	public String officalWeb = "";

	/**
	 * Set by all four parsers.
	 */
	public NearPoiCountModel nearCountModel ;
	/**
	 * airportTicketModel, getCarModel and setCarModel are set only by parseAirport; other types
	 * leave them null.
	 */
	public DistrictAirportTicketDtoModel airportTicketModel ;
	public DistrictAirportTicketDtoModel getCarModel;
	public DistrictAirportTicketDtoModel setCarModel ;	
	/**
	 * refTransportList is set by every parser; terminalList and airportList only by parseAirport,
	 * refProductList only by parseTrain.
	 */
	public ArrayList<DistrictTransportModelModel> refTransportList ;
	public ArrayList<DistrictAirportTerminalDtoModel> terminalList;
	public ArrayList<AirportInfoItemModel> airportList;
	public ArrayList<DistrictRStationProductModel> refProductList;

	public int commentCount = 0;
	public String latitude = "";
	public String longitude = "";
	/**
	 * hasCar is set only by parseAirport and stays false for bus, ship and train; isInChina is set
	 * by all four.
	 */
	public boolean hasCar=false;
	public boolean isInChina=false;
	/**
	 * No default, so null until a parser copies the response's cover URL.
	 */
	public String imageCoverUrl;
	/**
	 * Records which parser built the instance: AIRPORT, BUS, SHIP or TRAIN.
	 */
	public PoiType poiType;

	/**
	 * Airport mapping: transportId comes from airportId, and this is the only parser copying
	 * ticket, car, terminal and airport-list data and hasCar; it copies no phoneNumber or cityId.
	 * Like the others it reads its argument directly, so a null response throws
	 * NullPointerException.
	 */
	public static TransportViewModel parseAirport(DistrictAirportDetailSearchResponse model){
		TransportViewModel viewModel=new TransportViewModel();
		viewModel.imageCoverUrl=model.imageCoverUrl;
		viewModel.imageTotal=model.imageTotal;
		viewModel.commentScore=model.commentScore;
		viewModel.transportId=model.airportId;
		viewModel.transportName=model.airportName;
		viewModel.poiId=model.poiId;
		viewModel.address=model.address;
		viewModel.introduction=model.introduction;
		viewModel.officalWeb=model.officalWeb;
		viewModel.commentCount=model.commentCount;
		viewModel.nearCountModel=model.nearCountModel;
		viewModel.airportTicketModel=model.airportTicketModel;
		viewModel.getCarModel=model.getCarModel;
		viewModel.setCarModel=model.setCarModel;
		viewModel.airportList=model.airportList;
		viewModel.terminalList=model.terminalList;
		viewModel.hasCar=model.hasCar;
		viewModel.isInChina=model.isInChina;
		viewModel.refTransportList=model.refTransportList;
		viewModel.latitude=model.latitude;
		viewModel.longitude=model.longitude;
		viewModel.districtName=model.districtName;
		viewModel.districtId=model.districtId;
		viewModel.poiType=PoiType.AIRPORT;
		return viewModel;
	}

	/**
	 * Bus mapping: transportId comes from bStationId, and phoneNumber and cityId are copied; no
	 * other parser sets cityId.
	 */
	public static TransportViewModel parseBus(DistrictBStationDetailSearchResponse model){
		TransportViewModel viewModel=new TransportViewModel();
		viewModel.imageCoverUrl=model.imageCoverUrl;
		viewModel.imageTotal=model.imageTotal;
		viewModel.commentScore=model.commentScore;
		viewModel.transportId=model.bStationId;
		viewModel.transportName=model.rStationName;
		viewModel.poiId=model.poiId;
		viewModel.address=model.address;
		viewModel.introduction=model.introduction;
		viewModel.officalWeb=model.officalWeb;
		viewModel.commentCount=model.commentCount;
		viewModel.phoneNumber=model.phoneNumber;
		viewModel.nearCountModel=model.nearCountModel;
		viewModel.isInChina=model.isInChina;
		viewModel.refTransportList=model.refTransportList;
		viewModel.latitude=model.latitude;
		viewModel.longitude=model.longitude;
		viewModel.districtName=model.districtName;
		viewModel.districtId=model.districtId;
		viewModel.cityId=model.cityId;
		viewModel.poiType=PoiType.BUS;
		return viewModel;
	}

	/**
	 * Ship mapping: transportId and transportName come from the port fields and phoneNumber is
	 * copied; cityId stays 0.
	 */
	public static TransportViewModel parseShip(DistrictPortDetailSearchResponse model){
		TransportViewModel viewModel=new TransportViewModel();
		viewModel.imageCoverUrl=model.imageCoverUrl;
		viewModel.imageTotal=model.imageTotal;
		viewModel.commentScore=model.commentScore;
		viewModel.transportId=model.portId;
		viewModel.transportName=model.portName;
		viewModel.poiId=model.poiId;
		viewModel.address=model.address;
		viewModel.introduction=model.introduction;
		viewModel.officalWeb=model.officalWeb;
		viewModel.commentCount=model.commentCount;
		viewModel.phoneNumber=model.phoneNumber;
		viewModel.nearCountModel=model.nearCountModel;
		viewModel.isInChina=model.isInChina;
		viewModel.refTransportList=model.refTransportList;
		viewModel.latitude=model.latitude;
		viewModel.longitude=model.longitude;
		viewModel.districtName=model.districtName;
		viewModel.districtId=model.districtId;
		viewModel.poiType=PoiType.SHIP;
		return viewModel;
	}

	/**
	 * Train mapping: transportId and transportName come from the station fields, with phoneNumber
	 * and refProductList, which no other parser sets; cityId stays 0.
	 */
	public static TransportViewModel parseTrain(DistrictRStationDetailSearchResponse model){
		TransportViewModel viewModel=new TransportViewModel();
		viewModel.imageCoverUrl=model.imageCoverUrl;
		viewModel.imageTotal=model.imageTotal;
		viewModel.commentScore=model.commentScore;
		viewModel.transportId=model.rStationId;
		viewModel.transportName=model.rStationName;
		viewModel.poiId=model.poiId;
		viewModel.address=model.address;
		viewModel.introduction=model.introduction;
		viewModel.officalWeb=model.officalWeb;
		viewModel.commentCount=model.commentCount;
		viewModel.phoneNumber=model.phoneNumber;
		viewModel.nearCountModel=model.nearCountModel;
		viewModel.isInChina=model.isInChina;
		viewModel.refTransportList=model.refTransportList;
		viewModel.refProductList=model.refProductList;
		viewModel.districtName=model.districtName;
		viewModel.districtId=model.districtId;
		viewModel.latitude=model.latitude;
		viewModel.longitude=model.longitude;
		viewModel.poiType=PoiType.TRAIN;
		return viewModel;
	}
}
