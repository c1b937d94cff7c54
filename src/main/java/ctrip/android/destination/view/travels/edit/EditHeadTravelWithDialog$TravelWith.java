package ctrip.android.destination.view.travels.edit;

public class EditHeadTravelWithDialog$TravelWith {
   final EditHeadTravelWithDialog dialog;
   String name;

   EditHeadTravelWithDialog$TravelWith(EditHeadTravelWithDialog dialog, String name) {
      this.dialog = dialog;
      this.name = name;
   }

   /**
    * Case-insensitive name comparison. A null other returns false.
    */
   public boolean matches(EditHeadTravelWithDialog$TravelWith other) {
      return other != null && this.name.equalsIgnoreCase(other.name);
   }
}
