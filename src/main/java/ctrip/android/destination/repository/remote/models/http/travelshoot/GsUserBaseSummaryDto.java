/*
 * Summarizes one user with a nickname, head photo, client auth string and two long values, UserId
 * and UserIdentity. The fields keep capitalized names while the accessors follow the usual get and
 * set form.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsUserBaseSummaryDto {
    private String NickName;
    private String HeadPhoto;
    /**
     * Both ids are primitive longs, so they read as 0 rather than null until set.
     */
    private long UserId;
    private String ClientAuth;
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
