/*
 * Describes one point of interest with fifteen fields at serialized indices 0 to 14. They hold its
 * type, its names (name, eName, localName), three Int64 ids, a comment score and count, a price
 * text, a cover image, a label, booking and discount flags, and a star level. The constructor sets
 * each field to an empty or zero value. clone returns a shallow copy, which is complete because
 * every field is a primitive or a string.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictPoiModel extends CtripBusinessBean implements Cloneable {
   @SerializeField(
      format = "",
      index = 0,
      length = 4,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int poiType;
   @SerializeField(
      format = "",
      index = 1,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String name;
   /**
    * globalPoiId, resourceId and districtId are Java long fields with server type Int64 and type
    * Int20. DistrictMapPoiInfoModel stores globalPoiId and resourceId as int, so converting
    * between the two models can narrow a value.
    */
   @SerializeField(
      format = "",
      index = 2,
      length = 0,
      require = false,
      serverType = "Int64",
      type = SerializeType.Int20
   )
   public long globalPoiId;
   @SerializeField(
      format = "",
      index = 3,
      length = 0,
      require = false,
      serverType = "Int64",
      type = SerializeType.Int20
   )
   public long resourceId;
   /**
    * commentScore is a decimal kept as a String. Its annotation is the only one here with a
    * non-empty format, #0.0, and a length of 8.
    */
   @SerializeField(
      format = "#0.0",
      index = 4,
      length = 8,
      require = false,
      serverType = "Decimal",
      type = SerializeType.Decimal
   )
   public String commentScore;
   /**
    * showPrice is free text, not a number, so any currency or formatting it carries stays as
    * received.
    */
   @SerializeField(
      format = "",
      index = 5,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String showPrice;
   @SerializeField(
      format = "",
      index = 6,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int commentCount;
   @SerializeField(
      format = "",
      index = 7,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String coverImgUrl;
   @SerializeField(
      format = "",
      index = 8,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String eName;
   /**
    * shiMeiLinLabel is a plain Dynamic string like the other text fields.
    */
   @SerializeField(
      format = "",
      index = 9,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String shiMeiLinLabel;
   @SerializeField(
      format = "",
      index = 10,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String localName;
   /**
    * canBook and hasDiscount are the two Boolean fields, each with length 1. Both default to
    * false.
    */
   @SerializeField(
      format = "",
      index = 11,
      length = 1,
      require = false,
      serverType = "Boolean",
      type = SerializeType.Default
   )
   public boolean canBook;
   @SerializeField(
      format = "",
      index = 12,
      length = 1,
      require = false,
      serverType = "Boolean",
      type = SerializeType.Default
   )
   public boolean hasDiscount;
   /**
    * starLevel is text rather than a number, and it starts as "".
    */
   @SerializeField(
      format = "",
      index = 13,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String starLevel;
   @SerializeField(
      format = "",
      index = 14,
      length = 0,
      require = false,
      serverType = "Int64",
      type = SerializeType.Int20
   )
   public long districtId;

   /**
    * The long fields are set with 0L and the strings with "", so a model that is never filled has
    * no nulls. realServiceCode is set to a fixed code.
    */
   public DistrictPoiModel() {
      this.poiType = 0;
      this.name = "";
      this.globalPoiId = 0L;
      this.resourceId = 0L;
      this.commentScore = "";
      this.showPrice = "";
      this.commentCount = 0;
      this.coverImgUrl = "";
      this.eName = "";
      this.shiMeiLinLabel = "";
      this.localName = "";
      this.canBook = false;
      this.hasDiscount = false;
      this.starLevel = "";
      this.districtId = 0L;
      this.realServiceCode = "22014101";
   }

   /**
    * No field is a mutable object, so super.clone alone produces an independent copy. If it
    * throws, the trace is printed and null is returned.
    */
   @Override
   public DistrictPoiModel clone() {
      DistrictPoiModel model = null;

      try {
         model = (DistrictPoiModel)super.clone();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return model;
   }
}
