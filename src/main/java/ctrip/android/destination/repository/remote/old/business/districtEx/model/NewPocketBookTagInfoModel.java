/*
 * Describes one pocket-book catalog tag: a name, an English name, an image link, a category type
 * and a list of NewPocketBookPageDtoModel pages. clone copies the bean and gives the copy the
 * result of BusinessListUtil.cloneList for pagesList, leaving the other fields as super.clone()
 * copied them.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class NewPocketBookTagInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * 名称
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String catalog_name = "";

    /**
     * 英文名
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String catalog_ename = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String catalog_imageurl = "";

    /**
     * An int typed Int32 on the server side; its values are not checked here, and it starts at 0.
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int category_type = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "NewPocketBookPageDto", type = SerializeType.List)
    public ArrayList<NewPocketBookPageDtoModel> pagesList = new ArrayList<NewPocketBookPageDtoModel>();

    public NewPocketBookTagInfoModel() {
        super();
        this.realServiceCode = "22020301";
    }

    @Override
    public NewPocketBookTagInfoModel clone() {
        NewPocketBookTagInfoModel object = null;
        try {
            object = (NewPocketBookTagInfoModel) super.clone();
            object.pagesList = BusinessListUtil.cloneList(pagesList);
        } catch (Exception e) {
            // After printing, the method returns null if super.clone() failed, or the copy if only
            // cloneList failed.
            e.printStackTrace();
        }
        return object;
    }

}
