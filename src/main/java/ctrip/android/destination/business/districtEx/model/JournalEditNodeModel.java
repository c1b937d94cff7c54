/*
 * Holds one editable journal node: position, node id and type, a nested media item, text, a date,
 * point-of-interest and district ids, and a local flag. Ten annotated fields take indexes 0 to 9,
 * while poiNodeId and relatedStatus carry no @SerializeField. clone() copies the bean through the
 * superclass, then replaces the copied media reference with the result of that item's own clone().
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class JournalEditNodeModel extends CtripBusinessBean implements Cloneable{

	public JournalEditNodeModel() {
		super.realServiceCode = "22004801";
	}
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int index = 0;
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int nodeId = 0;
	//---- 和服务端没有关系
	public int poiNodeId = 0;
	@SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int nodeType = 0;
	/**
	 * mediaElementModel is a NullableClass field that starts as an empty MediaEditItemModel, so it
	 * is non-null unless set to null later; clone() checks for that case.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "MediaEditItem", type = SerializeType.NullableClass)
	public MediaEditItemModel mediaElementModel = new MediaEditItemModel();
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String textElement = "";
	/**
	 * date is held as a String with the pattern yyyyMMdd, whose eight characters match the
	 * declared length 8.
	 */
	@SerializeField(format = "yyyyMMdd", index = 5, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String date = "";
	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiId = 0;
	@SerializeField(format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiType = 0;
	@SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	@SerializeField(format = "", index = 9, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isLocal = false;
	//---- 和服务端没有关系
	public int relatedStatus = 0;

	@Override
	public JournalEditNodeModel clone() {
		JournalEditNodeModel mClone = null;
		try {
			mClone = (JournalEditNodeModel) super.clone();
			// The null check keeps clone() from failing on a node without media. If the nested
			// clone throws instead, mClone is already assigned and is returned still sharing the
			// original's media.
			if (mediaElementModel != null) {
				mClone.mediaElementModel = mediaElementModel.clone();
			}
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return mClone;
	}
}
