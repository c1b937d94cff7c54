/*
 * Holds a single unread count, 0 until set, which GsAppEntryInfoResponse.getUnreadCount reads
 * through its entry info.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

/**
 * 拍拍APP进入数据信息
 **/
public class GsAppEntryInfo{

    private int UnreadCount;

    public void setUnreadCount(int unreadCount){
        this.UnreadCount = unreadCount;
    }
    public int getUnreadCount(){
        return this.UnreadCount;
    }
}
