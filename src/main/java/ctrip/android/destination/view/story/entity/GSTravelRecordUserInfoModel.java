/*
 * Keeps the signed-in user's clientAuth and head photo address as two Strings; the accessors add
 * no checks, so either may be null until set.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * The signed-in user as shown on the trip-shoot home.
 */
public class GSTravelRecordUserInfoModel implements Serializable {
    private String clientAuth;
    private String headPhoto;

    public String getClientAuth() {
        return clientAuth;
    }

    public void setClientAuth(String clientAuth) {
        this.clientAuth = clientAuth;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }
}
