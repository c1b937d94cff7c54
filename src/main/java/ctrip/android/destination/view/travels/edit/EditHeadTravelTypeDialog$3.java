/*
 * Receives the tag-list search result for the play-type dialog. On success it stores the returned
 * tags, marks as selected each tag whose name matches a previously chosen name (ignoring case),
 * installs the adapter and hides the loading view. On failure it shows the error for that request
 * id.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.business.districtEx.DistrictTagListSearchResponse;
import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

class EditHeadTravelTypeDialog$3 implements ResponseCallback {
   final EditHeadTravelTypeDialog outer;

   EditHeadTravelTypeDialog$3(EditHeadTravelTypeDialog dialog) {
      this.outer = dialog;
   }

   @Override
   public void onSuccess(Object response) {
      this.onTagsLoaded((DistrictTagListSearchResponse)response);
   }

   public void onTagsLoaded(DistrictTagListSearchResponse response) {
      // A null response leaves the loading view showing.
      if(response != null) {
         this.outer.tagList = response.journalTagList;
         if(this.outer.getArguments() != null && this.outer.getArguments().containsKey("KEY_VALUE")) {
            ArrayList<String> selected = (ArrayList<String>)this.outer.getArguments().getSerializable("KEY_VALUE");

            // Each saved name adds at most one tag, the first match, because of the break; a name
            // with no match is skipped.
            for(String select : selected) {
               for(JournalTagModel model : this.outer.tagList) {
                  if(model.tagName.equalsIgnoreCase(select)) {
                     this.outer.selectedTags.add(model);
                     break;
                  }
               }
            }
         }

         // The adapter is created only once tagList and selectedTags are in place.
         this.outer.listView.setAdapter(new TravelTypeAdapter(this.outer));
         this.outer.loadingView.hideLoading();
      }

   }

   @Override
   public void onFail(int requestId, ResponseModel error) {
      this.outer.loadingView.showErrorCode(requestId);
   }
}
