/*
 * Holds one link: a numeric link type, a title and a link address, serialized at indexes 0 to 2 by
 * the CtripBusinessBean serializer. The constructor sets its service code, and clone returns a
 * shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class WikiLinkDataModel extends CtripBusinessBean implements Cloneable {
    //链接类型
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int linkType = 0;

    //链接标题
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    //链接地址
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String linkUrl = "";


    public WikiLinkDataModel() {
        super();
        // Assigned after super(), so it replaces any realServiceCode set by the parent
        // constructor.
        this.realServiceCode = "22016801";
    }

    @Override
    public WikiLinkDataModel clone() {
        WikiLinkDataModel obj = null;
        try {
            // linkType is an int and the other fields are immutable Strings, so no field needs
            // copying beyond super.clone.
            obj = (WikiLinkDataModel) super.clone();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null when super.clone threw, after the stack trace is printed.
        return obj;
    }
}
