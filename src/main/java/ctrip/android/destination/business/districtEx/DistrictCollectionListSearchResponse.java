/*
 * Holds a page of collection results for service code 22000901: a totalCount plus a list of
 * CollectionItemModel entries, along with flag and extension. totalCount and collectionList.size()
 * are separate values, so a page can hold fewer items than totalCount reports; for example, 3
 * items with totalCount 25. clone gives the copy its own list object.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CollectionItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictCollectionListSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int totalCount = 0;        // 总条数

    /**
     * The list starts as an empty ArrayList rather than null, so a loop over it before it is
     * filled just does nothing.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "CollectionItem",
                    type = SerializeType.List)
    public ArrayList<CollectionItemModel> collectionList = new ArrayList<>();

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictCollectionListSearchResponse() {
        super.realServiceCode = "22000901";
    }

    @Override
    public DistrictCollectionListSearchResponse clone() {
        DistrictCollectionListSearchResponse cloneModel = null;
        try {
            cloneModel = (DistrictCollectionListSearchResponse)super.clone();
            // The list is reassigned after super.clone so the copy does not share the original's
            // ArrayList, where adding to one would change the other. If cloneList throws, the
            // catch still returns the copy already made, holding whatever list super.clone left in
            // it.
            cloneModel.collectionList = BusinessListUtil.cloneList(this.collectionList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
