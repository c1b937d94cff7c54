/*
 * Carries the int result id of a feed reply.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * Result part of a feed reply; resultId 1 and 2 mark the follow feed's empty states.
 */
public class GSTravelRecordResultModel implements Serializable {
    /**
     * Defaults to 0 when the reply leaves it out.
     */
    private int resultId;

    public int getResultId() {
        return resultId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }
}
