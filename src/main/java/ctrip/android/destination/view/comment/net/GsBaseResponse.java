/*
 * Base response carrying a code, message and status; isSuccess is true only when code is exactly
 * 200.
 */
package ctrip.android.destination.view.comment.net;

import ctrip.android.destination.view.comment.mvp.draft.model.ResponseStatus;

import java.io.Serializable;

public class GsBaseResponse implements Serializable {
    public int code;
    public String msg;

    public ResponseStatus responseStatus;

    public boolean isSuccess() {
        return code == 200;
    }
}
