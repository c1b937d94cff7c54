/*
 * Receives the companion picked in the travel-with dialog. It shows the name in the header's
 * companion text view, stores it in the view model's travelFriend, then refreshes the itinerary
 * stats.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.view.travels.service.ItineraryService;

class EditHeadBaseInfo$1 implements TravelWithCallback {
   final EditHeadBaseInfo outer;

   EditHeadBaseInfo$1(EditHeadBaseInfo info) {
      this.outer = info;
   }

   @Override
   public void onTravelWithSelected(EditHeadTravelWithDialog.TravelWith select) {
      this.outer.withFriendView.setText(select.name);
      this.outer.viewModel.travelFriend = select.name;
      ItineraryService.refreshItineraryStats(this.outer.viewModel);
   }
}
