/*
 * Describes the request for the GPS-aware travel-planning home page: a district ID, the device
 * position and a nested screen-data model. Latitude and longitude are Strings annotated as Decimal
 * with pattern "#0.000000" and length 12, which gives six decimal places; for example,
 * "-121.473701" is 11 characters and fits. The constructor sets the same service code that
 * DistrictMainTravelingWithGpsResponse sets.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地旅行规划主页请求
 */
public class DistrictMainTravelingWithGpsRequest extends CtripBusinessBean implements Cloneable{
    //目的地ID
    @SerializeField(format = "", length = 10, index = 0, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    //纬度
    @SerializeField(format = "#0.000000", length = 12, index = 1, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    //经度
    @SerializeField(format = "#0.000000", length = 12, index = 2, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";
    //设备分辨率信息
    @SerializeField(format = "", length = 0, index = 3, require = false, type = SerializeType.NullableClass, serverType = "ClientScreenData")
    public ClientScreenDataModel screenDataModel = new ClientScreenDataModel();

    public DistrictMainTravelingWithGpsRequest(){
        super.realServiceCode = "22014201";
    }

    /**
     * Copies the bean, then replaces screenDataModel with its own clone() only when it is
     * non-null. If super.clone() throws, the exception is logged and null is returned.
     */
    @Override
    public DistrictMainTravelingWithGpsRequest clone() {
        DistrictMainTravelingWithGpsRequest newInstance = null;
        try{
            newInstance = (DistrictMainTravelingWithGpsRequest)super.clone();

            if(this.screenDataModel != null){
                newInstance.screenDataModel = this.screenDataModel.clone();
            }
        }catch (Exception ex){
            BusinessLogUtil.d("Exception", ex);
        }
        return newInstance;
    }
}
