/*
 * Carries what a user submits to add a merchant, at indexes 0 to 21: name, type, district, English
 * name, address, coordinates, tag and picture lists, opening hours, introduction, web and social
 * contacts, traffic, other notes, phone, ticket notes, email, publish time, a source flag and an
 * extension string. The coordinates use the same Decimal pattern and length as the GPS request.
 * publishTime is a String annotated DateTime whose 14-character pattern matches its length of 14.
 * The constructor sets "22011001", the value DistrictMerchantsAddResponse also sets.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.business.districtEx.model.SecondTagItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 添加商家信息
 */
public class DistrictMerchantsAddRequest extends CtripBusinessBean implements Cloneable{

    //商家名称
    @SerializeField(format = "", length = 0, index = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String resourceName = "";

    //商家类型
    @SerializeField(format = "", length = 4, index = 1, require = false, type = SerializeType.Default, serverType = "Int32")
    public int resourceType = 0;

    //目的地ID
    @SerializeField(format = "", length = 10, index = 2, require = false, type = SerializeType.Default, serverType = "Int32")
    public int districtId = 0;

    //英文名称
    @SerializeField(format = "", length = 0, index = 3, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String eName = "";

    //地址
    @SerializeField(format = "", length = 0, index = 4, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String address = "";
    //纬度
    @SerializeField(format = "#0.000000", length = 12, index = 5, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    //经度
    @SerializeField(format = "#0.000000", length = 12, index = 6, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";
    //标签列表
    @SerializeField(format = "", length = 0, index = 7, require = false, type = SerializeType.List, serverType = "SecondTagItem")
    public ArrayList<SecondTagItemModel> tagList = new ArrayList<SecondTagItemModel>();
    //营业时间
    @SerializeField(format = "", length = 0, index = 8, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String shopTime = "";
    //简述
    @SerializeField(format = "", length = 0, index = 9, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String introduction = "";
    //图片列表
    @SerializeField(format = "", length = 0, index = 10, require = false, type = SerializeType.List, serverType = "DistrictPictrueItem")
    public ArrayList<DistrictPictrueItemModel> pictrueList = new ArrayList<DistrictPictrueItemModel>();

    //官方网址
    @SerializeField(format = "", length = 0, index = 11, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String officialWeb = "";
    //官方微博
    @SerializeField(format = "", length = 0, index = 12, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String officialMicroBlog = "";

    //官方微信
    @SerializeField(format = "", length = 0, index = 13, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String officialMicroMessage = "";

    //交通
    @SerializeField(format = "", length = 0, index = 14, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String traffic = "";

    //其它说明
    @SerializeField(format = "", length = 0, index = 15, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String other = "";
    //商家电话
    @SerializeField(format = "", length = 0, index = 16, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String telephone = "";

    //门票说明
    @SerializeField(format = "", length = 0, index = 17, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String ticketDesc = "";

    //邮箱
    @SerializeField(format = "", length = 0, index = 18, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String email = "";

    //添加发布时间
    @SerializeField(format = "yyyyMMddHHmmSS", length = 14, index = 19, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String publishTime = "";

    //来源标识
    @SerializeField(format = "", length = 10, index = 20, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    //扩展字段
    @SerializeField(format = "", length = 0, index = 21, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    /**
     * Creates an empty request with strings empty, ints zero and both lists empty but non-null, so
     * a caller fills in only the fields it needs.
     */
    public DistrictMerchantsAddRequest(){
        super.realServiceCode = "22011001";
    }

    /**
     * Copies the bean, then reassigns tagList and pictrueList from BusinessListUtil.cloneList.
     * Every other field is an int or an immutable String kept from super.clone(), so no more work
     * is needed.
     */
    @Override
    public DistrictMerchantsAddRequest clone() {
        DistrictMerchantsAddRequest instance = null;
        try{
            // Must succeed first, because both list assignments below write into this instance.
            instance = (DistrictMerchantsAddRequest)super.clone();
            // No null check is made here, so a null tagList or pictrueList is passed to cloneList
            // as it stands. If tagList's step throws, pictrueList stays as super.clone() left it.
            instance.tagList = BusinessListUtil.cloneList(this.tagList);
            instance.pictrueList = BusinessListUtil.cloneList(this.pictrueList);
        }catch (Exception e){
            // Only logged, so callers learn of a failure solely from a null return when
            // super.clone() itself threw.
            BusinessLogUtil.d("Exception",e);
        }
        return instance;
    }
}
