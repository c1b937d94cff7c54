/*
 * Toggles a play-type row on tap. It flips the row's checkbox through its view holder and keeps
 * the dialog's selectedTags in step, adding the tag when the row was unchecked and removing it
 * when it was checked.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.android.destination.view.util.TraceUtil;

class EditHeadTravelTypeDialog$2 implements AdapterView.OnItemClickListener {
   final EditHeadTravelTypeDialog outer;

   EditHeadTravelTypeDialog$2(EditHeadTravelTypeDialog dialog) {
      this.outer = dialog;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      TraceUtil.logCode("c_select");
      TravelTypeViewHolder holder = (TravelTypeViewHolder)view.getTag();
      // The state is read before the flip, so isChecked means the row was checked before this tap.
      boolean isChecked = holder.checkBox.isChecked();
      if(isChecked) {
         holder.setUnchecked();
      } else {
         holder.setChecked();
      }

      JournalTagModel model = this.outer.tagList.get(position);
      // The contains checks keep selectedTags free of duplicates, even if a row's checkbox and the
      // list disagree.
      if(!this.outer.selectedTags.contains(model) && !isChecked) {
         this.outer.selectedTags.add(model);
      } else if(this.outer.selectedTags.contains(model) && isChecked) {
         this.outer.selectedTags.remove(model);
      }

   }
}
