/*
 * Kinds of note-list launch; each selects which extras openNoteList bundles.
 */
package ctrip.android.destination.view.travels.search;

public enum ItinerarySearchFragment$ItemType {
    DESTRICT,
    SEARCH_MORE,
    NORMOL
}
