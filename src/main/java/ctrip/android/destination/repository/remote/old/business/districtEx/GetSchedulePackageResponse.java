/*
 * Holds the result for service code 22017301, the same code GetSchedulePackageRequest sets: a
 * package id, a share link, a note, a POI list and a district list, indexed 0 through 4. The
 * strings and lists start empty, so a bean that was never filled reads as blank rather than null.
 * clone rebuilds the two lists on the copy, while the strings and the int come across from
 * super.clone().
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.ScheduleDistrictSummaryModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.SchedulePoiDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetSchedulePackageResponse extends CtripBusinessBean implements Cloneable {

    // 方案id
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 0)
    public int packageId = 0;

    // 分享链接
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 1)
    public String shareUrl = "";

    // 描述
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 2)
    public String note = "";

    // POI列表
    @SerializeField(serverType = "SchedulePoiDetail", type = SerializeType.List, index = 3)
    public ArrayList<SchedulePoiDetailModel> poiList = new ArrayList<>();

    // 目的地列表
    @SerializeField(serverType = "ScheduleDistrictSummary", type = SerializeType.List, index = 4)
    public ArrayList<ScheduleDistrictSummaryModel> districtList = new ArrayList<>();

    public GetSchedulePackageResponse() {
        this.realServiceCode = "22017301";
    }

    @Override
    public GetSchedulePackageResponse clone() {
        GetSchedulePackageResponse newObj = null;
        try {
            newObj = (GetSchedulePackageResponse)super.clone();
            newObj.poiList = BusinessListUtil.cloneList(poiList);
            // If the poiList copy succeeds and this line throws, the returned copy still shares
            // districtList with the original.
            newObj.districtList = BusinessListUtil.cloneList(districtList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
