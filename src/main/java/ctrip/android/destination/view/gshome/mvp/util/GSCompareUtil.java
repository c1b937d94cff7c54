/*
 * Two static checks with no state: one compares lists item by item by hash code, the other decides
 * from four counts.
 */
package ctrip.android.destination.view.gshome.mvp.util;

import java.util.List;

/**
 * Comparisons the home screen makes before it redraws a module or shows the two-cell recommendation.
 */
public class GSCompareUtil {

    /** Whether two lists hold the same items in the same order, item by item by hash code. */
    public static boolean equal(List<?> shown, List<?> fresh) {
        // A null list never counts as equal, not even when both lists are null.
        if (shown == null || fresh == null || shown.size() != fresh.size()) {
            return false;
        }
        for (int i = 0; i < shown.size(); i++) {
            Object a = shown.get(i);
            Object b = fresh.get(i);
            // Only hash codes are compared, so items whose classes define hashCode by content are
            // compared by content.
            if (a == null || b == null || a.hashCode() != b.hashCode()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether a destination has enough for the two recommendation cells: a guide (pocket or travel
     * guide) and a journey or travel note, or else both a journey and a travel note.
     */
    public static boolean ifShow(int guideCount, int destGuideCount, int journeyCount, int travelCount) {
        if (guideCount > 0 || destGuideCount > 0) {
            return journeyCount > 0 || travelCount > 0;
        }
        // With no guide, both of the others are needed: counts (0, 0, 2, 0) give false and (0, 1,
        // 0, 3) give true.
        return journeyCount > 0 && travelCount > 0;
    }
}
