/*
 * Plain model of one suggested friend: nickname, avatar address and identity type, with a getter
 * and setter for each.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

/**
 * A suggested friend; identityType above 0 marks a verified identity.
 */
public class GsTsUserInfoDto {
    private String nickName;
    private String headImageUrl;
    /**
     * Starts at 0, which counts as not verified. Any value of 1 or more counts as verified.
     */
    private int identityType;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }
}
