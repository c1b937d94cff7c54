/*
 * Describes one district data record with five Int32 fields and one string: district id, district
 * name, map city id, version, type and dataFor, at serialized indices 0 to 5. The constructor sets
 * every number to 0 and the name to "". clone returns a copy that shares nothing mutable with the
 * original.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictDataSyncModelModel extends CtripBusinessBean implements Cloneable {
   /**
    * Each Int32 field is declared with length 10 and type Default, while the single String field
    * uses Dynamic with length 0. The indices 0 to 5 follow declaration order with no gaps.
    */
   @SerializeField(
      format = "",
      index = 0,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int districtId;
   @SerializeField(
      format = "",
      index = 1,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String districtName;
   @SerializeField(
      format = "",
      index = 2,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int mapCityId;
   @SerializeField(
      format = "",
      index = 3,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int version;
   @SerializeField(
      format = "",
      index = 4,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int type;
   @SerializeField(
      format = "",
      index = 5,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int dataFor;

   /**
    * Primitive ints would already default to 0. The explicit zeros keep every starting value in
    * one place, next to the "" name and the fixed realServiceCode.
    */
   public DistrictDataSyncModelModel() {
      this.districtId = 0;
      this.districtName = "";
      this.mapCityId = 0;
      this.version = 0;
      this.type = 0;
      this.dataFor = 0;
      this.realServiceCode = "22009901";
   }

   /**
    * Every field is a primitive or an immutable String, so the shallow copy from super.clone is
    * already independent of the original. On an exception the trace is printed and null is
    * returned.
    */
   @Override
   public DistrictDataSyncModelModel clone() {
      DistrictDataSyncModelModel model = null;

      try {
         model = (DistrictDataSyncModelModel)super.clone();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return model;
   }
}
