/*
 * Message object that pairs a string key with an optional payload. The three constants are the
 * keys defined here. With the one-argument constructor the payload stays null, so readers of
 * getData must allow for that.
 */
package ctrip.android.destination.view.story.event;

public class GSTripShootHomeEvent {
    public static final String CHANGE_WATER_FALL_TAB = "CHANGE_WATER_FALL_TAB";
    public static final String GS_TS_CLEAR_TIPS = "GS_TS_CLEAR_TIPS";
    public static final String RESET_SUB_TAB = "RESET_SUB_TAB";
    private String mMsg;
    private Object data;

    public GSTripShootHomeEvent(String msg) {
        this.mMsg = msg;
    }

    public GSTripShootHomeEvent(String msg, Object object) {
        this.mMsg = msg;
        this.data = object;
    }

    public String getMsg() {
        return mMsg;
    }

    public Object getData() {
        return data;
    }
}
