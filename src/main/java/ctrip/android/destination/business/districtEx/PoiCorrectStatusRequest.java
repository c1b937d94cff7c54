/*
 * Carries a status report for one point of interest: its id, an int status, a note, and a list of
 * image ids as BaseInt10Model entries, at SerializeField indices 0 to 3. It shares the note and
 * imageIdList fields with PoiCorrectInfoRequest but has a single status value in place of the
 * per-field corrections. The constructor sets zero, empty-string and empty-list defaults and
 * realServiceCode. clone() copies through super.clone() and reassigns imageIdList from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class PoiCorrectStatusRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 唯一poi数字id
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int globalPoiId;

    /**
     * 标校状态
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int poiStatus;

    /**
     * 补充说明
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String note;

    /**
     * 补充建议-提交图片
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "BaseInt10", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<BaseInt10Model> imageIdList;

    /**
     * poiStatus starts at 0, and the code here gives no meaning to particular status values; the
     * image list starts empty rather than null.
     */
    public PoiCorrectStatusRequest() {
        this.globalPoiId = 0;
        this.poiStatus = 0;
        this.note = "";
        this.imageIdList = new ArrayList();
        // PoiCorrectStatusResponse sets the same code.
        this.realServiceCode = "22016201";
    }

    @Override
    public PoiCorrectStatusRequest clone() {
        PoiCorrectStatusRequest poiCorrectStatusRequest = null;
        try {
            poiCorrectStatusRequest = (PoiCorrectStatusRequest) super.clone();
            // If super.clone() throws, null is returned after logging; if cloneList throws, the
            // copy is returned with imageIdList as super.clone() left it.
            poiCorrectStatusRequest.imageIdList = BusinessListUtil.cloneList(this.imageIdList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return poiCorrectStatusRequest;
    }
}
