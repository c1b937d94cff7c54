package ctrip.android.destination.view.travels;

/**
 * Stored in bundles by ordinal, so the order of the constants matters.
 */
public enum TrNoteListFragment$FilterType {
    All,
    Specific
}
