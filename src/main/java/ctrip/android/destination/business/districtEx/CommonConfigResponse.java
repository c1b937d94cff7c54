/*
 * Response bean for the same service code as the request. It holds a list of config info models,
 * filled through the serialization annotation, and clone copies the bean and then replaces that
 * list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommonConfigInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 22022201公共服务
 */
public class CommonConfigResponse extends CtripBusinessBean implements Cloneable {

    @Override
    public CommonConfigResponse clone() {
        CommonConfigResponse ret = null;
        try {
            ret = (CommonConfigResponse) super.clone();
            // super.clone leaves the copy pointing at the original's list, so the field is
            // reassigned to the result of cloneList.
            ret.commonConfigInfosList = BusinessListUtil.cloneList(this.commonConfigInfosList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Optional field at index 0. It starts as an empty list rather than null.
     */
    @SerializeField(index = 0, type = SerializeType.List, serverType = "CommonConfigInfo", require = false)
    public ArrayList<CommonConfigInfoModel> commonConfigInfosList = new ArrayList<CommonConfigInfoModel>();

    public CommonConfigResponse() {
        this.realServiceCode = "22022201";
    }
}
