/*
 * View contract the presenter drives, pushing text, images and video in and reading the video
 * model back through getMediaModel.
 */
package ctrip.android.destination.view.comment.mvp.view;

import ctrip.android.destination.view.comment.mvp.model.MediaModel;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;

import java.util.ArrayList;

public interface ICommentContentLayout {

	/**
	 * The presenter passes false for scrollToLast when restoring cached content.
	 */
	public void updateGallery(ArrayList<ImageInfo> arrayList, boolean scrollToLast);

	public void updateVideo(MediaModel videoModel, boolean scrollToLast);
	public void setEditText(String editContent);


	public void hideInputMethodWindows();

	public void updateTransText();

	public MediaModel getMediaModel();
	
}
