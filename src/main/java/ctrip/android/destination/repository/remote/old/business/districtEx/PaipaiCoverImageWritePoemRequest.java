/*
 * Request for service code 22022101, paired with PaipaiCoverImageWritePoemResponse, carrying one
 * image URL string at index 0. clone() relies on super.clone() alone, because a Java String is
 * immutable and can be shared.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PaipaiCoverImageWritePoemRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Starts as an empty string rather than null, so it stays non-null unless a caller assigns
     * null.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.Dynamic,
            serverType = "String",
            format = "",
            length = 0,
            require = false
    )
    public String imageUrl = "";

    public PaipaiCoverImageWritePoemRequest() {
        super();
        super.realServiceCode = "22022101";
    }

    public PaipaiCoverImageWritePoemRequest clone() {
        PaipaiCoverImageWritePoemRequest _model = null;
        try {
            _model = (PaipaiCoverImageWritePoemRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
