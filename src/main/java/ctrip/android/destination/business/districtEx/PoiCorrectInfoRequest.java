/*
 * Carries a correction report for one point of interest: its id and resource type; nine text
 * fields for the Chinese and English names, address, tickets, phone, opening hours, transit,
 * facilities and accepted cards; a note; and a list of image ids as BaseInt10Model entries. Each
 * field is tagged with a SerializeField index from 0 to 12, in declaration order.
 * PoiInfoFetchResponse has the same nine text fields under the same names, so a fetched record's
 * values line up with this request field by field. The constructor sets zero, empty-string or
 * empty-list defaults and realServiceCode. clone() copies through super.clone() and reassigns only
 * imageIdList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class PoiCorrectInfoRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 唯一poi数字id
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int globalPoiId;

    /**
     * 资源类型
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int resourceType;

    /**
     * poi标校-中文名称
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String cName;

    /**
     * poi标校-英文名称
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String eName;

    /**
     * poi标校-地址
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String address;

    /**
     * poi标校-门票信息
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String ticketInfo;

    /**
     * poi标校-电话
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String tel;

    /**
     * poi标校-开放时间
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String openTime;

    /**
     * poi标校-交通
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String transit;

    /**
     * poi标校-设施
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String facilities;

    /**
     * poi标校-信用卡
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String creditCards;

    /**
     * 补充说明
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String note;

    /**
     * 补充建议-提交图片
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "BaseInt10", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<BaseInt10Model> imageIdList;

    /**
     * The nine correction strings and the note all start as empty strings, not null, so a report
     * can leave any of them unset and still hold a string in every field.
     */
    public PoiCorrectInfoRequest() {
        this.globalPoiId = 0;
        this.resourceType = 0;
        this.cName = "";
        this.eName = "";
        this.address = "";
        this.ticketInfo = "";
        this.tel = "";
        this.openTime = "";
        this.transit = "";
        this.facilities = "";
        this.creditCards = "";
        this.note = "";
        // Image ids go into this list as BaseInt10Model entries; it starts empty, so a report with
        // no pictures holds an empty list rather than null.
        this.imageIdList = new ArrayList();
        // PoiCorrectInfoResponse sets the same code.
        this.realServiceCode = "22016101";
    }

    @Override
    public PoiCorrectInfoRequest clone() {
        PoiCorrectInfoRequest poiCorrectInfoRequest = null;
        try {
            poiCorrectInfoRequest = (PoiCorrectInfoRequest) super.clone();
            // imageIdList is the only collection, so it is the only field reassigned; the ten
            // String fields and the two ints stay as super.clone() set them.
            poiCorrectInfoRequest.imageIdList = BusinessListUtil.cloneList(this.imageIdList);
        } catch (Exception e) {
            // A throw from super.clone() leaves the result null; a throw from cloneList returns
            // the copy with imageIdList still as super.clone() left it.
            BusinessLogUtil.d("Exception", e);
        }
        return poiCorrectInfoRequest;
    }
}
