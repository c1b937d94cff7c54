/*
 * Groups booking entry data for a district: counts of hotels, free-travel trips, traffic services
 * and local-travel services, a flag for picked hotels, and a schema string for each of the four
 * kinds. The counts sit at indexes 0 to 3 and their schemas at 5 to 8 in the same order, so
 * hotelCount pairs with hotelSchema, tripCount with tripSchema, and so on.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class BookingInfoV64Model extends CtripBusinessBean implements Cloneable {


    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int hotelCount = 0;//酒店数量
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int tripCount = 0;//自由行数量
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int trafficServiceCount = 0;//交通数量
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int travelServiceCount = 0;//地接数量
    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasPickedHotels = false;//是否有精选酒店
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String hotelSchema = "";// 酒店列表页Schema
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tripSchema = "";// 自由行列表页Schema
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String trafficServiceSchema = "";// 交通服务列表页Schema
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String travelServiceSchema = "";// 地接服务列表页Schema

    public BookingInfoV64Model() {
        // Uses the service code that BaseUserInfoModel and BusinessEntryModel also set.
        super.realServiceCode = "22014101";
    }

    @Override
    public BookingInfoV64Model clone() {
        // If super.clone() throws, the exception is printed and null comes back, so the caller
        // must handle a missing copy.
        BookingInfoV64Model target = null;
        try {
            target = (BookingInfoV64Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
