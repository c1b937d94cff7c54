/* Host stand-in: what the host picture picker reports. */
package ctrip.business.pic.picupload;

import java.util.ArrayList;

public interface ImagePickerCallback {
    void onPickSuccess(ArrayList<ImagePicker.ImageInfo> imageList);

    void onPickCancel();
}
