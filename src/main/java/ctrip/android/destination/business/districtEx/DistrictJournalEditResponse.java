/*
 * Returns the outcome of saving a journal. It holds a success flag with failure text, the journal
 * id and author nickname, the last update time, a serverVersion and the reserved fields.
 * journalState follows them at index 8. Its codes 1 to 4 are listed in its comment, and the
 * default 0 is none of them. clone is a plain shallow copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * journalId is a String here but an int in DistrictJournalEditRequest and
 * DistrictJournalDetailSearchResponse. Passing it back needs a parse, so "57" becomes 57 through
 * Integer.parseInt. lastUpdateTime is a 14-character String matching yyyyMMddHHmmss: four year
 * digits plus five two-digit parts.
 */
public class DistrictJournalEditResponse extends CtripBusinessBean implements Cloneable {
    /** 是否保存成功 */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;
    /** 如果保存失败，返回失败信息 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
    /** 游记ID */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String journalId = "";
    /** 作者昵称 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String nickName = "";
    /** 最后修改时间 */
    @SerializeField(format = "yyyyMMddHHmmss", index = 4, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String lastUpdateTime = "";
    /** 服务端版本号，用于客户端数据校验 */
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serverVersion = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    /** 点评的状态,1-保存成功,2-审核中,3-解析失败,4-审核不通过 */
    @SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journalState = 0;

    public DistrictJournalEditResponse(){
        // DistrictJournalEditRequest sets this same code string.
        super.realServiceCode = "22004801";
    }

    public DistrictJournalEditResponse clone() {
    	DistrictJournalEditResponse object = null;
		try {
			// All fields are primitives or Strings, so Object.clone gives a complete copy.
			object = (DistrictJournalEditResponse) super.clone();
		} catch (Exception e) {
			// If super.clone throws, the exception is logged and null is returned.
			BusinessLogUtil.d("Exception", e);
		}
    	return object;
    }
}
