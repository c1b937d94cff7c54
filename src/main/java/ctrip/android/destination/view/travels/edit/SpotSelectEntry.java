/*
 * Pairs a name with an index and keeps a reference to the SpotSelectFragment it belongs to.
 */
package ctrip.android.destination.view.travels.edit;

class SpotSelectEntry {

    final SpotSelectFragment fragment;

    String name;
    int index;

    SpotSelectEntry(SpotSelectFragment fragment, String name, int index) {
        this.fragment = fragment;
        this.name = name;
        this.index = index;
    }

}
