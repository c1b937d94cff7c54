/*
 * SOTP request bean for the one-street entry. Its public int fields start at zero and its
 * coordinate model is created up front, so a fresh bean never holds a null coordinate.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.LatLngCoordModel;
import ctrip.business.CtripBusinessBean;

/**
 * The SOTP form of the one-street entry request: the user's coordinate and its type, the district,
 * the user's geo id and type, and the located city. Its service code is not in the tree (the
 * gateway form, repository.remote.models.CtripOneStreetEntryRequest, is the one the module sends).
 */
public class CtripAppOneStreetEntryRequest extends CtripBusinessBean implements Cloneable {
    public LatLngCoordModel coordModel = new LatLngCoordModel();
    public int coordType = 0;
    public int districtId = 0;
    public int usrGeoId = 0;
    public int usrGeoType = 0;
    public int lbsCityId = 0;

    /**
     * super.clone makes the copy; coordModel is then replaced with its own clone, or null, so the
     * original and the copy never share one coordinate object.
     */
    @Override
    public CtripAppOneStreetEntryRequest clone() {
        CtripAppOneStreetEntryRequest copy = (CtripAppOneStreetEntryRequest) super.clone();
        copy.coordModel = coordModel == null ? null : coordModel.clone();
        return copy;
    }
}
