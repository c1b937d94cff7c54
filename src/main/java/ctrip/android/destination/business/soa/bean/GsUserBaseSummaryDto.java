/*
 * Summarizes one user by a client auth string, a long user id, a nickname, a head photo and a long
 * identity value. The strings are null and the numbers 0 until their setters run.
 */
package ctrip.android.destination.business.soa.bean;

public class GsUserBaseSummaryDto {
    private String ClientAuth;
    /**
     * UserId and UserIdentity are separate long fields, and setting one never changes the other.
     */
    private long UserId;
    private String NickName;
    private String HeadPhoto;
    private long UserIdentity;

    public long getUserIdentity() {
        return UserIdentity;
    }

    public void setUserIdentity(long userIdentity) {
        UserIdentity = userIdentity;
    }

    public String getClientAuth() {
        return ClientAuth;
    }

    public void setClientAuth(String clientAuth) {
        ClientAuth = clientAuth;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getHeadPhoto() {
        return HeadPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        HeadPhoto = headPhoto;
    }
}
