/*
 * Sends a journal to be saved. It carries the title, cover image id, tags as one JSON string, the
 * list of JournalEditNodeModel content nodes, a public flag and the reserved fields.
 * DistrictJournalEditResponse returns journalId as a String, but here it is an int. Reusing a
 * returned id such as "123" on a later edit therefore means parsing it to 123 first. clone copies
 * the fields and replaces editNodeList in the copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.JournalEditNodeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Every field here is optional, unlike the comment requests. Tags travel as a single String, while
 * the content nodes travel as a typed list.
 */
public class DistrictJournalEditRequest extends CtripBusinessBean implements Cloneable {
    /** 游记ID，0表示该游记是新创建的，没有提交过，提交后返回，本地需要保存下来 */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journalId = 0;
    /** 游记标题（大标题） */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";
    /** 封面图片唯一Id */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImgId = "";
    /** 游记标签列表（json） */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tags = "";
    /** 游记内容节点列表 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "JournalEditNode", type = SerializeType.List)
    public ArrayList<JournalEditNodeModel> editNodeList = new ArrayList<JournalEditNodeModel>();
    /** 是否公开 */
    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isOpen = false;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalEditRequest(){
        // DistrictJournalEditResponse sets this same code string.
        super.realServiceCode = "22004801";
    }

    public DistrictJournalEditRequest clone() {
    	DistrictJournalEditRequest object = null;
		try {
			// Object.clone leaves editNodeList shared between the two objects, so the next line
			// reassigns it.
			object = (DistrictJournalEditRequest) super.clone();
			// The copy's editNodeList becomes the result of BusinessListUtil.cloneList instead of
			// the reference Object.clone copied.
			object.editNodeList = BusinessListUtil.cloneList(editNodeList);
		} catch (Exception e) {
			// If super.clone throws, the caller gets null. If only cloneList throws, the returned
			// copy still shares this request's editNodeList.
			BusinessLogUtil.d("Exception", e);
		}
    	return object;
    }
}
