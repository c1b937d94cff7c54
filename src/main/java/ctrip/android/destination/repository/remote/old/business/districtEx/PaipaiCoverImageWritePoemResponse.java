/*
 * Reply to PaipaiCoverImageWritePoemRequest under the same service code 22022101, returning an
 * image URL string at index 0 and an Int32 image id at index 1. Both fields are immutable or
 * primitive, so clone() needs only super.clone(), and it returns null if that throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PaipaiCoverImageWritePoemResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(
            index = 0,
            type = SerializeType.Dynamic,
            serverType = "String",
            format = "",
            length = 0,
            require = false
    )
    public String imageUrl = "";
    /**
     * Defaults to 0 until a value is set.
     */
    @SerializeField(
            index = 1,
            type = SerializeType.Default,
            serverType = "Int32",
            format = "",
            length = 10,
            require = false
    )
    public int imageId = 0;

    public PaipaiCoverImageWritePoemResponse() {
        super();
        super.realServiceCode = "22022101";
    }

    public PaipaiCoverImageWritePoemResponse clone() {
        PaipaiCoverImageWritePoemResponse _model = null;
        try {
            _model = (PaipaiCoverImageWritePoemResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
