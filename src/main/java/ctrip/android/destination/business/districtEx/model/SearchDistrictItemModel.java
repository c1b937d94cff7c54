/*
 * Represents one district in a search result: its id, its name and the name of its parent
 * district, serialized at indexes 0 to 2 for the CtripBusinessBean serializer. The constructor
 * assigns the service code, and clone returns a shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class SearchDistrictItemModel extends CtripBusinessBean implements Cloneable {
    public SearchDistrictItemModel() {
        super();
        // Set after super(), so this value wins over anything the parent constructor put in
        // realServiceCode.
        this.realServiceCode = "22018101";
    }

    //行政区ID
    @SerializeField(format="", index=0, length=10, require=false, serverType="Int32",type=SerializeType.Default )
    public int districtId=0;

    //行政区名称
    @SerializeField(format="", index=1, length=0, require=false, serverType="String",type=SerializeType.Dynamic)
    public String name="";

    //上级行政区名称
    @SerializeField(format="", index=2, length=0, require=false, serverType="String",type=SerializeType.Dynamic)
    public String parentName="";

    @Override
    public SearchDistrictItemModel clone() {
        SearchDistrictItemModel obj = null;
        try{
            // The fields are an int and immutable Strings, so super.clone alone gives an
            // independent copy; if it throws, null is returned.
            obj = (SearchDistrictItemModel)super.clone();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }
}
