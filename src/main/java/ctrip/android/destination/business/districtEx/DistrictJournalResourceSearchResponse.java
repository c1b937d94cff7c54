/*
 * Holds the resources linked to a journal, as two lists: related districts and related hotels,
 * each starting empty. Flag and extension follow at indices 2 and 3. The service code matches
 * DistrictJournalResourceSearchRequest. clone copies the bean shallowly and then reassigns both
 * lists through BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrctJournalRelDistrictModel;
import ctrip.android.destination.business.districtEx.model.DistrctJournalRelHotelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictJournalResourceSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 描述 : 目的地列表
     */
    @SerializeField(format = "", index = 0, length = 0,require = false, serverType = "DistrctJournalRelDistrict", type = SerializeType.List)
    public ArrayList<DistrctJournalRelDistrictModel> relDistrictList = new ArrayList<>();
    /**
     * 描述 : 酒店列表
     */
    @SerializeField(format = "", index = 1, length = 0,require = false, serverType = "DistrctJournalRelHotel", type = SerializeType.List)
    public ArrayList<DistrctJournalRelHotelModel> relHotelList = new ArrayList<>();
    /**
     * Optional Int32 at index 2, after the two lists.
     */
    @SerializeField(format = "", index = 2, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String at index 3; no field in this response is required.
     */
    @SerializeField(format = "", index = 3, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalResourceSearchResponse() {
        // Same code as DistrictJournalResourceSearchRequest.
        realServiceCode = "22009801";
    }

    @Override
    public DistrictJournalResourceSearchResponse clone() {

        DistrictJournalResourceSearchResponse classBack = null;
        try {

            // The copy starts out sharing relDistrictList and relHotelList with the original.
            classBack = (DistrictJournalResourceSearchResponse) super.clone();

            // Districts are reassigned first, then hotels; each call replaces one shared
            // reference.
            classBack.relDistrictList   = BusinessListUtil.cloneList(relDistrictList);
            // After this step, neither list reference is shared with the original.
            classBack.relHotelList      = BusinessListUtil.cloneList(relHotelList);
        } catch (Exception e) {

            // If the hotel list copy throws, the district list is already replaced and the hotel
            // list stays shared in the returned copy.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
