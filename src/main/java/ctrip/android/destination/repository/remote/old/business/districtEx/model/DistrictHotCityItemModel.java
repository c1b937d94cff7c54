/*
 * Models one hot-city entry: the district's id, name and English name, its parent district's id
 * and name, and an isOversea flag. The six fields are declared at serialized indices 0 to 5. The
 * constructor gives each field a zero, empty or false value. clone copies them all.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictHotCityItemModel extends CtripBusinessBean implements Cloneable {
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
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String districtEName;
   /**
    * parentId and parentName repeat the id-plus-name pairing used for the district itself, at
    * indices 3 and 4.
    */
   @SerializeField(
      format = "",
      index = 3,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int parentId;
   @SerializeField(
      format = "",
      index = 4,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String parentName;
   /**
    * isOversea is the only Boolean field. It is declared with length 1, where the Int32 fields use
    * 10.
    */
   @SerializeField(
      format = "",
      index = 5,
      length = 1,
      require = false,
      serverType = "Boolean",
      type = SerializeType.Default
   )
   public boolean isOversea;

   /**
    * Besides the empty and zero defaults, isOversea starts false, so an entry whose flag is never
    * filled counts as not oversea. realServiceCode is set to a fixed code.
    */
   public DistrictHotCityItemModel() {
      this.districtId = 0;
      this.districtName = "";
      this.districtEName = "";
      this.parentId = 0;
      this.parentName = "";
      this.isOversea = false;
      this.realServiceCode = "22007901";
   }

   /**
    * All fields are primitives or strings, so the plain super.clone result needs no extra copying.
    * Failure prints the trace and yields null.
    */
   @Override
   public DistrictHotCityItemModel clone() {
      DistrictHotCityItemModel model = null;

      try {
         model = (DistrictHotCityItemModel)super.clone();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return model;
   }
}
