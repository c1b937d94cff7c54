/*
 * Holds one map point of interest: its id, name and type, a nested LatLngCoordModel coordinate, a
 * distance text, a URL and a resource id, at serialized indices 0 to 6. The nested coordinate is
 * the only mutable member, so clone copies it separately. That way a change to the copy's
 * coordinate does not reach the original.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictMapPoiInfoModel extends CtripBusinessBean implements Cloneable {
   @SerializeField(
      format = "",
      index = 0,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int globalPoiId;
   @SerializeField(
      format = "",
      index = 1,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String name;
   @SerializeField(
      format = "",
      index = 2,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int poiType;
   /**
    * This field is declared NullableClass, unlike the flat Default and Dynamic fields. clone
    * checks it for null, so code that reads it should allow null even though the constructor
    * creates an instance.
    */
   @SerializeField(
      format = "",
      index = 3,
      length = 0,
      require = false,
      serverType = "LatLngCoord",
      type = SerializeType.NullableClass
   )
   public LatLngCoordModel gdCoordModel;
   @SerializeField(
      format = "",
      index = 4,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String distanceDesc;
   @SerializeField(
      format = "",
      index = 5,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String url;
   @SerializeField(
      format = "",
      index = 6,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int resourceId;

   /**
    * gdCoordModel starts as a new empty LatLngCoordModel rather than null. Callers reading a fresh
    * model can therefore reach the coordinate without a null check.
    */
   public DistrictMapPoiInfoModel() {
      this.globalPoiId = 0;
      this.name = "";
      this.poiType = 0;
      this.gdCoordModel = new LatLngCoordModel();
      this.distanceDesc = "";
      this.url = "";
      this.resourceId = 0;
      this.realServiceCode = "22013901";
   }

   /**
    * super.clone would leave both models pointing at one coordinate object. The nested clone
    * replaces that shared reference. The null check skips the copy when the coordinate was
    * cleared. If super.clone throws, the trace is printed and null is returned.
    */
   @Override
   public DistrictMapPoiInfoModel clone() {
      DistrictMapPoiInfoModel model = null;

      try {
         model = (DistrictMapPoiInfoModel)super.clone();
         if (this.gdCoordModel != null) {
            model.gdCoordModel = this.gdCoordModel.clone();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return model;
   }
}
