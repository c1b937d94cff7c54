/*
 * Confirm handler of the play-type dialog: passes the current selectedTags list to the listener
 * when one is set, then closes the dialog.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;

class EditHeadTravelTypeDialog$4 implements View.OnClickListener {
   final EditHeadTravelTypeDialog outer;

   EditHeadTravelTypeDialog$4(EditHeadTravelTypeDialog dialog) {
      this.outer = dialog;
   }

   @Override
   public void onClick(View v) {
      if(this.outer.listener != null) {
         this.outer.listener.onTagsSelected(this.outer.selectedTags);
      }

      this.outer.dismissAllowingStateLoss();
   }
}
