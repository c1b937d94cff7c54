/*
 * Holds a nickname in a field named NickName, read and written through getNickName and
 * setNickName.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsUserBase {
    private String NickName;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
