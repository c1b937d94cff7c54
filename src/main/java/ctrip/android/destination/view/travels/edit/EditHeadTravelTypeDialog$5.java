/*
 * Cancel handler of the play-type dialog: closes it and reports nothing, so the header keeps its
 * previous tags.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;

class EditHeadTravelTypeDialog$5 implements View.OnClickListener {
   final EditHeadTravelTypeDialog outer;

   EditHeadTravelTypeDialog$5(EditHeadTravelTypeDialog dialog) {
      this.outer = dialog;
   }

   @Override
   public void onClick(View v) {
      this.outer.dismissAllowingStateLoss();
   }
}
