/*
 * Handles the tags confirmed in the play-type dialog by writing them into the header and the view
 * model. Tag names are joined with single spaces, so tags named a, b and c become "a b c", which
 * becomes both the displayed text and journalTag.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.android.destination.view.travels.service.ItineraryService;

import java.util.ArrayList;

class EditHeadBaseInfo$2 implements TagListCallback {
   final EditHeadBaseInfo outer;

   EditHeadBaseInfo$2(EditHeadBaseInfo info) {
      this.outer = info;
   }

   @Override
   public void onTagsSelected(ArrayList<JournalTagModel> tags) {
      // An empty selection clears the text and journalTag but, unlike the other branch, does not
      // refresh the itinerary stats.
      if(tags.isEmpty()) {
         this.outer.playTypeView.setText("");
         this.outer.viewModel.tagList = tags;
         this.outer.viewModel.journalTag = "";
      } else {
         StringBuffer buffer = new StringBuffer();

         for(int i = 0; i < tags.size(); ++i) {
            String tagName = tags.get(i).tagName;
            // The last name gets no trailing space, so the joined string never ends with one.
            if(i == tags.size() - 1) {
               buffer.append(tagName);
            } else {
               buffer.append(tagName + " ");
            }
         }

         this.outer.playTypeView.setText(buffer.toString());
         this.outer.viewModel.tagList = tags;
         this.outer.viewModel.journalTag = buffer.toString();
         ItineraryService.refreshItineraryStats(this.outer.viewModel);
      }

   }
}
