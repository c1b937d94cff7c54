/*
 * Serializable response holder that groups five typed parts of one reply: a result, a bar, a
 * message, a float button and a publish button. Each getter returns its field as stored and each
 * setter replaces it with no checks, so any part never set stays null and callers need to check
 * before use.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

public class GsTripShootPublishIntroResponse implements Serializable {
    /**
     * Java serialization of this object succeeds only if every non-null field's type is itself
     * Serializable.
     */
    private GsTripShootPublishIntroResultInfo result;
    private GsTripShootPublishIntroBarInfo bar;
    private GsTSPublishIntroMsgInfo msg;
    private GsTSPublishIntroActivityButtonnfo floatButton;
    private GsTSPublishIntroButtonnfo publishButton;

    public GsTripShootPublishIntroResultInfo getResult() {
        return result;
    }

    public void setResult(GsTripShootPublishIntroResultInfo result) {
        this.result = result;
    }

    public GsTripShootPublishIntroBarInfo getBar() {
        return bar;
    }

    public void setBar(GsTripShootPublishIntroBarInfo bar) {
        this.bar = bar;
    }

    public GsTSPublishIntroMsgInfo getMsg() {
        return msg;
    }

    public void setMsg(GsTSPublishIntroMsgInfo msg) {
        this.msg = msg;
    }

    public GsTSPublishIntroActivityButtonnfo getFloatButton() {
        return floatButton;
    }

    public void setFloatButton(GsTSPublishIntroActivityButtonnfo floatButton) {
        this.floatButton = floatButton;
    }

    public GsTSPublishIntroButtonnfo getPublishButton() {
        return publishButton;
    }

    public void setPublishButton(GsTSPublishIntroButtonnfo publishButton) {
        this.publishButton = publishButton;
    }
}
