/* Host stand-in: what the host album reports. */
package ctrip.business.pic.album.core;

import java.util.ArrayList;

import ctrip.business.pic.picupload.ImagePicker;
import ctrip.business.pic.support.VideoInfo;

public interface AlbumCallback {
    void videoSelected(VideoInfo videoInfo);

    void videoSelectedCancel();

    void videoSelectedRecord();

    void imageSelectedCancel();

    void imageSelected(ArrayList<ImagePicker.ImageInfo> images);

    void imageFilterSelected(ImagePicker.ImageInfo originalInfo, ImagePicker.ImageInfo filteredInfo);
}
