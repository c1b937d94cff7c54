/*
 * Carries two community counts for a destination, question posts and local partners, as Int32
 * fields in slots 0 and 1. clone is the super.clone copy, which fully copies the two ints.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 类型	字段名	注释
 * Int32	askCount	目的地问答帖子数量
 * Int32	localPartnerCount	当地玩伴数量
 */
public class CommunicatyDataV64Model extends CtripBusinessBean implements Cloneable {
    /**
     * Int32 with length 10; 0 is the default.
     */
    @SerializeField(
            index = 0,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int askCount = 0;
    @SerializeField(
            index = 1,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int localPartnerCount = 0;

    public CommunicatyDataV64Model() {
        // Shares its realServiceCode with ClientScreenDataModel and with the wiki models
        // CyWikiDataModel and CyWikiEntryModel.
        super.realServiceCode = "22014101";
    }

    @Override
    public CommunicatyDataV64Model clone() {
        CommunicatyDataV64Model cln = null;
        try {
            cln = (CommunicatyDataV64Model)super.clone();
        }
        catch (Exception e) {
            // Null is returned after the trace.
            e.printStackTrace();
        }
        return cln;
    }
}
