/*
 * Serializable bean pairing one image URL with a district name. It uses the same service code as
 * PhotoGalleryInfoModel, which holds these in imagesList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PhotoGalleryImageInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageUrl = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    public PhotoGalleryImageInfoModel() {
        super.realServiceCode = "22014101";
    }

    @Override
    public PhotoGalleryImageInfoModel clone() {

        PhotoGalleryImageInfoModel result = null;

        try {
            // Both fields are Strings, which cannot be changed in place, so the shallow copy from
            // super.clone() needs no further copying.
            result = (PhotoGalleryImageInfoModel) super.clone();

        } catch (Exception e) {
            // If cloning fails, the stack trace is printed and null is returned.
            e.printStackTrace();
        }

        return result;
    }

}
