/*
 * Keeps one shared instance that hands every district request to SOTPClient's shared instance and
 * returns whatever reply its execute call gives back; it holds no state of its own.
 */
package ctrip.android.destination.business;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;

/**
 * Runs the district service requests (business.district) that reach the bundle through the bus
 * action "destination/ExecCommand": the request is sent at once and its reply returned, so it is
 * called off the main thread.
 */
public class BusinessDistrict {

    /**
     * Created eagerly when the class loads, so getInstance needs no lock and always returns the
     * same object.
     */
    private static final BusinessDistrict instance = new BusinessDistrict();

    /**
     * Protected rather than private so that BusinessDistrictEx can extend this class; other
     * callers go through getInstance.
     */
    protected BusinessDistrict() {
    }

    public static BusinessDistrict getInstance() {
        return instance;
    }

    /** The reply holds the response bean, or the error code and message of a failure. */
    public BusinessResponseEntity dispatch(BusinessRequestEntity request) {
        // No checks or retries happen here, so the reply is exactly what the client's execute
        // returns.
        return SOTPClient.getInstance().execute(request);
    }
}
