/*
 * Stores an action's outcome as a flag and a text to show.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * Result of an action: whether it went through and the text to show if not.
 */
public class GSTravelRecordCommonResultModel implements Serializable {
    /**
     * A primitive boolean defaults to false, so a reply that omits it reads as a failure.
     */
    private boolean result;
    private String resultText;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }
}
