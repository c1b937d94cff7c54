/*
 * A single callback with no arguments: listeners learn that the edited note changed, but not what
 * changed.
 */
package ctrip.android.destination.view.travels.edit;

/**
 * Told that something of the note being edited changed.
 */
interface OnChangeListener
{
    void onChanged();
}
