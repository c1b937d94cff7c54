/*
 * Wraps a list of GsFriendUserInfo entries; getFriendUserList returns the stored list itself,
 * which is null until set.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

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
