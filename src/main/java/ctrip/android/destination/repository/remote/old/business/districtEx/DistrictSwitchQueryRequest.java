/*
 * Builds an empty request for the district switch query: it has no fields, only the service code
 * set in the constructor, and clone() returns super.clone(), or null if that throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;

/**
 * Summary: District switch query 22015701
 */

public class DistrictSwitchQueryRequest extends CtripBusinessBean implements Cloneable {


    public DistrictSwitchQueryRequest() {
        this.realServiceCode = "22015701";
    }

    @Override
    public DistrictSwitchQueryRequest clone() {
        DistrictSwitchQueryRequest newBean = null;
        try {
            newBean = (DistrictSwitchQueryRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
