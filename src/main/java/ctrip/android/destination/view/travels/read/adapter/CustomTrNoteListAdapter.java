/*
 * Declares an empty public class with no fields or methods.
 */
package ctrip.android.destination.view.travels.read.adapter;

public class CustomTrNoteListAdapter {
}
