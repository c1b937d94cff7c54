/*
 * Describes one matched city with its district, country, state and time zone, giving names both
 * locally and in a foreign language. Eleven fields are indexed 0 to 10; the ids and time zone use
 * SerializeType.Int10, the names use Dynamic, and every serverType is left empty. It is a flat
 * bean, so clone is a plain super.clone() copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Five fields are flagged require = true: cityID, cityName, districtID, countryID and timeZone;
 * the rest, including every foreign-language name, are optional. The required ints start at 0 and
 * cityName at an empty string, so a bean that is built but never filled still holds values in
 * them.
 */
public class MatchCityInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 城市ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int cityID = 0;

    /**
     * 城市名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String cityName = "";

    /**
     * 外国城市名称
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String cityNameEN = "";

    /**
     * 区县城市ID
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int districtID = 0;

    /**
     * 区县城市名
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String districtName = "";

    /**
     * 国家ID
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int countryID = 0;

    /**
     * 国家名称
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String countryName = "";

    /**
     * 国家外文名称
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String countryEName = "";

    /**
     * 州名称
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String stateName = "";

    /**
     * 州英文名 stateEName
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String stateEName = "";

    /**
     * 时区值
     */
    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int timeZone = 0;

    public MatchCityInformationModel() {
        super();
        // Uses 15102001, not the 22014101 shared by the live and local-section models.
        this.realServiceCode = "15102001";
    }

    @Override
    public MatchCityInformationModel clone() {
        MatchCityInformationModel object = null;
        try {
            object = (MatchCityInformationModel) super.clone();
        } catch (Exception e) {
            // A caught failure leaves object null, which is what the method returns.
            e.printStackTrace();
        }
        return object;
    }

}
