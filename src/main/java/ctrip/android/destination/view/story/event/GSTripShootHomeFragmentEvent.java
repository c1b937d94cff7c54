/*
 * Holds a message string and an optional untyped payload, both set only at construction; the two
 * constants supply message values for district and container-size changes.
 */
package ctrip.android.destination.view.story.event;

public class GSTripShootHomeFragmentEvent {
    public static final String GS_TS_CHANGE_DISTRICT = "GS_TS_CHANGE_DISTRICT";
    public static final String GS_TS_CRN_CONTAINER_SIZE = "GS_TS_CRN_CONTAINER_SIZE";
    private String mMsg;
    /**
     * Stays null when built with the one-argument constructor, so callers of getData must handle
     * null.
     */
    private Object data;

    public GSTripShootHomeFragmentEvent(String msg) {
        mMsg = msg;
    }

    public GSTripShootHomeFragmentEvent(String msg, Object data) {
        mMsg = msg;
        this.data = data;
    }

    public String getMsg() {
        return mMsg;
    }

    public Object getData() {
        return data;
    }

}
