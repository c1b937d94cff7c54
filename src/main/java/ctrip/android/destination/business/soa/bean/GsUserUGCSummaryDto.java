/*
 * Holds a single long count, which is 0 until setCugCount runs; GsFriendUserInfo embeds one.
 */
package ctrip.android.destination.business.soa.bean;

public class GsUserUGCSummaryDto {
    private long CugCount;

    public long getCugCount() {
        return CugCount;
    }

    public void setCugCount(long cugCount) {
        CugCount = cugCount;
    }
}
