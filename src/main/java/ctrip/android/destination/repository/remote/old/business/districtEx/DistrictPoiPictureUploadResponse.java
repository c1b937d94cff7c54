/*
 * Holds the reply to a photo upload: a boolean result and a result message, with indexes 0 and 1,
 * plus a clone that copies only through the superclass.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * @Description:点评提交照片
 */
public class DistrictPoiPictureUploadResponse extends CtripBusinessBean implements Cloneable {


    /**
     * 结果
     * Default：false
     */
    @SerializeField(index = 0, length = 1, type = SerializeType.Default, serverType = "Boolean")
    public boolean result = false;

    /**
     * 结果文本
     * Default：""
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String")
    public String resultMessage = "";

    /**
     * Uses the same service code as DistrictPoiPictureUploadRequest; result starts false until a
     * reply is read into it.
     */
    public DistrictPoiPictureUploadResponse() {
        super.realServiceCode = "22009201";
    }

    @Override
    public DistrictPoiPictureUploadResponse clone() {
        DistrictPoiPictureUploadResponse object = null;
        try {
            // No field needs reassigning: a boolean and an immutable String are fully carried by
            // the superclass copy.
            object = (DistrictPoiPictureUploadResponse)super.clone();
        } catch (Exception e) {
            // The exception is only printed, so null is returned when super.clone fails.
            e.printStackTrace();
        }
        return object;
    }
}
