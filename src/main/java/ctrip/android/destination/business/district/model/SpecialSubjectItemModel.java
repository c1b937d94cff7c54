/*
 * Holds one featured subject column: a subject id, a title, a subtitle, a cover image link and a
 * target link, serialized at indices 0 to 4. The constructor sets a code that no neighbouring
 * model shares. clone returns a copy from the inherited clone, which is enough because only an int
 * and Strings are held.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 景点专栏Model
 */
public class SpecialSubjectItemModel extends CtripBusinessBean implements Cloneable {

	public SpecialSubjectItemModel() {
		super.realServiceCode = "21000101";
	}

	/**
	 * 专题Id
	 */
	@SerializeField(index = 0, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int subjectId = 0;

	/**
	 * 标题
	 */
	@SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";

	/**
	 * 子标题
	 */
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic)
	public String subtitle = "";

	/**
	 * 封面图Url
	 */
	@SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic)
	public String coverImageUrl = "";

	/**
	 * 连接Url
	 */
	@SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic)
	public String linkUrl = "";

	@Override
	public SpecialSubjectItemModel clone() {
		SpecialSubjectItemModel sightSubject = null;
		try {
			sightSubject = (SpecialSubjectItemModel) super.clone();

		} catch (Exception e) {
			// A failed copy is logged and swallowed, which leaves sightSubject null for the
			// return.
			BusinessLogUtil.d("Exception", e);

		}
		return sightSubject;
	}

}
