/*
 * Single-image picker for the note cover. Its arguments come from buildArguments and carry the
 * candidate image models and a title. onCreate reads them, and loadImages turns each model's media
 * url into an ImageInfo for the grid. Tapping a position adds a CoverPreViewFragment for that
 * model with the same title.
 */
package ctrip.android.destination.view.travels.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.destination.view.common.pic.chooser.DestSinglePicChoiceFragment;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.util.ArgumentsUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripTitleView;

import java.util.ArrayList;

public class CoverChoiceFragment extends DestSinglePicChoiceFragment {

	ArrayList<ItineraryImageViewModel> coverList = new ArrayList<>();
	String title = "";

	@Override
	public void setupViews(CtripTitleView titleView, TextView sureButton) {
		// The title button is hidden and disabled, so the bottom button is the only action in the
		// header area.
		titleView.setTitleButtonEnable(false);
		titleView.setTitleButtonVisible(false);

		sureButton.setText("选择封面照片");
	}

	@Override
	public ArrayList<ImageInfo> loadImages() {
		return toImageInfos(coverList);
	}

	/**
	 * These keys must match the ones onCreate reads back.
	 */
	public static Bundle buildArguments(ArrayList<ItineraryImageViewModel> models, String title) {
		Bundle args = new Bundle();
		args.putSerializable("KEY_MODEL", models);
		args.putString("KEY_TITLE", title);
		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		// Without KEY_MODEL the list stays empty and the title stays "", so the grid shows
		// nothing. The title is read only when the model key exists.
		if (args != null && args.containsKey("KEY_MODEL")) {
			coverList = (ArrayList<ItineraryImageViewModel>) args.getSerializable("KEY_MODEL");
			title = ArgumentsUtil.getStringArgument(args, "KEY_TITLE", "");
		}
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the end of coverList are ignored.
		if (position < coverList.size()) {
			ItineraryImageViewModel model = coverList.get(position);
			CoverPreViewFragment fragment = CoverPreViewFragment.newInstance(title, model);
			CtripFragmentExchangeController.addFragment(
					getActivity().getSupportFragmentManager(),
					fragment, fragment.getTagName());
		}
	}

	private ArrayList<ImageInfo> toImageInfos(ArrayList<ItineraryImageViewModel> coverList) {
		ArrayList<ImageInfo> images = new ArrayList<>();
		for (ItineraryImageViewModel model : coverList) {
			ImageInfo imageInfo = new ImageInfo();
			// Only allPath is set, from the media url; other ImageInfo fields keep their defaults.
			imageInfo.allPath = model.mediaElementModel.url;
			images.add(imageInfo);
		}
		return images;
	}
}
