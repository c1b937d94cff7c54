/*
 * A plain serializable bean; result is false until set, so a result never set reads as not gone
 * through.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * Whether a vote or PK action went through.
 */
public class GSTSActionCheckResultModel implements Serializable {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
