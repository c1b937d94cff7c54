/*
 * Builds the request that uploads comment photos for one POI: the POI id and type, both marked
 * require = true, and a list of picture items, with indexes 0 to 2. clone copies the object and
 * reassigns its single list from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @Description:点评提交照片
 */
public class DistrictPoiPictureUploadRequest extends CtripBusinessBean implements Cloneable {


    /**
     * POI Id
     * Default：0
     */
    @SerializeField(index = 0, length = 10, require = true, type = SerializeType.Default, serverType = "Int32")
    public int poiId = 0;

    /**
     * POI 类型
     * Default：0
     */
    @SerializeField(index = 1, length = 4, require = true, type = SerializeType.Default, serverType = "Int32")
    public int poiType = 0;

    /**
     * 照片列表
     * 获取服务：DistrictPictrueItem
     */
    @SerializeField(index = 2, length = 0, type = SerializeType.List, serverType = "DistrictPictrueItem")
    public ArrayList<DistrictPictrueItemModel> pictrueList = new ArrayList<>(); // DistrictPictrueItemModel

    /**
     * A new request starts with zero id and type and an empty picture list; only realServiceCode
     * is set here, matching DistrictPoiPictureUploadResponse.
     */
    public DistrictPoiPictureUploadRequest() {
        super.realServiceCode = "22009201";
    }

    @Override
    public DistrictPoiPictureUploadRequest clone() {
        // Starts as null so a failure in super.clone leaves null to be returned.
        DistrictPoiPictureUploadRequest object = null;
        try {
            object = (DistrictPoiPictureUploadRequest)super.clone();
            // pictrueList is the only field reassigned; the two ints are carried by the superclass
            // copy.
            object.pictrueList = BusinessListUtil.cloneList(this.pictrueList);
        } catch (Exception e) {
            // The exception is only printed, so callers receive null when super.clone fails.
            e.printStackTrace();
        }
        return object;
    }
}
