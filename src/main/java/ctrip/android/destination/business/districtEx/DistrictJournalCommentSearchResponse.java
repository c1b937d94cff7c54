/*
 * Receives one page of comments. totalCount gives the number of comments on all pages, itemList
 * holds this page's entries, and the reserved fields follow. A caller can compare totalCount with
 * the items loaded so far: with totalCount 45 and 40 items held, five remain. clone gives the copy
 * a list from BusinessListUtil.cloneList instead of the original reference.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictJournalCommentItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictJournalCommentSearchResponse extends CtripBusinessBean implements Cloneable {
    /** 评论总数量, 用于获取评论总数量 */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    /** 评论列表 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictJournalCommentItem", type = SerializeType.List)
    public ArrayList<DistrictJournalCommentItemModel> itemList = new ArrayList<DistrictJournalCommentItemModel>();
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalCommentSearchResponse(){
        // DistrictJournalCommentSearchRequest sets this same code string.
        super.realServiceCode = "22004101";
    }

    public DistrictJournalCommentSearchResponse clone() {
    	DistrictJournalCommentSearchResponse object = null;
		try {
			// Object.clone copies the itemList reference, so both objects would point at one
			// ArrayList until the next line replaces it.
			object = (DistrictJournalCommentSearchResponse) super.clone();
			// The copy's itemList is set to the result of BusinessListUtil.cloneList. It no longer
			// holds the reference that Object.clone copied.
			object.itemList = BusinessListUtil.cloneList(itemList);
		} catch (Exception e) {
			// If super.clone throws, null is returned. If only cloneList throws, the copy that is
			// returned still shares this object's itemList.
			BusinessLogUtil.d("Exception", e);
		}
    	return object;
    }
}
