/*
 * Response holder for one int ResideDistrictId, which stays 0 until the setter assigns a value.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsTripShootHomeResideDistrictIdResponse {

    private int ResideDistrictId;

    public int getResideDistrictId() {
        return ResideDistrictId;
    }

    public void setResideDistrictId(int resideDistrictId) {
        ResideDistrictId = resideDistrictId;
    }
}
