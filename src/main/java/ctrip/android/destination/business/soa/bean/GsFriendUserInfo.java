/*
 * Groups one contact's name and phone with a base profile summary, a UGC summary and a friend
 * flag. Every field is private and is reached only through its getter and setter.
 */
package ctrip.android.destination.business.soa.bean;

public class GsFriendUserInfo {
    private String contactName;
    private String      Phone;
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
        Phone = phone;
    }

    /**
     * Returns null until setUserBase runs, so a caller reading a nested value such as the nickname
     * must check for null first.
     */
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

    /**
     * Returns false until setIsFriend stores true, because the field keeps Java's boolean default.
     */
    public boolean getIsFriend() {
        return IsFriend;
    }

    public void setIsFriend(boolean isFriend) {
        IsFriend = isFriend;
    }
}
