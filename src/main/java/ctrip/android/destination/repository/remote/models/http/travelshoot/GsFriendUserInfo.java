/*
 * Holds one contact-list entry: a contact name, a phone number, GsUserBaseSummaryDto and
 * GsUserUGCSummaryDto summaries and an IsFriend flag, each with a getter and setter.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

/**
 * 通讯录关注列表人员信息
 */
public class GsFriendUserInfo {

    /**
     * All fields start null, or false for IsFriend, until set.
     */
    private String contactName;
    private String Phone;
    private GsUserBaseSummaryDto UserBase;
    private GsUserUGCSummaryDto UserUGC;
    private boolean IsFriend;
    public String getContactName() {
        return contactName;
    }
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
    public String getPhone() {
        return Phone;
    }
    public void setPhone(String phone) {
        this.Phone = phone;
    }
    public GsUserBaseSummaryDto getUserBase() {
        return UserBase;
    }
    public void setUserBase(GsUserBaseSummaryDto userBase) {
        UserBase = userBase;
    }
    public GsUserUGCSummaryDto getUserUGC() {
        return UserUGC;
    }
    public void setUserUGC(GsUserUGCSummaryDto userUGC) {
        UserUGC = userUGC;
    }
    public boolean getIsFriend() {
        return IsFriend;
    }
    /**
     * The parameter named follow is stored in IsFriend and read back by getIsFriend.
     */
    public void setIsFriend(boolean follow) {
        IsFriend = follow;
    }

}
