/*
 * Handles the reply to a journal detail request. A non-null response replaces the shared static
 * editViewModel. The header, title and list are then refreshed from that model, and the localId
 * captured at construction is stored on it. The result code is never consulted, and a null
 * response leaves everything unchanged.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.view.travels.model.ItineraryEditViewModel;

class TrNoteEditFragment$13
  implements ProcessCallback
{
  final TrNoteEditFragment editFragment;
  final String localId;
  
  TrNoteEditFragment$13(TrNoteEditFragment fragment, String localId)
  {
    this.editFragment = fragment;
    this.localId = localId;
  }
  
  @Override
  public void onProcessFinish(int code, Object result)
  {
    // The cast assumes the result is a DistrictJournalDetailSearchResponse; a result of any other
    // type throws ClassCastException.
    handleResponse(code, (DistrictJournalDetailSearchResponse)result);
  }
  
  public void handleResponse(int code, DistrictJournalDetailSearchResponse response)
  {
    if (response != null)
    {
      TrNoteEditFragment.editViewModel = ItineraryEditViewModel.fromDistrictJournalDetailSearchResponse(response);
      this.editFragment.headInfo.setData(TrNoteEditFragment.editViewModel, this.editFragment.getActivity());
      this.editFragment.titleText.setText(TrNoteEditFragment.editViewModel.title);
      this.editFragment.titleText.setFocusable(true);
      TrNoteEditFragment.editViewModel.localId = this.localId;
      // If there are nodes, only the adapter is refreshed; an empty itinerary shows the cover
      // image instead.
      if (TrNoteEditFragment.editViewModel.nodeList.size() > 0) {
        this.editFragment.adapter.notifyDataSetChanged();
      } else {
        this.editFragment.showCoverImage();
      }
      this.editFragment.addEmptyFooter();
    }
  }
}
