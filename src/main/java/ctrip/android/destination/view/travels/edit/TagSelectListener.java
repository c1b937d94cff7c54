package ctrip.android.destination.view.travels.edit;

/**
 * Callback with no arguments, raised when the chosen tags were changed and written to the note.
 */
interface TagSelectListener
{
    void onTagsChanged();
}
