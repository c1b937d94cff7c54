/*
 * Holds a POI search result: a total count and a list of LocationItemModel, plus the flag and
 * extension fields. It shares its service code with DistrictJournalPoiSearchRequest. itemList
 * starts as an empty list rather than null. clone makes a shallow copy and then replaces itemList
 * through BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictJournalPoiSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 描述 : 总条数
     */
    @SerializeField(format = "", index = 0, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    /**
     * 描述 : 资源列表
     */
    @SerializeField(format = "", index = 1, length = 0,require = false, serverType = "LocationItem", type = SerializeType.List)
    public ArrayList<LocationItemModel> itemList = new ArrayList<>();
    /**
     * Optional Int32 at index 2, right after itemList.
     */
    @SerializeField(format = "", index = 2, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String at index 3; no field here is marked required.
     */
    @SerializeField(format = "", index = 3, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalPoiSearchResponse() {
        // Same code as DistrictJournalPoiSearchRequest.
        realServiceCode = "22004601";
    }

    @Override
    public DistrictJournalPoiSearchResponse clone() {

        DistrictJournalPoiSearchResponse classBack = null;
        try {

            // At this point the copy and the original share one itemList.
            classBack = (DistrictJournalPoiSearchResponse) super.clone();
            // Reassigned so that the copy no longer holds the original's list reference.
            classBack.itemList   = BusinessListUtil.cloneList(itemList);
        } catch (Exception e) {

            // If cloneList throws, the copy is returned still sharing itemList.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
