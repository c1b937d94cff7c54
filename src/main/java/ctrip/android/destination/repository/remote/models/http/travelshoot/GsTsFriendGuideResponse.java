/*
 * Holds the reply of the friend-follow guide: a list of suggested users (GsTsUserInfoDto) with the
 * guide's title, subtitle and message text. Each field has a plain getter and setter and there is
 * no other logic.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.util.List;

/**
 * Friends to suggest following, with the guide's title, subtitle and message.
 */
public class GsTsFriendGuideResponse {
    /**
     * Stays null until set. The getter returns this same list object, so a caller that changes it
     * changes the response.
     */
    private List<GsTsUserInfoDto> userList;
    private String title;
    private String subTitle;
    private String msg;

    public List<GsTsUserInfoDto> getUserList() {
        return userList;
    }

    public void setUserList(List<GsTsUserInfoDto> userList) {
        this.userList = userList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
