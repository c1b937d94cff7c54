/*
 * Carries the LbsStatus integer from the status reply; it is 0 until set.
 */
package ctrip.android.destination.view.vacation;

public class StatusInfo {
    int lbsStatus;

    public int getLbsStatus() {
        return lbsStatus;
    }

    public void setLbsStatus(int lbsStatus) {
        this.lbsStatus = lbsStatus;
    }
}
