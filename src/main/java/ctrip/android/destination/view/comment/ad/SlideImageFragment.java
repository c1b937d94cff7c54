/*
 * Sliding album screen. create copies the images into the fragment arguments, and getAdapter wraps
 * the fragment's list data in an ImageListAdapter.
 */
package ctrip.android.destination.view.comment.ad;

import android.os.Bundle;

import ctrip.android.destination.view.common.slide.AbsSlideFragment;
import ctrip.android.destination.view.common.slide.SlideAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述: 滑动相册页面
 */
public class SlideImageFragment extends AbsSlideFragment {

	/**
	 * A null or empty list is rejected at once, before any fragment is made.
	 */
	public static SlideImageFragment create(List<ImageItem> imageList) {
		if (imageList == null || imageList.isEmpty()) {
			throw new IllegalArgumentException("imageList should not be null or empty");
		}
		SlideImageFragment fragment = new SlideImageFragment();
		Bundle bundle = new Bundle();
		// The list is copied into an ArrayList, which putParcelableArrayList requires.
		bundle.putParcelableArrayList("KEY_LIST", new ArrayList<ImageItem>(imageList));
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public SlideAdapter<?> getAdapter() {
		// Each call builds a new adapter over a fresh copy of the list data.
		return new ImageListAdapter(new ArrayList<ImageItem>((ArrayList) getListData()));
	}
	
}
