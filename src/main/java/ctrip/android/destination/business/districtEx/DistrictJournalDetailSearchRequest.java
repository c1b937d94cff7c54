/*
 * Requests the full detail of one journal, along with the device's screen height, width and name
 * and an imageLevel where 0 is the highest. A nested ClientScreenDataModel sits at index 7, after
 * the reserved fields. Every field is optional. clone gives the copy the result of
 * screenDataModel.clone() so it does not share the original nested object.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalDetailSearchRequest extends CtripBusinessBean implements Cloneable {
    /** 游记ID */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journalId = 0;
    /** 0：最高,1:第2高,以次类推 */
    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int imageLevel = 0;
    /** 屏幕高度 */
    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenHeight = 0;
    /** 屏幕宽度 */
    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenWidth = 0;
    /** 设备名称 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String deviceName = "";
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    /** 客户端屏幕数据 */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "ClientScreenData", type = SerializeType.NullableClass)
    public ClientScreenDataModel screenDataModel = new ClientScreenDataModel();

    public DistrictJournalDetailSearchRequest(){
        // DistrictJournalDetailSearchResponse sets this same code string.
        super.realServiceCode = "22003901";
    }

    public DistrictJournalDetailSearchRequest clone() {
    	DistrictJournalDetailSearchRequest object = null;
		try {
			// Object.clone copies screenDataModel as a reference, so the line below replaces it.
			object = (DistrictJournalDetailSearchRequest) super.clone();
			// screenDataModel is public and marked NullableClass, so it may be null. The check
			// skips the nested clone in that case, and the copy keeps the null.
			if(screenDataModel != null)
				object.screenDataModel = screenDataModel.clone();
		} catch (Exception e) {
			// A throw from super.clone returns null. A throw from screenDataModel.clone returns a
			// copy that still shares the nested model.
			BusinessLogUtil.d("Exception", e);
		}
    	return object;
    }
}
