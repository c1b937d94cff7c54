/*
 * Describes one nearby resource: numeric id and type, name, distance text and picture. Only ints
 * and Strings are held, so clone needs nothing beyond super.clone().
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * resourceId and resourceType are both Int32 with length 10; distance is free text, so no unit
 * conversion happens here.
 */
public class LocalHotResourceV64Model extends CtripBusinessBean implements Cloneable {
    /**
     * 业务id
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceId = 0;

    /**
     * 业务类型
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceType = 0;

    /**
     * 资源名称
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";

    /**
     * 距离信息
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String distance = "";

    /**
     * 资源图片
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imgUrl = "";

    public LocalHotResourceV64Model() {
        super();
        // Differs from the 22014101 used by LocalHotPoiModel and by the live and experience
        // models, so this bean carries its own service code.
        this.realServiceCode = "22013801";
    }

    @Override
    public LocalHotResourceV64Model clone() {
        LocalHotResourceV64Model object = null;
        try {
            object = (LocalHotResourceV64Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

}
