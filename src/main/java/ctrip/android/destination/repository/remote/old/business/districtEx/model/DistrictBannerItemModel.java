/*
 * Holds one banner entry as four optional strings: a name, an image URL, a link URL and a
 * description. The annotations place them at serialized positions 0 to 3. The constructor starts
 * every string at "", and clone returns a field-by-field copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictBannerItemModel extends CtripBusinessBean implements Cloneable {
   /**
    * All four fields share the same annotation shape: a String server type, Dynamic type, length 0
    * and require=false. Only index differs between them.
    */
   @SerializeField(
      format = "",
      index = 0,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String name;
   @SerializeField(
      format = "",
      index = 1,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String imgUrl;
   @SerializeField(
      format = "",
      index = 2,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String linkUrl;
   @SerializeField(
      format = "",
      index = 3,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String desc;

   /**
    * Starting each string at "" means a model that is never filled reads as empty text, not null.
    * The inherited realServiceCode is set to a fixed code.
    */
   public DistrictBannerItemModel() {
      this.name = "";
      this.imgUrl = "";
      this.linkUrl = "";
      this.desc = "";
      this.realServiceCode = "22014101";
   }

   /**
    * super.clone copies all four references, and strings are immutable, so no further copying is
    * needed. If super.clone throws, the stack trace is printed and null is returned.
    */
   @Override
   public DistrictBannerItemModel clone() {
      DistrictBannerItemModel model = null;

      try {
         model = (DistrictBannerItemModel)super.clone();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return model;
   }
}
