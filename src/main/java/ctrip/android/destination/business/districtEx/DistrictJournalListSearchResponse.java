/*
 * Holds a journal list result: a total count, the journal items, banner items and hot tags, plus
 * flag and extension. It shares its service code with DistrictJournalListSearchRequest. All three
 * lists start empty rather than null. clone builds a shallow copy and then replaces each list with
 * the output of BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictJournalItemModel;
import ctrip.android.destination.business.districtEx.model.JournalSubjectItemModel;
import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

// 目的地游记列表
public class DistrictJournalListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 描述 : 总条数
     */
    @SerializeField(format = "", index = 0, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    /**
     * 描述 : 游记列表
     */
    @SerializeField(format = "", index = 1, length = 0,require = false, serverType = "DistrictJournalItem", type = SerializeType.List)
    public ArrayList<DistrictJournalItemModel> itemList = new ArrayList<>();
    /**
     * Optional Int32 at index 2, placed between itemList and extension; bannerList and hotTagsList
     * follow at indices 4 and 5.
     */
    @SerializeField(format = "", index = 2, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String defaulting to "", so it is non-null unless assigned.
     */
    @SerializeField(format = "", index = 3, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    /**
     *描述：banner列表
     */
    @SerializeField(format = "", index = 4, length = 0,require = false, serverType = "JournalSubjectItem", type = SerializeType.List)
    public ArrayList<JournalSubjectItemModel> bannerList = new ArrayList<>();
    /**
     *描述：hotTagsList
     */
    @SerializeField(format = "", index = 5, length = 0,require = false, serverType = "JournalTag", type = SerializeType.List)
    public ArrayList<JournalTagModel> hotTagsList = new ArrayList<>();

    public DistrictJournalListSearchResponse() {
        // Same code as DistrictJournalListSearchRequest.
        realServiceCode = "22003701";
    }

    @Override
    public DistrictJournalListSearchResponse clone() {

        DistrictJournalListSearchResponse classBack = null;
        try {

            // After this step the copy shares all three ArrayList objects with the original.
            classBack = (DistrictJournalListSearchResponse) super.clone();
            // Each list is reassigned in turn, so that the copy does not keep the original's list
            // references.
            classBack.itemList   = BusinessListUtil.cloneList(itemList);
            classBack.bannerList = BusinessListUtil.cloneList(bannerList);
            classBack.hotTagsList = BusinessListUtil.cloneList(hotTagsList);
        } catch (Exception e) {

            // If a later cloneList throws, the lists reassigned before it stay replaced, the rest
            // stay shared, and that partial copy is returned.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
