/*
 * Holds the reply for fetching a pocket book page as a single String result, which defaults to
 * empty. The constructor sets the service code. clone() needs only super.clone(), because the one
 * field is an immutable String, and it returns null if that call throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Summary: 22020401 获取锦囊详情
 */

public class GetNewPocketBookPageResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String result = "";

    public GetNewPocketBookPageResponse() {
        this.realServiceCode = "22020401";
    }

    @Override
    public GetNewPocketBookPageResponse clone() {
        GetNewPocketBookPageResponse newBean = null;
        try {
            newBean = (GetNewPocketBookPageResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
