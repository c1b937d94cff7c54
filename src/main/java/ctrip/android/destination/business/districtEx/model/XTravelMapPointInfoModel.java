/*
 * Bean for one map point: a numeric type, an id, a name, and three coordinate models, one per map
 * coordinate system. The coordinate models sit at serialized indices 3 to 5 and use the
 * NullableClass type. clone deep-copies them so that a copy and its original never share
 * coordinate objects.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class XTravelMapPointInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pointType = 0;
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int id = 0;
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String name = "";
	/**
	 * The three coordinate fields start as fresh objects, but they can later hold null. That is
	 * why clone checks each one before copying it.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
	public LatLngCoordModel baiDuCoordModel = new LatLngCoordModel();
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
	public LatLngCoordModel gaoDeCoordModel = new LatLngCoordModel();
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
	public LatLngCoordModel googleCoordModel = new LatLngCoordModel();

	public XTravelMapPointInfoModel() {
		super.realServiceCode = "22021801";
	}

	@Override
	public XTravelMapPointInfoModel clone() {
		XTravelMapPointInfoModel model = null;
		try {
			// super.clone copies only references, so each non-null coordinate model is then
			// replaced by its own clone. Editing a copy's coordinates therefore leaves the
			// original's untouched.
			model = (XTravelMapPointInfoModel) super.clone();
			if (this.baiDuCoordModel != null) {
				model.baiDuCoordModel = this.baiDuCoordModel.clone();
			}
			if (this.gaoDeCoordModel != null) {
				model.gaoDeCoordModel = this.gaoDeCoordModel.clone();
			}
			if (this.googleCoordModel != null) {
				model.googleCoordModel = this.googleCoordModel.clone();
			}
		} catch (Exception e) {
			// If any step throws, the trace is printed and whatever was built so far is returned.
			// That is null if Object.clone failed, or a copy whose remaining coordinate fields
			// still point at the original's objects if a later clone failed.
			e.printStackTrace();
		}
		return model;
	}

}
