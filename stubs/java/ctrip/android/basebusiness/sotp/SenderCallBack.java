/* Host stand-in: what the host's SOTP sender tells of each reply, as its newer package names it. */
package ctrip.android.basebusiness.sotp;

public abstract class SenderCallBack {
    public abstract boolean senderSuccess(SenderTask task, int index);

    public abstract boolean senderFail(SenderTask task, int index);
}
