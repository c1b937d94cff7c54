/*
 * Holds the reply to a note detail request: id, title, date, author, raw byte content, a keyword
 * list, share URL, cover image, comment count, state, two boolean flags and a districtId, with
 * SerializeField indexes 0 to 12 in declaration order. districtNoteDate is kept as a String whose
 * annotation gives format yyyyMMddHHmmss and length 14, which is four year digits followed by
 * month, day, hour, minute and second at two digits each (4 + 5 × 2 = 14). The constructor sets
 * the same realServiceCode as DistrictNoteDetailSearchRequest.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.NoteKeywordItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 游记详情
 */
public class DistrictNoteDetailSearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 游记的itemId
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtNoteId = 0;
	/**
	 * 游记标题
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtNoteTitle = "";
	/**
	 * 游记时间
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String districtNoteDate = "";
	/**
	 * 作者
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtNoteAuthor = "";
	/**
	 * 游记内容
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Byte[]", type = SerializeType.ByteArray)
	public byte[] districtNoteContent = null;
	/**
	 * 关键词列表
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "NoteKeywordItem", type = SerializeType.List)
	public ArrayList<NoteKeywordItemModel> noteKeywordItemItemList = new ArrayList<NoteKeywordItemModel>();
	/**
	 * 分享页面
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String url = "";
	/**
	 * 封面图片
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg = "";
	/**
	 * 评论数（统计）
	 */
	@SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount = 0;
	/**
	 * 状态位
	 */
	@SerializeField(format = "", index = 9, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journalState = 0;
	/**
	 * 当前用户是否喜欢该游记
	 */
	@SerializeField(format = "", index = 10, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isLoved = false;
	/**
	 * 是否收藏
	 */
	@SerializeField(format = "", index = 11, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasCollection = false;
	/**
	 * districtId(目的地的itemId)
	 */
	@SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	
	public DistrictNoteDetailSearchResponse() {
		super();
		super.realServiceCode = "21010701";
	}

	/**
	 * After super.clone(), the keyword list reference is replaced with what
	 * BusinessListUtil.cloneList returns. The districtNoteContent byte array is not reassigned, so
	 * it keeps whatever super.clone() put there.
	 */
	@Override
	public DistrictNoteDetailSearchResponse clone() {
		DistrictNoteDetailSearchResponse copy = null;
		try {
			copy = (DistrictNoteDetailSearchResponse) super.clone();
			copy.noteKeywordItemItemList = BusinessListUtil.cloneList(this.noteKeywordItemItemList);
		} catch (Exception e) {
			// An exception from either step lands here. If super.clone() threw, copy stays null.
			// If only cloneList threw, the partly built copy is returned with the list reference
			// it got from super.clone().
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
