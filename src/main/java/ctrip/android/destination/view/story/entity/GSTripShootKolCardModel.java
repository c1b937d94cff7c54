/*
 * Holds a featured author's clientAuth, nickname, head photo address, description, identity kind
 * and link as plain fields; the accessors add no checks, so every String may be null.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * A featured author (KOL) card.
 */
public class GSTripShootKolCardModel implements Serializable {
    /**
     * Kept as given; this class never compares it with the signed-in user's clientAuth.
     */
    private String clientAuth;
    private String nickName;
    private String headPhoto;
    private String description;
    /**
     * An int that reads 0 until set; nothing here limits it to known kinds or maps it to a label.
     */
    private int identityType;
    private String appUrl;

    public String getClientAuth() {
        return clientAuth;
    }

    public void setClientAuth(String clientAuth) {
        this.clientAuth = clientAuth;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
