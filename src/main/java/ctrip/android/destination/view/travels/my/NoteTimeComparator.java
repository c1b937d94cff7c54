package ctrip.android.destination.view.travels.my;

import ctrip.android.destination.view.travels.model.LocalNoteModel;

import java.util.Comparator;

/**
 * Orders notes by lastUpdateTime compared as strings, greater first. Two notes with no time are
 * equal; if only rhs has no time, lhs comes first; otherwise a lhs with no time comes after.
 */
class NoteTimeComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareKeys((LocalNoteModel) lhs, (LocalNoteModel) rhs);
    }

    public int compareKeys(LocalNoteModel lhs, LocalNoteModel rhs) {
        String l = lhs.lastUpdateTime;
        String r = rhs.lastUpdateTime;
        if (r == null) {
            return l == null ? 0 : -1;
        } else if (l == null) {
            return 1;
        } else {
            // Reversed on purpose: with l "a" and r "b" the result is positive, so "b" sorts
            // first.
            return r.compareTo(l);
        }
    }
}
