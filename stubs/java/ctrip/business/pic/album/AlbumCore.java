/* Host stand-in: the host album. It picks pictures through the picture picker stand-in, up to the
   config's count, and reports them or the cancel. */
package ctrip.business.pic.album;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import ctrip.business.pic.album.core.AlbumCallback;
import ctrip.business.pic.album.core.AlbumConfig;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.business.pic.picupload.ImagePickerCallback;

public class AlbumCore {
    private final AlbumConfig config;

    private AlbumCore(AlbumConfig config) {
        this.config = config;
    }

    public static AlbumCore create(AlbumConfig config) {
        return new AlbumCore(config);
    }

    public void start(FragmentActivity activity, final AlbumCallback callback) {
        new ImagePicker(activity).openImagePicker(config.getMaxCount(), config.getMaxImageFileSize(), false, true, "", new ImagePickerCallback() {
            @Override
            public void onPickSuccess(ArrayList<ImagePicker.ImageInfo> imageList) {
                callback.imageSelected(imageList);
            }

            @Override
            public void onPickCancel() {
                callback.imageSelectedCancel();
            }
        });
    }
}
