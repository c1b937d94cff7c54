/*
 * Receives three lists, of DistrictAirportBusDtoModel, DistrictAirportSubwayDtoModel and
 * DistrictAirportTaxiItemModel, along with two text descriptions, a flag and a text extension, for
 * the service code shared with DistrictAirportBusSearchRequest. The annotations run from index 0
 * to 6, and the two strings at 2 and 3 sit between the second and third list. The constructor
 * gives every field a non-null start: empty lists, empty strings and 0. clone replaces each list
 * reference through BusinessListUtil.cloneList, while the strings and integer stay as super.clone
 * set them.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictAirportBusDtoModel;
import ctrip.android.destination.business.districtEx.model.DistrictAirportSubwayDtoModel;
import ctrip.android.destination.business.districtEx.model.DistrictAirportTaxiItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictAirportBusSearchResponse extends CtripBusinessBean implements Cloneable{
    /**
     * 巴士
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictAirportBusDto", type = SerializeType.List)
    public ArrayList<DistrictAirportBusDtoModel> busList;
    /**
     * 地铁
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictAirportSubwayDto", type = SerializeType.List)
    public ArrayList<DistrictAirportSubwayDtoModel> subwayList;
    //白天起租价格描述
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String dayPriceDesc;
    //夜间起租价格描述
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String nightPriceDesc;
    /**
     * 出租车
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "DistrictAirportTaxiItem", type = SerializeType.List)
    public ArrayList<DistrictAirportTaxiItemModel> taxiList;
    //扩展信息
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag;
    //扩展信息
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension;
    /**
     * taxiList is created after the two price strings, mirroring its index 4 position; the order
     * of these assignments does not change the result.
     */
    public DistrictAirportBusSearchResponse() {
        busList=new ArrayList<DistrictAirportBusDtoModel>();
        subwayList=new ArrayList<DistrictAirportSubwayDtoModel>();
        dayPriceDesc = "";
        nightPriceDesc = "";
        taxiList=new ArrayList<DistrictAirportTaxiItemModel>();
        flag = 0;
        extension = "";
        super.realServiceCode = "22011901";
    }
    @Override
    public DistrictAirportBusSearchResponse clone() {
        DistrictAirportBusSearchResponse o = null;
        try {
            o = (DistrictAirportBusSearchResponse)super.clone();
            // The three replacements run in field order; a throw from any of them ends the block,
            // so the lists after it keep the references super.clone copied, and the partly
            // prepared o is still returned.
            o.busList =  BusinessListUtil.cloneList(busList);
            o.subwayList =  BusinessListUtil.cloneList(subwayList);
            o.taxiList =  BusinessListUtil.cloneList(taxiList);
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
