/*
 * Holds the user info and district models of a home page response, both nullable and stored as
 * plain fields behind getters and setters. As a Serializable bean it can be passed whole, carrying
 * null for either part when it is absent.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot.v2;

import ctrip.android.destination.view.story.entity.GSTravelRecordDistrictModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordUserInfoModel;

import java.io.Serializable;

import javax.annotation.Nullable;

public class GsTSHomePageV3Response implements Serializable {
    @Nullable
    private GSTravelRecordUserInfoModel userInfo;
    @Nullable
    private GSTravelRecordDistrictModel district;

    @Nullable
    public GSTravelRecordUserInfoModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(@Nullable GSTravelRecordUserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    @Nullable
    public GSTravelRecordDistrictModel getDistrict() {
        return district;
    }

    public void setDistrict(@Nullable GSTravelRecordDistrictModel district) {
        this.district = district;
    }
}
