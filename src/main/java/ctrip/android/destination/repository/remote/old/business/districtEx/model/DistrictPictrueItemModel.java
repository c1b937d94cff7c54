/*
 * Describes one picture: a numeric id, a picture URL, a tiny picture URL, a description, an fpath
 * string and a nested CommentExtraCatagroyInfoModel, at indices 0 to 5. The field names keep the
 * spellings Pictrue and Catagroy, which must match when code refers to them. The nested model is
 * the only mutable member, so clone copies it separately from the flat fields.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictPictrueItemModel extends CtripBusinessBean implements Cloneable {
   @SerializeField(
      format = "",
      index = 0,
      length = 10,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default
   )
   public int pictureId;
   @SerializeField(
      format = "",
      index = 1,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String pictrueUrl;
   @SerializeField(
      format = "",
      index = 2,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String tinyPictrueUrl;
   /**
    * pictrueDesc at index 3 and fpath at index 4 are plain Dynamic strings with length 0, like the
    * two URLs before them.
    */
   @SerializeField(
      format = "",
      index = 3,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String pictrueDesc;
   @SerializeField(
      format = "",
      index = 4,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String fpath;
   /**
    * This field is declared NullableClass with server type CommentExtraCatagroyInfo. clone guards
    * it against null, so readers should allow it to be null after being reassigned.
    */
   @SerializeField(
      format = "",
      index = 5,
      length = 0,
      require = false,
      serverType = "CommentExtraCatagroyInfo",
      type = SerializeType.NullableClass
   )
   public CommentExtraCatagroyInfoModel pictureCatagroyInfoModel;

   /**
    * The nested model starts as a new empty instance rather than null, while the strings start at
    * "". realServiceCode is set to a fixed code.
    */
   public DistrictPictrueItemModel() {
      this.pictureId = 0;
      this.pictrueUrl = "";
      this.tinyPictrueUrl = "";
      this.pictrueDesc = "";
      this.fpath = "";
      this.pictureCatagroyInfoModel = new CommentExtraCatagroyInfoModel();
      this.realServiceCode = "22008701";
   }

   /**
    * Without the nested clone, the copy and the original would share one category object, and a
    * change through either would show in both. If super.clone throws, the trace is printed and
    * null is returned.
    */
   @Override
   public DistrictPictrueItemModel clone() {
      DistrictPictrueItemModel model = null;

      try {
         model = (DistrictPictrueItemModel)super.clone();
         if (this.pictureCatagroyInfoModel != null) {
            model.pictureCatagroyInfoModel = this.pictureCatagroyInfoModel.clone();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return model;
   }
}
