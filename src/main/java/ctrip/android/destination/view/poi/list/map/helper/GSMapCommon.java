/*
 * Converts map search items into DestinationOverLay objects and runs the district POI search for
 * the map. toOverLays turns items into overlays that all carry one GSMapType.
 * requestDistrictPoiSearch sends the search and relays success or failure to the caller's
 * IRequestCallback.
 */
package ctrip.android.destination.view.poi.list.map.helper;

import ctrip.android.destination.business.districtEx.DistrictPoiSearchForMapResponse;
import ctrip.android.destination.business.districtEx.model.DistrictPoiSearchForMapItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictPoiSearchForMapResultModel;
import ctrip.android.destination.sender.destination.core.SenderCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.poi.list.service.inter.IRequestCallback;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.List;

public class GSMapCommon {
	/**
	 * 把MapItem转换成Poi地图圈点对象
	 */
	public static ArrayList<DestinationOverLay> toOverLays(ArrayList<DistrictPoiSearchForMapItemModel> mapItems, GSMapType mapType) {
		// Always returns a new list: null or empty input gives an empty list, never null.
		ArrayList<DestinationOverLay> overlays = new ArrayList<DestinationOverLay>();
		if (mapItems != null && mapItems.size() > 0) {
			for (DistrictPoiSearchForMapItemModel lay : mapItems) {
				DestinationOverLay overLay = new DestinationOverLay();
				// The resource ID serves as both itemID and globalPoiID, and every overlay gets
				// the mapType passed in, whatever its poiType.
				overLay.itemID = lay.resourceId;
				overLay.globalPoiID = lay.resourceId;
				overLay.itemName = lay.name;
				overLay.latitude = lay.latitude;
				overLay.longitude = lay.longitude;
				overLay.newPrice = lay.showPrice;
				overLay.salePrice = overLay.price;
				overLay.type = lay.poiType;
				overLay.mapType = mapType;
				// A null or empty commentScore leaves score unset. Other text must be numeric,
				// else Float.parseFloat throws and the whole conversion stops.
				if (lay.commentScore != null && lay.commentScore.trim().length() > 0) {
					overLay.score = Float.parseFloat(lay.commentScore);
				}
				overLay.hasCollection = lay.hasCollection;
				overLay.isOverseas = lay.isOverseas;
				overLay.isInChina = lay.isInChina;
				overlays.add(overLay);
			}
		}
		return overlays;
	}

	/**
	 * 地图相关统一POI搜索
	 */
	public static void requestDistrictPoiSearch(int districtId, String targetID, String source, String contentBusinessTypes,
			final IRequestCallback<List<DistrictPoiSearchForMapResultModel>> callback) {
		// Adapts the sender's callback to IRequestCallback: success passes the result list and its
		// size, failure forwards only the response model and drops the status code.
		SenderCallback sendCallback = new SenderCallback() {
			@Override
			public void onSuccess(Object responseBase) {
				// The response is cast without a type check, so any other object type throws
				// ClassCastException here.
				DistrictPoiSearchForMapResponse response = (DistrictPoiSearchForMapResponse) responseBase;
				handleResponse(response);
			}

			public void handleResponse(DistrictPoiSearchForMapResponse response) {
				assert (response != null);
				callback.onSuccess(response.resultList, response.resultList.size());
			}

			@Override
			public void onFail(int statusCode, ResponseModel responseModel) {
				callback.onFail(responseModel);
			}
		};

		DestinationSender.getTtdSender().sendDistrictPoiSearchForMapRequest(sendCallback, districtId, targetID, source, contentBusinessTypes, 0, "");
	}
}
