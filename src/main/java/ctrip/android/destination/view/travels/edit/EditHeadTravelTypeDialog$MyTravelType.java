/*
 * Fixed table of play types, each pairing a numeric id from 1 to 17 with a display label, with
 * linear lookups in both directions.
 */
package ctrip.android.destination.view.travels.edit;

public enum EditHeadTravelTypeDialog$MyTravelType {
   Photo(1, "摄影"),
   FreeGo(2, "行程"),
   Drive(3, "美食"),
   Humanity(4, "人文"),
   Foods(5, "家庭游"),
   Petty(6, "一日游"),
   Cheaper(7, "海岛"),
   CheapTravel(8, "购物"),
   Foot(9, "自驾"),
   Shopping(10, "登山"),
   HalfFreeGo(11, "三日游"),
   WithGroup(12, "夜生活"),
   Train(13, "赏花"),
   Bike(14, "骑行"),
   Wasteful(15, "奢侈"),
   Cruise(16, "邮轮"),
   WeekendTravel(17, "周末游");
   int id;
   String label;

   EditHeadTravelTypeDialog$MyTravelType(int id, String label) {
      this.id = id;
      this.label = label;
   }

   /**
    * Returns the id whose label equals the given one exactly, or 0 when none does.
    */
   public static int getTravelTypeByString(String label) {
      int id = 0;
      for (EditHeadTravelTypeDialog$MyTravelType pro : values()) {
         if (label.equals(pro.label)) {
            id = pro.id;
            break;
         }
      }
      return id;
   }

   /**
    * Returns the label for an id, or null when no constant has it; for example, 17 gives the
    * WeekendTravel label and 18 gives null.
    */
   public static String getTravelTypeName(int id) {
      for (EditHeadTravelTypeDialog$MyTravelType pro : values()) {
         if (id == pro.id) {
            return pro.label;
         }
      }
      return null;
   }
}
