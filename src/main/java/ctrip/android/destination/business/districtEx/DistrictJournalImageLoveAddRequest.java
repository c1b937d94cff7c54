/*
 * Holds the request fields for an image call, each tagged with @SerializeField giving its index,
 * length, whether it is required and its server type. The constructor binds the bean to a service
 * code, and clone returns a shallow copy or null.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalImageLoveAddRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 描述 : 图片ID
     */
    @SerializeField(format = "", index = 0, length = 10,require = true, serverType = "Int32", type = SerializeType.Default)
    public int imageId = 0;
    /**
     * Optional Int32 at index 1; of the three fields, only imageId at index 0 is marked required.
     */
    @SerializeField(format = "", index = 1, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 2, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalImageLoveAddRequest() {
        // DistrictJournalImageLoveAddResponse sets the identical value.
        realServiceCode = "22004501";
    }

    @Override
    public DistrictJournalImageLoveAddRequest clone() {

        DistrictJournalImageLoveAddRequest classBack = null;
        try {

            // A field-by-field copy is enough here, because every field is a primitive or an
            // immutable String.
            classBack = (DistrictJournalImageLoveAddRequest) super.clone();

        } catch (Exception e) {

            // Any failure is only logged, and null is returned, so callers must null-check the
            // copy.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
