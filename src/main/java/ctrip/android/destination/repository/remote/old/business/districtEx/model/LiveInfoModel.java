/*
 * Describes one live stream in an entry block: image, name, type icon, viewer count, click-through
 * URL, numeric room id and module type. The seven serialized fields are indexed 0 to 6 and none is
 * marked required, and each starts as an empty string or zero. clone is a plain super.clone()
 * copy, which is enough because every field is a String or a primitive.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class LiveInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * 直播图片
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageUrl = "";

    /**
     * 直播名称：直播话题/主播名
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";

    /**
     * 直播类型图标
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String icon = "";

    /**
     * 观看人数
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int count = 0;

    /**
     * 直播点击跳转url
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    /**
     * 直播间id
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    public long liveId = 0L;

    /**
     * 直播模块类型(见liveInfo中的icon)
     */
    @SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int type = 0;

    public LiveInfoModel() {
        super();
        // Same code as LiveEntryInfoModel sets, so a stream and the entry block that lists it
        // carry one service code.
        this.realServiceCode = "22014101";
    }

    @Override
    public LiveInfoModel clone() {
        LiveInfoModel object = null;
        try {
            object = (LiveInfoModel) super.clone();
        } catch (Exception e) {
            // Only prints the failure; object is still null at that point, so callers get null
            // back.
            e.printStackTrace();
        }
        return object;
    }

}
