/*
 * Builds the fixed companion list for one dialog: an ArrayList holding one TravelWith per goWith
 * id from 1 to 6, in id order, each labelled through getWithWhoName and tied to the dialog.
 */
package ctrip.android.destination.view.travels.edit;

import java.util.ArrayList;

class EditHeadTravelWithDialog$1 extends ArrayList<EditHeadTravelWithDialog.TravelWith> {
   /**
    * Fixed serial version id, since ArrayList is Serializable.
    */
   private static final long serialVersionUID = -7291846252132742816L;
   final EditHeadTravelWithDialog outer;

   EditHeadTravelWithDialog$1(EditHeadTravelWithDialog dialog) {
      this.outer = dialog;
      // List position equals id minus one, so position 0 holds the label of id 1.
      this.add(new EditHeadTravelWithDialog.TravelWith(this.outer, EditHeadTravelWithDialog$goWith.getWithWhoName(1)));
      this.add(new EditHeadTravelWithDialog.TravelWith(this.outer, EditHeadTravelWithDialog$goWith.getWithWhoName(2)));
      this.add(new EditHeadTravelWithDialog.TravelWith(this.outer, EditHeadTravelWithDialog$goWith.getWithWhoName(3)));
      this.add(new EditHeadTravelWithDialog.TravelWith(this.outer, EditHeadTravelWithDialog$goWith.getWithWhoName(4)));
      this.add(new EditHeadTravelWithDialog.TravelWith(this.outer, EditHeadTravelWithDialog$goWith.getWithWhoName(5)));
      this.add(new EditHeadTravelWithDialog.TravelWith(this.outer, EditHeadTravelWithDialog$goWith.getWithWhoName(6)));
   }
}
