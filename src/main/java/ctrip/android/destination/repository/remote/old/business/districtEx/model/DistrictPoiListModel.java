/*
 * Groups a POI type, a moreUrl and a list of DistrictPoiModel items, at serialized indices 0 to 2.
 * The constructor starts the list empty. clone gives the copy its own list value from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class DistrictPoiListModel extends CtripBusinessBean implements Cloneable {
   /**
    * poiType is declared with length 4, the same as in DistrictPoiModel, while the other Int32
    * fields in these models use 10.
    */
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
   public String moreUrl;
   /**
    * The server type DistrictPoi maps each list element to DistrictPoiModel.
    */
   @SerializeField(
      format = "",
      index = 2,
      length = 0,
      require = false,
      serverType = "DistrictPoi",
      type = SerializeType.List
   )
   public ArrayList<DistrictPoiModel> itemList;

   /**
    * An empty list instead of null lets callers iterate a fresh model directly.
    */
   public DistrictPoiListModel() {
      this.poiType = 0;
      this.moreUrl = "";
      this.itemList = new ArrayList<>();
      this.realServiceCode = "22014101";
   }

   /**
    * The list reference copied by super.clone is replaced with the list returned by
    * BusinessListUtil.cloneList. The other two fields are a primitive and a string and need no
    * copying. Exceptions print the trace, and the result is null if super.clone failed.
    */
   @Override
   public DistrictPoiListModel clone() {
      DistrictPoiListModel model = null;

      try {
         model = (DistrictPoiListModel)super.clone();
         model.itemList = BusinessListUtil.cloneList(this.itemList);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return model;
   }
}
