/*
 * Adds the card user's clientAuth and follow relation to the shared card fields, the same pair
 * GSTravelRecordUserCardModel holds. No conversion between the two exists here, and followStatus
 * reads 0 until set.
 */
package ctrip.android.destination.view.story.entity;

/**
 * A user card as shown in the feed; followStatus is the relation to the signed-in user.
 */
public class GSTripShootSortedUserModel extends GSTripShootSortedBaseModel {
    private String clientAuth;
    private int followStatus;

    public String getClientAuth() {
        return clientAuth;
    }

    public void setClientAuth(String clientAuth) {
        this.clientAuth = clientAuth;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
