/*
 * Single-choice handler of the companion dialog: a row tap reports the item at that position in
 * items to the listener, if one is set, and closes the dialog at once.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.view.util.TraceUtil;

class EditHeadTravelWithDialog$2 implements AdapterView.OnItemClickListener {
   final EditHeadTravelWithDialog outer;

   EditHeadTravelWithDialog$2(EditHeadTravelWithDialog dialog) {
      this.outer = dialog;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      TraceUtil.logCode("c_select");
      if(this.outer.listener != null) {
         // Relies on the list rows following the order of items.
         this.outer.listener.onTravelWithSelected(this.outer.items.get(position));
      }

      this.outer.dismissAllowingStateLoss();
   }
}
