/*
 * Holds the one boolean returned by the district switch query and shares its service code with
 * DistrictSwitchQueryRequest. ifAllowWikiDownload defaults to false, so a bean that has not been
 * filled reads false.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Summary: District switch query 22015701
 */

public class DistrictSwitchQueryResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean ifAllowWikiDownload = false;

    public DistrictSwitchQueryResponse() {
        this.realServiceCode = "22015701";
    }

    @Override
    public DistrictSwitchQueryResponse clone() {
        DistrictSwitchQueryResponse newBean = null;
        try {
            newBean = (DistrictSwitchQueryResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
