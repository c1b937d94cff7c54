/*
 * Holds a minimal POI reference, a global id and a name, serialized at indexes 0 and 1 by the
 * CtripBusinessBean serializer; the constructor sets its service code.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class SchedulePoiSummaryModel extends CtripBusinessBean implements Cloneable
{
    public SchedulePoiSummaryModel() {
        super();
        this.realServiceCode = "22018801";
    }

    //全局景点ID
    @SerializeField(format="", index=0, length=10, require=false, serverType="Int32",type=SerializeType.Default )
    public int globalPoiId=0;

    //景点名称
    @SerializeField(format="", index=1, length=0, require=false, serverType="String",type=SerializeType.Dynamic)
    public String poiName="";

    @Override
    public SchedulePoiSummaryModel clone() {
        SchedulePoiSummaryModel obj = null;
        try{
            // A shallow copy is complete here because the two fields are a primitive and an
            // immutable String; on failure the trace is printed and null is returned.
            obj = (SchedulePoiSummaryModel)super.clone();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }
}
