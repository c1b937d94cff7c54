/*
 * Plain holder of a user's clientAuth and follow relation; the accessors below only read and write
 * the fields, with no checks.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * A recommended user card; followStatus is the relation to the signed-in user.
 */
public class GSTravelRecordUserCardModel implements Serializable {
    private String clientAuth;
    /**
     * An int, so a card whose value was never set reads as 0.
     */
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
