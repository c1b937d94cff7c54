/*
 * Runnable that smooth-scrolls the drag fragment's hrScrollView back to its start, reaching the
 * fragment through its parent closure's click listener.
 */
package ctrip.android.destination.view.travels.edit;

class PoiContentDragFragmentClosure3x1x1
    implements Runnable
{

    final PoiContentDragFragmentClosure3x1 parent;

    PoiContentDragFragmentClosure3x1x1(PoiContentDragFragmentClosure3x1 parent)
    {
        this.parent = parent;
    }

    @Override
    public void run()
    {
        parent.clickListener.dragFragment.hrScrollView.smoothScrollTo(0, 0);
    }
}
