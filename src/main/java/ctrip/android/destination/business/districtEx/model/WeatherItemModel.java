/*
 * Holds one day of weather: a date String, day and night weather texts, and maximum and minimum
 * temperatures. Serialization indexes run 0 to 4. The date has server type String but carries a
 * yyyyMMdd format with length 8, which matches the 8 letters of that pattern. Both temperatures
 * are Int32 with a length of 4, while WeatherDataModel gives its temperatures a length of 10.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * realServiceCode is inherited from CtripBusinessBean, and Cloneable lets super.clone in clone
 * succeed.
 */
public class WeatherItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * 日期
     **/
    @SerializeField(serverType = "String",
            format = "yyyyMMdd",
            length = 8,
            index = 0,
            require = false,
            type = SerializeType.Default)
    public String wDate = "";

    /**
     * 白天天气
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 1,
            require = false,
            type = SerializeType.Dynamic)
    public String weatherDay = "";

    /**
     * 夜间天气
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 2,
            require = false,
            type = SerializeType.Dynamic)
    public String weatherNight = "";

    /**
     * 最高温度
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 4,
            index = 3,
            require = false,
            type = SerializeType.Default)
    public int temperatureMax = 0;

    /**
     * 最低温度
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 4,
            index = 4,
            require = false,
            type = SerializeType.Default)
    public int temperatureMin = 0;


    /**
     * Every instance made with new starts with this fixed service code.
     */
    public WeatherItemModel() {
        realServiceCode = "22000101";
    }

    @Override
    public WeatherItemModel clone() {
        WeatherItemModel ret = null;
        try {
            // The fields are Strings and primitives, so no field needs copying after super.clone.
            // If copying throws, the exception is only logged and null is returned, so callers
            // must check the result.
            ret = (WeatherItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }

}
