/*
 * Wraps one GsAppEntryInfo and exposes its unread count directly.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

/**
 * 拍拍APP进入数据信息-return
 **/
public class GsAppEntryInfoResponse{

    private GsAppEntryInfo EntryInfo;

    public void setEntryInfo(GsAppEntryInfo entryInfo){
        this.EntryInfo = entryInfo;
    }
    public GsAppEntryInfo getEntryInfo(){
        return this.EntryInfo;
    }

    /**
     * Falls back to 0 when no entry info was set, so callers need no null check.
     */
    public int getUnreadCount() {
        return EntryInfo == null ? 0 : EntryInfo.getUnreadCount();
    }
}
