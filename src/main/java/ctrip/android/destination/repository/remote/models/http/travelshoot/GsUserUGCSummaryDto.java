/*
 * Holds a single long count, CugCount, that reads as 0 until set.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsUserUGCSummaryDto {
    private long CugCount;

    public long getCugCount() {
        return CugCount;
    }

    public void setCugCount(long cugCount) {
        CugCount = cugCount;
    }
}
