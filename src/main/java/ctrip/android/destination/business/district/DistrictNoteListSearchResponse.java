/*
 * Holds one page of note results: districtNoteCount, the districtNoteItemList of
 * DistrictNoteItemModel entries, a flag and an extension string. districtNoteCount is a separate
 * field and is not derived from the list's size here. realServiceCode equals the one
 * DistrictNoteListSearchRequest sets.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.DistrictNoteItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 游记列表
 */
public class DistrictNoteListSearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 游记数量
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtNoteCount = 0;
	/**
	 * 游记列表
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictNoteItem", type = SerializeType.List)
	public ArrayList<DistrictNoteItemModel> districtNoteItemList = new ArrayList<DistrictNoteItemModel>();
	/**
	 * 状态位
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	/**
	 * 扩展
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	public DistrictNoteListSearchResponse() {
		super();
		super.realServiceCode = "21000901";
	}

	/**
	 * Reassigns the list from BusinessListUtil.cloneList after super.clone(). If that call throws,
	 * the copy is still returned, holding the list reference it got from super.clone().
	 */
	@Override
	public DistrictNoteListSearchResponse clone() {
		DistrictNoteListSearchResponse copy = null;
		try {
			copy = (DistrictNoteListSearchResponse) super.clone();
			copy.districtNoteItemList = BusinessListUtil.cloneList(this.districtNoteItemList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
