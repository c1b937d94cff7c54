/*
 * Turns off scrolling on the image scroll view and then smoothly scrolls it back to the origin (0,
 * 0).
 */
package ctrip.android.destination.view.travels.edit;

class PoiContentDragFragmentClosure7 implements Runnable {

    final PoiContentDragFragment dragFragment;

    PoiContentDragFragmentClosure7(final PoiContentDragFragment fragment) {
        this.dragFragment = fragment;
    }

    @Override
    public void run() {
        this.dragFragment.imgScrollView.setScrollEnable(false);
        this.dragFragment.imgScrollView.smoothScrollTo(0, 0);
    }
}
