/*
 * A place search of the NEW kind, started with a keyword and a district id, which holds the
 * PoiContentDragFragmentClosure3 it was opened from for its subclasses to use.
 */
package ctrip.android.destination.view.travels.edit;

/**
 * The place search opened from the "add place" entry; it keeps the entry's click handler, through
 * which the chosen place reaches the drag page.
 */
abstract class PoiContentDragFragmentClosure3x1 extends SpotSearchFragment
{
    final PoiContentDragFragmentClosure3 clickListener;

    PoiContentDragFragmentClosure3x1(PoiContentDragFragmentClosure3 clickListener, String keyword, String districtId)
    {
        super(SpotSearchType.NEW, keyword, districtId);
        this.clickListener = clickListener;
    }
}
