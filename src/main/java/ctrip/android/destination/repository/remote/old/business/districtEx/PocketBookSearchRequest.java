/*
 * Request for service code 22019801, paired with PocketBookSearchResponse, carrying an Int32
 * district id at index 0 and a keyword string at index 1. Neither field needs its own copy,
 * because the int is primitive and the String is immutable, so clone() only calls super.clone().
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PocketBookSearchRequest extends CtripBusinessBean implements Cloneable{

    @SerializeField(
            index = 0,
            type = SerializeType.Default,
            serverType = "Int32",
            format = "",
            length = 10,
            require = false
    )
    public int districtId = 0;
    /**
     * Defaults to the empty string, not null.
     */
    @SerializeField(
            index = 1,
            type = SerializeType.Dynamic,
            serverType = "String",
            format = "",
            length = 0,
            require = false
    )
    public String keyword = "";

    public PocketBookSearchRequest() {
        super();
        super.realServiceCode = "22019801";
    }

    public PocketBookSearchRequest clone() {
        PocketBookSearchRequest _model = null;
        try {
            _model = (PocketBookSearchRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
