/*
 * Holds a weather type number and the lowest and highest temperatures as integers, serialized at
 * indexes 0 to 2 with a length of 10. Nothing enforces lowTemp being at most highTemp. It has a
 * fixed service code and a clone that returns null on failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class WeatherDataModel extends CtripBusinessBean implements Cloneable {
    /**
     * 天气类型
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 0,
            require = false,
            type = SerializeType.Default)
    public int weatherNo = 0;

    /**
     * 最低温度
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 1,
            require = false,
            type = SerializeType.Default)
    public int lowTemp = 0;

    /**
     * 最高温度
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 2,
            require = false,
            type = SerializeType.Default)
    public int highTemp = 0;


    /**
     * Every instance made with new starts with this fixed service code; there is no other
     * constructor.
     */
    public WeatherDataModel() {
        realServiceCode = "22013901";
    }

    @Override
    public WeatherDataModel clone() {
        WeatherDataModel ret = null;
        try {
            // All three fields are primitives, so nothing is reassigned after the copy. Any
            // exception is logged and the method returns null.
            ret = (WeatherDataModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }

}
