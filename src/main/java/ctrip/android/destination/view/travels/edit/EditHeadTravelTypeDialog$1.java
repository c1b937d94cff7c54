/*
 * Retry handler for the loading view in the play-type dialog: a tap reissues the tag request
 * through loadTags.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;

class EditHeadTravelTypeDialog$1 implements View.OnClickListener {
   final EditHeadTravelTypeDialog outer;

   EditHeadTravelTypeDialog$1(EditHeadTravelTypeDialog dialog) {
      this.outer = dialog;
   }

   @Override
   public void onClick(View v) {
      this.outer.loadTags();
   }
}
