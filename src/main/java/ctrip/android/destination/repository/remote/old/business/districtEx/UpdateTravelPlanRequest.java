/*
 * Submits edits to a day-by-day plan under code 22018801. It sends an optional package id (0 for a
 * new plan, per its comment), an optional title, a list of per-day TravelPlanDayUpdateInfoModel
 * changes, a guid for the plan and a flag for edits made from the map. UpdateTravelPlanResponse
 * shares the code and reports success with the resulting plan id. Because packageId defaults to 0,
 * a request that never sets it goes out as the new-plan case.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.TravelPlanDayUpdateInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 提交日期攻略编辑结果
 */
public class UpdateTravelPlanRequest extends CtripBusinessBean implements Cloneable {

    public UpdateTravelPlanRequest() {
        realServiceCode = "22018801";
    }

    // 可为空，如果需要新增攻略该值必须为0
    @SerializeField(
            type = SerializeType.Default,
            require = false,
            serverType = "Int32",
            format = "",
            index = 0,
            length = 10)
    public int packageId = 0;
    // 可为空，攻略的标题，如果不传服务端会根据行程规则默认设置标题。
    @SerializeField(
            type = SerializeType.Dynamic,
            require = false,
            serverType = "String",
            format = "",
            index = 1,
            length = 0)
    public String title = "";
    // 不能为空，需要更新的信息
    @SerializeField(
            type = SerializeType.List,
            require = false,
            serverType = "TravelPlanDayUpdateInfo",
            format = "",
            index = 2,
            length = 0)
    public ArrayList<TravelPlanDayUpdateInfoModel> dayInfosList = new ArrayList<TravelPlanDayUpdateInfoModel>();
    // 不能为空，攻略的编号
    @SerializeField(
            type = SerializeType.Dynamic,
            require = false,
            serverType = "String",
            format = "",
            index = 3,
            length = 0)
    public String guid = "";
    // 可为空，是否从地图页面进行操作
    @SerializeField(
            type = SerializeType.Default,
            require = false,
            serverType = "Boolean",
            format = "",
            index = 4,
            length = 1)
    public boolean updateFromMap = false;

    @Override
    public UpdateTravelPlanRequest clone() {
        UpdateTravelPlanRequest cloneObj = null;

        try {
            cloneObj = (UpdateTravelPlanRequest) super.clone();
            // dayInfosList is the only mutable reference. Without replacing it, the clone would
            // share this ArrayList from super.clone(), and changes to the day list through either
            // object would show in both. The other fields are primitives or Strings.
            cloneObj.dayInfosList = (ArrayList<TravelPlanDayUpdateInfoModel>) BusinessListUtil.cloneList(this.dayInfosList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cloneObj;
    }


}
