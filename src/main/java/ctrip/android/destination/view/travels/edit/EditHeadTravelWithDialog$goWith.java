/*
 * Fixed table of companion types, each pairing an id from 1 to 6 with a display label, with linear
 * lookups in both directions.
 */
package ctrip.android.destination.view.travels.edit;

public enum EditHeadTravelWithDialog$goWith {
   WithKid(1, "亲子"),
   WithParent(2, "和父母"),
   WithFriends(3, "和朋友"),
   WithSingle(4, "一个人"),
   WithWife(5, "夫妻"),
   WithLovers(6, "情侣");
   int id;
   String label;

   EditHeadTravelWithDialog$goWith(int id, String label) {
      this.id = id;
      this.label = label;
   }

   /**
    * An exact label match returns its id; no match returns 0.
    */
   public static int getTravelTypeByString(String label) {
      int id = 0;
      for (EditHeadTravelWithDialog$goWith pro : values()) {
         if (label.equals(pro.label)) {
            id = pro.id;
            break;
         }
      }
      return id;
   }

   /**
    * Returns the label for an id, or null when none matches; EditHeadTravelWithDialog$1 asks for
    * ids 1 to 6.
    */
   public static String getWithWhoName(int id) {
      for (EditHeadTravelWithDialog$goWith pro : values()) {
         if (id == pro.id) {
            return pro.label;
         }
      }
      return null;
   }
}
