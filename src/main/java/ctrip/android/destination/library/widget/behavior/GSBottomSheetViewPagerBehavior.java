package ctrip.android.destination.library.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ctrip.android.destination.library.source.GSBottomSheetBehavior;

/** The bottom sheet used over pages and lists: the module's bottom-sheet behaviour, found on its view. */
public class GSBottomSheetViewPagerBehavior<V extends View> extends GSBottomSheetBehavior<V> {

    public GSBottomSheetViewPagerBehavior() {
    }

    public GSBottomSheetViewPagerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behaviour the view's CoordinatorLayout parameters hold. */
    @SuppressWarnings("unchecked")
    public static <V extends View> GSBottomSheetViewPagerBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof GSBottomSheetViewPagerBehavior)) {
            throw new IllegalArgumentException("The view is not associated with GSBottomSheetViewPagerBehavior");
        }
        return (GSBottomSheetViewPagerBehavior<V>) behavior;
    }
}
