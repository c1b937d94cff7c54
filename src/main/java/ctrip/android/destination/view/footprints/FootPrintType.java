/*
 * The kinds of history entry; FootPrintModel maps codes 0 to 11 onto them in this order, and
 * FootPrintProxy picks an icon for each.
 */
package ctrip.android.destination.view.footprints;

public enum FootPrintType {
    DESTINATION,
    SIGHT,
    HOTEL,
    FOOD,
    SHOPPING,
    PLAY,
    JOURNEY,
    ASK,
    STORY,
    STANDS,
    POCKET_BOOK,
    POCKET_CHAPTER
}
