/*
 * Cancel handler of the cost dialog: closes it without touching the view model or the cost text.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;

class EditHeadBaseInfo$3$2 implements View.OnClickListener {
   final EditHeadBaseInfo$3 dialog;

   EditHeadBaseInfo$3$2(EditHeadBaseInfo$3 dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      this.dialog.dismissAllowingStateLoss();
   }
}
