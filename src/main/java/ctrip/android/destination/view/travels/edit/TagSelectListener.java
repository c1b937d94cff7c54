package ctrip.android.destination.view.travels.edit;

/**
 * Callback with no arguments, raised when a tag is selected.
 */
interface TagSelectListener
{
    void onSelected();
}
