/*
 * Holds the reply to the GPS-aware home page request: nearby hot resources at index 0 and related
 * districts at index 1, both empty non-null lists on a new instance. Its constructor writes
 * "22014201", the same code DistrictMainTravelingWithGpsRequest writes. clone() copies the bean
 * and reassigns both lists through BusinessListUtil.cloneList without a null check, so a null list
 * is left to that helper.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.android.destination.business.districtEx.model.LocalHotResourceV64Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 目的地旅行规划主页回复
 */
public class DistrictMainTravelingWithGpsResponse extends CtripBusinessBean implements Cloneable{
    //周边热门资源
    @SerializeField(format = "", length = 0, index = 0, require = false, serverType = "LocalHotResourceV64", type = SerializeType.List)
    public ArrayList<LocalHotResourceV64Model> aroundHotResourceList = new ArrayList<LocalHotResourceV64Model>();
    //相关目的地列表
    @SerializeField(format = "", length = 0, index = 1, require = false, serverType = "BasicDistrictInfo", type = SerializeType.List)
    public ArrayList<BasicDistrictInfoModel> relativeDistrictList = new ArrayList<BasicDistrictInfoModel>();

    public DistrictMainTravelingWithGpsResponse(){
        super.realServiceCode = "22014201";
    }

    /**
     * Exceptions are logged, not rethrown. The result is null if super.clone() failed; otherwise
     * it is the copy with lists reassigned up to the step that threw.
     */
    @Override
    public DistrictMainTravelingWithGpsResponse clone() {
        DistrictMainTravelingWithGpsResponse newInstance = null;
        try{
            newInstance = (DistrictMainTravelingWithGpsResponse)super.clone();
            newInstance.aroundHotResourceList = BusinessListUtil.cloneList(this.aroundHotResourceList);
            newInstance.relativeDistrictList = BusinessListUtil.cloneList(this.relativeDistrictList);
        }catch (Exception ex){
            BusinessLogUtil.d("Exception", ex);
        }
        return newInstance;
    }
}
