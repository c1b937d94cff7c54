/*
 * Holds only a nickname, which is null until setNickName runs; GsUserInfo wraps one.
 */
package ctrip.android.destination.business.soa.bean;

public class GsUserBase {
    private String NickName;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
