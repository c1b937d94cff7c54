/*
 * Holds an icon URL and a label image URL for each of five categories: sight, restaurant, shop,
 * entertainment and hotel. That gives ten Dynamic string fields at serialized indices 0 to 9. Each
 * category takes two consecutive indices, icon first and label second. The constructor sets every
 * URL to "", and clone returns a copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictPoiIconUrlModel extends CtripBusinessBean implements Cloneable {
   /**
    * sightIconUrl and sightLabelImageUrl take indices 0 and 1, opening the icon-then-label pattern
    * that the other categories repeat.
    */
   @SerializeField(
      format = "",
      index = 0,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String sightIconUrl;
   @SerializeField(
      format = "",
      index = 1,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String sightLabelImageUrl;
   /**
    * The restaurant pair sits at indices 2 and 3.
    */
   @SerializeField(
      format = "",
      index = 2,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String restaurantIconUrl;
   @SerializeField(
      format = "",
      index = 3,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String restaurantLabelImageUrl;
   /**
    * The shop pair sits at indices 4 and 5.
    */
   @SerializeField(
      format = "",
      index = 4,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String shopIconUrl;
   @SerializeField(
      format = "",
      index = 5,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String shopLabelImageUrl;
   /**
    * The entertainment pair sits at indices 6 and 7.
    */
   @SerializeField(
      format = "",
      index = 6,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String entertainmentIconUrl;
   @SerializeField(
      format = "",
      index = 7,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String entertainmentLabelImageUrl;
   /**
    * The hotel pair closes the list at indices 8 and 9. DistrictPoiCountV64Model has no hotel
    * count, so this model covers one more category than that one.
    */
   @SerializeField(
      format = "",
      index = 8,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String hotelIconUrl;
   @SerializeField(
      format = "",
      index = 9,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String hotelLabelImageUrl;

   /**
    * All ten URLs start as "", so a missing icon reads as empty text, not null. Callers therefore
    * test for emptiness rather than null on a fresh model. realServiceCode is set to a fixed code.
    */
   public DistrictPoiIconUrlModel() {
      this.sightIconUrl = "";
      this.sightLabelImageUrl = "";
      this.restaurantIconUrl = "";
      this.restaurantLabelImageUrl = "";
      this.shopIconUrl = "";
      this.shopLabelImageUrl = "";
      this.entertainmentIconUrl = "";
      this.entertainmentLabelImageUrl = "";
      this.hotelIconUrl = "";
      this.hotelLabelImageUrl = "";
      this.realServiceCode = "22014101";
   }

   /**
    * Strings are immutable, so the super.clone copy needs no further work. If it throws, the trace
    * is printed and null is returned.
    */
   @Override
   public DistrictPoiIconUrlModel clone() {
      DistrictPoiIconUrlModel model = null;

      try {
         model = (DistrictPoiIconUrlModel)super.clone();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return model;
   }
}
