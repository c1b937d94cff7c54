/*
 * Holds four Int32 counts for sights, restaurants, shops and entertainment, at serialized indices
 * 0 to 3. The constructor sets each count to 0, and clone returns a plain copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictPoiCountV64Model extends CtripBusinessBean implements Cloneable {
   /**
    * The four count fields differ only in index. Each is Int32 with length 10, type Default and
    * require=false.
    */
   @SerializeField(
      format = "",
      index = 0,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int sightCount;
   @SerializeField(
      format = "",
      index = 1,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int restaurantCount;
   @SerializeField(
      format = "",
      index = 2,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int shopCount;
   @SerializeField(
      format = "",
      index = 3,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int entertainmentCount;

   /**
    * Explicit zeros mean a model whose counts are never filled reports 0 for each category.
    * realServiceCode is set to a fixed code.
    */
   public DistrictPoiCountV64Model() {
      this.sightCount = 0;
      this.restaurantCount = 0;
      this.shopCount = 0;
      this.entertainmentCount = 0;
      this.realServiceCode = "22014101";
   }

   /**
    * With only int fields, the shallow super.clone result already shares nothing with the
    * original. On failure the trace is printed and null is returned.
    */
   @Override
   public DistrictPoiCountV64Model clone() {
      DistrictPoiCountV64Model model = null;

      try {
         model = (DistrictPoiCountV64Model)super.clone();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return model;
   }
}
