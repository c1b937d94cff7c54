/*
 * Lets the user pick images and then opens the POI picture upload page with them. The POI id and
 * type are parsed first. The chooser's listener then packs them with the chosen images into a
 * Bundle and starts PoiUploadPicFragment.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser.LoadListener;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.poi.detail.PoiUploadPicFragment;

import java.util.ArrayList;
import java.util.Map;

public class UploadPoiImage implements ActionHolder {
	
	@Override
	public void doAction(final Activity activity, Map<String, String> params) {
		// Both ids are parsed before the chooser opens, so bad input opens nothing.
		// They are final because the listener captures them.
		final int poiId;
		final int poiType;
		try {
			poiId = Integer.parseInt(params.get("poiId"));
			poiType = Integer.parseInt(params.get("poiType"));
		} catch (NumberFormatException e) {
			// A missing key also lands here, because parseInt(null) throws NumberFormatException,
			// so the action ends without any message.
			return;
		}
		MultiAlbumImageChooser.chooseImages((FragmentActivity) activity,
			new LoadListener() {
				
				@Override
				public void finishLoad(ArrayList<ImageInfo> lists) {
					// Extras under "poiId", "poiType" and "PICS" are handed to the fragment
					// started through GSGenericFragmentActivity.
					Bundle extras = new Bundle();
					extras.putInt("poiId", poiId);
					extras.putInt("poiType", poiType);
					extras.putSerializable("PICS", lists);
					GSGenericFragmentActivity.start(activity, PoiUploadPicFragment.class, extras);
				}
			}, 10);
	}

}
