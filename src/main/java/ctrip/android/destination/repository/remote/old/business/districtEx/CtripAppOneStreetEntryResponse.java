/*
 * SOTP reply bean with a result code that starts at 0 and a street entry model that stays null
 * until a reply fills it.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.models.CtripOneStreetEntryModel;
import ctrip.business.CtripBusinessBean;

/**
 * The SOTP reply to the one-street entry request, with the same content as the gateway reply
 * (repository.remote.models.CtripOneStreetEntryResponse).
 */
public class CtripAppOneStreetEntryResponse extends CtripBusinessBean implements Cloneable {
    public int result = 0;
    public CtripOneStreetEntryModel streetEntry;
}
