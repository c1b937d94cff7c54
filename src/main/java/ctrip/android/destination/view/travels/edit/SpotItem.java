/*
 * Holds one spot entry's name, id, selected and add flags. A spot created already selected is put
 * at once into the fragment's selectedSpots map under its id.
 */
package ctrip.android.destination.view.travels.edit;

class SpotItem
{
  final SpotSelectFragment fragment;
  boolean selected;
  boolean isAdd;
  String name;
  int id;
  
  SpotItem(SpotSelectFragment fragment, String name, int id, boolean selected, boolean isAdd)
  {
    this.fragment = fragment;
    this.selected = false;
    this.isAdd = false;
    this.name = name;
    this.id = id;
    this.selected = selected;
    this.isAdd = isAdd;
    if (selected) {
      fragment.selectedSpots.put(id, name);
    }
  }
}
