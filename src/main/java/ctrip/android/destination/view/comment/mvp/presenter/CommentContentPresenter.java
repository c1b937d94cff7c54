/*
 * Connects the comment-writing content view with the adapter that holds its images, and launches
 * the screens that add or edit photos. uploadPhoto either opens the upload entry screen or, for
 * short comments, an album picker whose result is merged after the adapter's existing images and
 * handed to the photo edit activity. poiId and the category list are passed on every launch, so
 * the setters should run before uploadPhoto or photoItemClick. recoverDataFromCache pushes cached
 * text, images and video back into the view, and getUploadPhoto and getMediaModel read the current
 * content out.
 */
package ctrip.android.destination.view.comment.mvp.presenter;

import androidx.fragment.app.Fragment;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.view.comment.GSUploadEnterFragment;
import ctrip.android.destination.view.comment.mvp.model.MediaModel;
import ctrip.android.destination.view.comment.mvp.view.ICommentContentLayout;
import ctrip.android.destination.view.comment.photo.GsCommentPhotoEditActivity;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.poi.detail.ImagesRecyclerAdapter;
import ctrip.android.destination.view.util.GsClickUtils;
import ctrip.business.pic.album.AlbumCore;
import ctrip.business.pic.album.core.AlbumCallback;
import ctrip.business.pic.album.core.AlbumConfig;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.business.pic.support.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class CommentContentPresenter {

	private ICommentContentLayout iCommentContentLayout;
	private ImagesRecyclerAdapter adapter;
	private Fragment fragment;
	/**
	 * Starts as an empty list, so launches made before setCategoryInfo pass an empty list;
	 * setCategoryInfo keeps the caller's list reference rather than copying it.
	 */
	private ArrayList<CommentExtraCatagroyInfoModel> extraCategoryInfoList = new ArrayList<>();
	/**
	 * Stays 0 until setPoiId is called, and that 0 is what the launched screens receive.
	 */
	private int poiId;

	public CommentContentPresenter(ICommentContentLayout iCommentContentLayout, ImagesRecyclerAdapter adapter,
			Fragment fragment) {
		this.iCommentContentLayout = iCommentContentLayout;
		this.adapter = adapter;
		this.fragment = fragment;
	}

	public void setCategoryInfo(ArrayList<CommentExtraCatagroyInfoModel> extraCategoryInfo){
		extraCategoryInfoList = extraCategoryInfo;
	}

	public void setPoiId(int poiId){
		this.poiId = poiId;
	}
	
	/**
	 * Repeated fast taps are dropped by GsClickUtils, so a double tap opens only one screen.
	 */
	public void uploadPhoto(boolean isLongComment) {
		if(!GsClickUtils.isFastDoubleClick()){
			if(isLongComment){
				GSUploadEnterFragment.goWithActivity(fragment, poiId, adapter.getShowBottomBar(), extraCategoryInfoList);
			}else{
				openImageSelect();
			}
		}
	}

	private void openImageSelect() {
		// 配置相册参数
		AlbumConfig config = getDefaultAlbumConfig(15 - adapter.getItemCount());
		AlbumCore.create(config).start(fragment.getActivity(), new AlbumCallback() {
			@Override
			public void videoSelected(VideoInfo videoInfo) {
			}

			@Override
			public void videoSelectedCancel() {
			}

			@Override
			public void videoSelectedRecord() {
			}

			@Override
			public void imageSelectedCancel() {
			}

			@Override
			public void imageSelected(ArrayList<ImagePicker.ImageInfo> arrayList) {

				ArrayList<ImageInfo> list = new ArrayList<ImageInfo>();
				// The number of images already present becomes the start position for the edit
				// screen, e.g. 3 existing images give index 3, the first newly picked one.
				int currentIndex = 0;
				if (null != adapter && null != adapter.getDataList()) {
					currentIndex = adapter.getDataList().size();
					// Existing images go first so that new picks are appended after them.
					list.addAll(adapter.getDataList());
				}
				if (null != arrayList) {
					for (ImagePicker.ImageInfo imageInfo : arrayList) {
						ImageInfo info = new ImageInfo();
						// Converts the picker's ImageInfo into the big-picture ImageInfo type that
						// the edit activity takes.
						info.cloneImageInfo(imageInfo);
						list.add(info);
					}
				}
				// Unlike the block above, this line calls adapter.getShowBottomBar() without a null check, so
				// adapter must be non-null here.
				GsCommentPhotoEditActivity.goWithActivity(fragment, poiId, adapter.getShowBottomBar(), currentIndex, list, extraCategoryInfoList);
						
			}
			@Override
			public void imageFilterSelected(ImagePicker.ImageInfo originalInfo, ImagePicker.ImageInfo filteredInfo) {
			}
		
		});
	}

	public void recoverDataFromCache(
			String editContent,
			List<ImageInfo> localImageList,
			MediaModel videoList) {

		iCommentContentLayout.setEditText(editContent);

		// The cast needs localImageList to really be an ArrayList, otherwise it throws
		// ClassCastException; false keeps the gallery from scrolling to the end while restoring.
		iCommentContentLayout.updateGallery((ArrayList<ImageInfo>) localImageList, false);
		iCommentContentLayout.updateVideo(videoList, false);

	}

	public ArrayList<ImageInfo> getUploadPhoto() {
		// Returns a new list holding the same items, so callers can add or remove entries without
		// changing the adapter's list; the adapter and its data list must be non-null or the loop
		// throws.
		ArrayList<ImageInfo> uploadPhotos = new ArrayList<ImageInfo>();
		List<ImageInfo> dataList = adapter.getDataList();
		for (ImageInfo item : dataList) {
			uploadPhotos.add(item);
		}
		return uploadPhotos;
	}

	public MediaModel getMediaModel() {
		return iCommentContentLayout.getMediaModel();
	}

	public void photoItemClick(int position) {
		// Opens the edit screen at the tapped position with the adapter's whole list, which must
		// be an ArrayList for the cast to succeed.
		GsCommentPhotoEditActivity.goWithActivity(fragment, poiId, adapter.getShowBottomBar(), position, (ArrayList<ImageInfo>) adapter.getDataList(), extraCategoryInfoList);
	}
	/**
	 * 配置相册参数
	 */
	public static AlbumConfig getDefaultAlbumConfig(int maxCount) {
		AlbumConfig config = new AlbumConfig();
		config.showWhite();
		config.canClickSelect();
		config.setAlbumTheme(AlbumConfig.AlbumTheme.BLUE);
		config.showViewMode(AlbumConfig.ViewMode.IMG);
		config.setMaxCount(maxCount);
		// The file size limit passed is 256 * 1000 = 256000.
		config.setMaxImageFileSize(256 * 1000);
		return config;
	}

}
