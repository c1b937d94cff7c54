/*
 * Request for service code 22022001, paired with PoiCommentShareGetRewardResponse, carrying one
 * Int32 comment id at index 0. clone() is a plain super.clone() that returns null if it throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PoiCommentShareGetRewardRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Defaults to 0 until the caller sets the comment id.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.Default,
            serverType = "Int32",
            format = "",
            length = 10,
            require = false
    )
    public int commentId = 0;

    public PoiCommentShareGetRewardRequest() {
        super();
        super.realServiceCode = "22022001";
    }

    public PoiCommentShareGetRewardRequest clone() {
        PoiCommentShareGetRewardRequest _model = null;
        try {
            _model = (PoiCommentShareGetRewardRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
