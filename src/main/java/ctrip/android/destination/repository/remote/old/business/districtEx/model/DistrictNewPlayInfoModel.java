/*
 * Describes one play or tour item with twelve fields at indices 0 to 11. They hold a top
 * description, cover image URL, title, person and comment counts, a tour point text with its
 * count, tags, a price description, a video flag, a related count and a URL. The constructor sets
 * each string to "", each count to 0 and the flag to false. clone returns a shallow copy, which is
 * complete because no field is a mutable object.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictNewPlayInfoModel extends CtripBusinessBean implements Cloneable {
   /**
    * topDesc, coverImageUrl and title open the serialized order at indices 0 to 2. Each is a
    * Dynamic string with length 0.
    */
   @SerializeField(
      format = "",
      index = 0,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String topDesc;
   @SerializeField(
      format = "",
      index = 1,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String coverImageUrl;
   @SerializeField(
      format = "",
      index = 2,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String title;
   /**
    * personCount and commentCount are Int32 values with length 10. They default to 0, so an item
    * with no counts filled reads as zero, not as missing.
    */
   @SerializeField(
      format = "",
      index = 3,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int personCount;
   @SerializeField(
      format = "",
      index = 4,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int commentCount;
   /**
    * tourPoint is text and tourPointCount at index 6 is its separate numeric count. The model does
    * not tie the two together, so they are set independently.
    */
   @SerializeField(
      format = "",
      index = 5,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String tourPoint;
   @SerializeField(
      format = "",
      index = 6,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int tourPointCount;
   /**
    * tags is a single string field, not a list. All tags for the item travel together in one
    * value.
    */
   @SerializeField(
      format = "",
      index = 7,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String tags;
   @SerializeField(
      format = "",
      index = 8,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String priceDesc;
   /**
    * haveVideo is the only Boolean in this model. It has length 1 and defaults to false.
    */
   @SerializeField(
      format = "",
      index = 9,
      length = 1,
      require = false,
      serverType = "Boolean",
      type = SerializeType.Default
   )
   public boolean haveVideo;
   @SerializeField(
      format = "",
      index = 10,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int relatedCount;
   @SerializeField(
      format = "",
      index = 11,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String url;

   /**
    * Every field gets an explicit starting value, and realServiceCode is set to a fixed code.
    */
   public DistrictNewPlayInfoModel() {
      this.topDesc = "";
      this.coverImageUrl = "";
      this.title = "";
      this.personCount = 0;
      this.commentCount = 0;
      this.tourPoint = "";
      this.tourPointCount = 0;
      this.tags = "";
      this.priceDesc = "";
      this.haveVideo = false;
      this.relatedCount = 0;
      this.url = "";
      this.realServiceCode = "22014101";
   }

   /**
    * Primitives and immutable strings make the super.clone copy independent of the original. On an
    * exception the trace is printed and null is returned.
    */
   @Override
   public DistrictNewPlayInfoModel clone() {
      DistrictNewPlayInfoModel model = null;

      try {
         model = (DistrictNewPlayInfoModel)super.clone();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return model;
   }
}
