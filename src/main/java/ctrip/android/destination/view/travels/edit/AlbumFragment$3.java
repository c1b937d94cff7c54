/*
 * Callback for the nearby-place lookup of a captured photo. Every path ends in saveImageNodes with
 * the same image list, so the photo is saved whether the request fails, returns nothing or returns
 * places. A usable first place is first attached to the first image as its location.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.business.districtEx.DistrictPictruePoiListSearchResponse;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

class AlbumFragment$3 implements ResponseCallback {
	final AlbumFragment fragment;
	final ArrayList imageList;

	AlbumFragment$3(AlbumFragment fragment, ArrayList imageList) {
		this.fragment = fragment;
		this.imageList = imageList;
	}

	@Override
	public void onFail(int errCode, ResponseModel errResponseModel) {
		fragment.saveImageNodes(imageList);
	}

	@Override
	public void onSuccess(Object response) {
		handleResponse((DistrictPictruePoiListSearchResponse) response);
	}

	public void handleResponse(DistrictPictruePoiListSearchResponse response) {
		// A null response or an empty item list is not treated as an error: the images are saved
		// without a location.
		if (response == null) {
			fragment.saveImageNodes(imageList);
			return;
		}
		ArrayList<LocationItemModel> itemList = response.itemList;
		if (itemList == null || itemList.isEmpty()) {
			fragment.saveImageNodes(imageList);
			return;
		}
		if (!itemList.isEmpty()) {
			LocationItemModel item = itemList.get(0);
			ItineraryImageViewModel imageElement = (ItineraryImageViewModel) imageList.get(0);
			// Only the top candidate is considered, and only when its poiType differs from the
			// UNKNOWN type; otherwise the image keeps no location.
			if (item != null && imageElement != null && item.poiType != SpotTypeEnum.UNKNOWN.type) {
				imageElement.locationElementModel = ItineraryLocationViewModel.fromLocationItemModel(item);
				// The new location takes its date from the image, so both carry the same value.
				imageElement.locationElementModel.date = ((ItineraryImageViewModel) imageList.get(0)).date;
			}
		}
		fragment.saveImageNodes(imageList);
	}
}
