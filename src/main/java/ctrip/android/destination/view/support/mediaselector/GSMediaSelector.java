/*
 * Opens the host album picker with the comment editor's album settings. Once pictures are picked,
 * it turns each picker ImageInfo into the module's ImageInfo and passes the list to the caller's
 * callback. Only image picks reach the callback; video, cancel and filter events are ignored. The
 * two-argument form caps the pick at MAX_IMAGE_COUNT.
 */
package ctrip.android.destination.view.support.mediaselector;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.view.comment.mvp.presenter.CommentContentPresenter;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.business.pic.album.AlbumCore;
import ctrip.business.pic.album.core.AlbumCallback;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.business.pic.support.VideoInfo;

import java.util.ArrayList;

/**
 * Opens the host album for pictures, with the comment editor's album settings, and hands the
 * picked ones on as the module's ImageInfo.
 */
public class GSMediaSelector {

    /** The most pictures one comment takes. */
    public static final int MAX_IMAGE_COUNT = 15;

    public static void openImageSelect(FragmentActivity activity, GSImageSimpleCallBack callBack) {
        openImageSelect(activity, MAX_IMAGE_COUNT, callBack);
    }

    public static void openImageSelect(FragmentActivity activity, int maxCount, final GSImageSimpleCallBack callBack) {
        // The album config comes from CommentContentPresenter, so the count limit is the only
        // setting a caller can change here.
        AlbumCore.create(CommentContentPresenter.getDefaultAlbumConfig(maxCount)).start(activity, new AlbumCallback() {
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
            public void imageSelected(ArrayList<ImagePicker.ImageInfo> images) {
                ArrayList<ImageInfo> list = new ArrayList<ImageInfo>();
                // A null picker list still leads to a call with an empty list, so the callback
                // always gets a non-null list.
                if (images != null) {
                    for (ImagePicker.ImageInfo image : images) {
                        ImageInfo info = new ImageInfo();
                        // Each picked image gets its own new ImageInfo, filled by cloneImageInfo
                        // from the picker's entry and kept in the picker's order.
                        info.cloneImageInfo(image);
                        list.add(info);
                    }
                }
                // A null callback is allowed, and the pick is then dropped.
                if (callBack != null) {
                    callBack.onImageSelect(list);
                }
            }

            @Override
            public void imageFilterSelected(ImagePicker.ImageInfo originalInfo, ImagePicker.ImageInfo filteredInfo) {
            }
        });
    }
}
