/*
 * Describes a map point: a type, an id, a name and three coordinate models, each serialized as a
 * nullable LatLngCoord at indexes 3 to 5. The constructor gives each coordinate its own
 * LatLngCoordModel, so none starts out null. clone copies each coordinate that is not null through
 * its own clone, so the copy and the original share no coordinate objects.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class XTravelMapPointInfoModel extends CtripBusinessBean implements
		Cloneable{
	/**
	 * 对象类型
	*/
	@SerializeField(format="", index=0, require=false, type=SerializeType.Default, length = 10, serverType = "Int32")
	public int pointType;
	@SerializeField(format="", index=1, require=false, type=SerializeType.Default, length = 10, serverType = "Int32")
	public int id;
	@SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String name;
	/**
	 * Unlike the primitive fields, the coordinates are NullableClass entries, which is why clone
	 * tests each one for null before copying it.
	 */
	@SerializeField(format="", index=3, length=0, require=false, serverType="LatLngCoord", type=SerializeType.NullableClass)
	public LatLngCoordModel baiDuCoordModel;
	@SerializeField(format="", index=4, length=0, require=false, serverType="LatLngCoord", type=SerializeType.NullableClass)
	public LatLngCoordModel gaoDeCoordModel;
	@SerializeField(format="", index=5, length=0, require=false, serverType="LatLngCoord", type=SerializeType.NullableClass)
	public LatLngCoordModel googleCoordModel;

	public XTravelMapPointInfoModel(){
		super();
		this.pointType = 0;
		this.id = 0;
		this.name = "";
		this.baiDuCoordModel = new LatLngCoordModel();
		this.gaoDeCoordModel = new LatLngCoordModel();
		this.googleCoordModel = new LatLngCoordModel();
		realServiceCode = "22021801";
	}
	
	@Override
	public XTravelMapPointInfoModel clone() {
		XTravelMapPointInfoModel o = null;
		try {
			o = (XTravelMapPointInfoModel) super.clone();
			// A coordinate set to null after construction stays null in the copy rather than
			// causing an exception.
			if(this.baiDuCoordModel!=null){
				o.baiDuCoordModel = this.baiDuCoordModel.clone();
			}
			if(this.gaoDeCoordModel!=null){
				o.gaoDeCoordModel = this.gaoDeCoordModel.clone();
			}
			if(this.googleCoordModel!=null){
				o.googleCoordModel = this.googleCoordModel.clone();
			}
		} catch (Exception e) {
			// Any failure, including one from a coordinate clone, is only printed, and the method
			// then returns null or a partly deep copy.
			e.printStackTrace();
		}
		return o;
	}
}
