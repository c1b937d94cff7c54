/*
 * Choice fragment over a fixed image list: loadImages returns the exact list AlbumFragment passed
 * in when it created this fragment.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.view.common.pic.viewer.ImageInfo;

import java.util.ArrayList;

public class AlbumFragment$1 extends PicListFragment {
	final AlbumFragment fragment;
	final ArrayList images;

	AlbumFragment$1(AlbumFragment fragment, ArrayList images) {
		this.fragment = fragment;
		this.images = images;
	}

	@Override
	public ArrayList<ImageInfo> loadImages() {
		return images;
	}
}
