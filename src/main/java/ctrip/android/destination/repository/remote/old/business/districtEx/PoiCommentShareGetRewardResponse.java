/*
 * Reply to PoiCommentShareGetRewardRequest under the same service code 22022001, with a title
 * string at index 0 and a subtitle string at index 1. Strings are immutable, so clone() needs only
 * super.clone(), and it returns null if that throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PoiCommentShareGetRewardResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Both strings start empty rather than null, so they can be shown or compared without a null
     * check.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.Dynamic,
            serverType = "String",
            format = "",
            length = 0,
            require = false
    )
    public String title = "";
    @SerializeField(
            index = 1,
            type = SerializeType.Dynamic,
            serverType = "String",
            format = "",
            length = 0,
            require = false
    )
    public String subTitle = "";

    public PoiCommentShareGetRewardResponse() {
        super();
        super.realServiceCode = "22022001";
    }

    public PoiCommentShareGetRewardResponse clone() {
        PoiCommentShareGetRewardResponse _model = null;
        try {
            _model = (PoiCommentShareGetRewardResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
