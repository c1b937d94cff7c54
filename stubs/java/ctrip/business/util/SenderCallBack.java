/* Host stand-in: what the host's SOTP sender tells of each reply of a task. */
package ctrip.business.util;

public abstract class SenderCallBack {
    public abstract boolean senderSuccess(SenderTask task, int index);

    public abstract boolean senderFail(SenderTask task, int index);
}
