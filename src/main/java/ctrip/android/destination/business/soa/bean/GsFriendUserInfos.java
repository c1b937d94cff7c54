/*
 * Wraps a list of GsFriendUserInfo entries. The list is null until setFriendUserList runs, and the
 * getter returns the stored list reference itself.
 */
package ctrip.android.destination.business.soa.bean;

import java.util.List;

public class GsFriendUserInfos {
    private List<GsFriendUserInfo> FriendUserList;

    public List<GsFriendUserInfo> getFriendUserList() {
        return FriendUserList;
    }

    public void setFriendUserList(List<GsFriendUserInfo> friendUserList) {
        FriendUserList = friendUserList;
    }
}
