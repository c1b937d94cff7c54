/*
 * Carries client device and location details: the OS version, the screen size and density as
 * strings, a page code, a network type number, and latitude and longitude. SerializeField slots
 * run 0 to 7 in declaration order. clone returns the super.clone copy with nothing replaced,
 * because no field is a collection.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 类型	字段名	注释
 * String	osVersion	 系统版本号
 * String	screenHeight	 屏幕高
 * String	screenWidth	 屏幕宽
 * String	screenPxDensity	 屏幕像素密度
 * String	pageCode	 当前挂件的页面code
 * Int32	networkType	 NetworkType
 * Double	gLat	 纬度
 * Double	gLon	 经度
 */
public class ClientScreenDataModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String osVersion = "";
    /**
     * Screen height is kept as text under server type String, not as a number.
     */
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String screenHeight = "";
    @SerializeField(
            index = 2,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String screenWidth = "";
    /**
     * Density is text as well, and an empty string is its default.
     */
    @SerializeField(
            index = 3,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String screenPxDensity = "";
    @SerializeField(
            index = 4,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String pageCode = "";
    /**
     * Int32 with length 10; 0 until a caller sets it.
     */
    @SerializeField(
            index = 5,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int networkType = 0;
    /**
     * Declared with server type Double and length 12 while the Java field is a String, so the
     * coordinate is held as text; it is empty by default.
     */
    @SerializeField(
            index = 6,
            length = 12,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Double")
    public String gLat = "";
    /**
     * Same layout as gLat, in slot 7.
     */
    @SerializeField(
            index = 7,
            length = 12,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Double")
    public String gLon = "";

    public ClientScreenDataModel() {
        // Uses the same realServiceCode as CommunicatyDataV64Model, CyWikiDataModel and
        // CyWikiEntryModel.
        super.realServiceCode = "22014101";
    }

    @Override
    public ClientScreenDataModel clone() {
        ClientScreenDataModel cln = null;
        try {
            cln = (ClientScreenDataModel)super.clone();
        }
        catch (Exception e) {
            // The trace is printed and null is returned.
            e.printStackTrace();
        }
        return cln;
    }
}
