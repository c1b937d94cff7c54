/*
 * Groups a moreUrl string with a list of DistrictNewPlayInfoModel items, at serialized indices 0
 * and 1. The constructor starts with "" and an empty list. clone gives the copy its own list value
 * in place of the reference copied from the original.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class DistrictNewPlayModelModel extends CtripBusinessBean implements Cloneable {
   @SerializeField(
      format = "",
      index = 0,
      length = 0,
      require = false,
      serverType = "String",
      type = SerializeType.Dynamic
   )
   public String moreUrl;
   /**
    * The List type with server type DistrictNewPlayInfo maps each element to
    * DistrictNewPlayInfoModel.
    */
   @SerializeField(
      format = "",
      index = 1,
      length = 0,
      require = false,
      serverType = "DistrictNewPlayInfo",
      type = SerializeType.List
   )
   public ArrayList<DistrictNewPlayInfoModel> districtNewPlayInfosList;

   /**
    * The list starts empty, not null, so callers can iterate or add items on a fresh model
    * straight away.
    */
   public DistrictNewPlayModelModel() {
      this.moreUrl = "";
      this.districtNewPlayInfosList = new ArrayList<>();
      this.realServiceCode = "22014101";
   }

   /**
    * super.clone alone would leave both models holding the same ArrayList. The copy instead
    * receives the list returned by BusinessListUtil.cloneList. If an exception occurs, the trace
    * is printed, and the result is null when super.clone failed.
    */
   @Override
   public DistrictNewPlayModelModel clone() {
      DistrictNewPlayModelModel model = null;

      try {
         model = (DistrictNewPlayModelModel)super.clone();
         model.districtNewPlayInfosList = BusinessListUtil.cloneList(this.districtNewPlayInfosList);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return model;
   }
}
