/*
 * Holds the request for the resources linked to a journal: a journal id plus the flag and
 * extension fields. None of the three is marked required, so journalId may go out as its default
 * 0. The service code matches DistrictJournalResourceSearchResponse, and clone is shallow.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalResourceSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 描述 : 游记ID
     */
    @SerializeField(format = "", index = 0, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int journalId = 0;
    /**
     * Index 1, after journalId.
     */
    @SerializeField(format = "", index = 1, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String at index 2, defaulting to "".
     */
    @SerializeField(format = "", index = 2, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalResourceSearchRequest() {
        // DistrictJournalResourceSearchResponse sets the same code.
        realServiceCode = "22009801";
    }

    @Override
    public DistrictJournalResourceSearchRequest clone() {

        DistrictJournalResourceSearchRequest classBack = null;
        try {

            // A shallow copy is complete here, since the fields are two ints and a String.
            classBack = (DistrictJournalResourceSearchRequest) super.clone();

        } catch (Exception e) {

            // On failure the exception is logged and null is returned.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
