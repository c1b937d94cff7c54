/*
 * Reuses BusinessDistrict's dispatch unchanged and differs only in keeping a singleton of its own.
 */
package ctrip.android.destination.business;

/**
 * Runs the extended district service requests (business.districtEx) that reach the bundle through
 * the bus action "destination/ExExecCommand", as BusinessDistrict does.
 */
public class BusinessDistrictEx extends BusinessDistrict {

    /**
     * A separate object from BusinessDistrict's instance. The static getInstance here hides the
     * parent's, so the class named at the call site chooses the singleton.
     */
    private static final BusinessDistrictEx instance = new BusinessDistrictEx();

    public static BusinessDistrictEx getInstance() {
        return instance;
    }
}
