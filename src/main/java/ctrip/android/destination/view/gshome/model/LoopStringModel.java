/*
 * Holds a pair of BaseStringModel values, start and end, with getters and setters and no other
 * logic; both stay null until set.
 */
package ctrip.android.destination.view.gshome.model;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseStringModel;

public class LoopStringModel {

    private BaseStringModel start;
    private BaseStringModel end;

    public BaseStringModel getStart() {
        return start;
    }

    public void setStart(BaseStringModel start) {
        this.start = start;
    }

    public BaseStringModel getEnd() {
        return end;
    }

    public void setEnd(BaseStringModel end) {
        this.end = end;
    }
}
