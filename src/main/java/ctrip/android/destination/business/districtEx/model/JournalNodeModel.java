/*
 * Holds one journal node: index, node id and type, a media item, text, a date and a location, in
 * serialized index order 0 to 6. clone() copies the bean through the superclass, then replaces
 * each non-null nested model with its own clone, media first and location second.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class JournalNodeModel extends CtripBusinessBean implements Cloneable{

	public JournalNodeModel() {
		super.realServiceCode = "22003901";
	}
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int index = 0;
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int nodeId = 0;
	@SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int nodeType = 0;
	/**
	 * Both nested models are NullableClass fields that start as empty instances, so they stay
	 * non-null until set otherwise; the null checks in clone() cover the null case.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "MediaItem", type = SerializeType.NullableClass)
	public MediaItemModel mediaElementModel = new MediaItemModel();
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String textElement = "";
	@SerializeField(format = "yyyyMMdd", index = 5, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String date = "";
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "LocationItem", type = SerializeType.NullableClass)
	public LocationItemModel locationElementModel = new LocationItemModel();

	@Override
	public JournalNodeModel clone() {
		JournalNodeModel mClone = null;
		try {
			mClone = (JournalNodeModel) super.clone();
			if (mediaElementModel != null) {
				mClone.mediaElementModel = mediaElementModel.clone();
			}
			// If the media clone throws, this step is skipped and the already assigned mClone is
			// still returned, with its location reference copied from the original.
			if (locationElementModel != null) {
				mClone.locationElementModel = locationElementModel.clone();
			}
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return mClone;
	}
}
