/*
 * Handles the date chosen for a new location. The location becomes a view model stamped with the
 * formatted date and is offered to addLocationNode. On success, a trace code for the spot type is
 * logged, the draft saved, the list scrolled to the new node and refreshed; on refusal, an info
 * dialog appears. The dateSet flag lets only the first onDateSet from this listener count.
 */
package ctrip.android.destination.view.travels.edit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.help.DateHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

class TrNoteEditFragment$3
  implements DatePickerDialog.OnDateSetListener
{
  final TrNoteEditFragment editFragment;
  final LocationItemModel locationModel;
  // The date is only handled the first time it is set.
  boolean dateSet;
  
  TrNoteEditFragment$3(TrNoteEditFragment fragment, LocationItemModel locationModel)
  {
    this.editFragment = fragment;
    this.locationModel = locationModel;
    this.dateSet = false;
  }
  
  @Override
  public void onDateSet(DatePicker picker, int year, int month, int day)
  {
    if (!this.dateSet)
    {
      ItineraryLocationViewModel model = ItineraryLocationViewModel.fromLocationItemModel(this.locationModel);
      // month arrives zero-based from DatePicker (0 is January) and is passed to
      // DateHelper.formatDate unchanged.
      model.date = DateHelper.formatDate(year, month, day);
      if (ItineraryNodeHelper.addLocationNode(TrNoteEditFragment.editViewModel.nodeList, model))
      {
        switch (SpotTypeEnum.getSpotEnumByType(model.poiType))
        {
        case SIGHT: 
          TraceUtil.logCode("c_addplace_spot");
          break;
        case HOTEL: 
          TraceUtil.logCode("c_addplace_hotel");
          break;
        case REST: 
          TraceUtil.logCode("c_addplace_restaurant");
          break;
        case SHOPPING: 
          TraceUtil.logCode("c_addplace_shopping");
          break;
        // Other spot types are still added, just without a trace code.
        default: 
          break;
        }
        this.editFragment.markDraftAndSave();
        ArrayList<ItineraryBaseNodeViewModel> nodeList = TrNoteEditFragment.editViewModel.nodeList;
        for (int index = 0; index < nodeList.size(); index++)
        {
          if (nodeList.get(index).equals(model))
          {
            TrNoteEditFragment.scrollToNode(this.editFragment, index);
            break;
          }
        }
        this.editFragment.adapter.notifyDataSetChanged();
      }
      else
      {
        // Shown when addLocationNode refuses the node; the message says it repeats the day's last
        // location and cannot be created.
        DialogHelper.showInfo(this.editFragment.getActivity(), "和当天的最后一个地点重复，不能创建");
      }
      // Set after either outcome, so a refused date is not retried by later callbacks either.
      this.dateSet = true;
    }
  }
}
