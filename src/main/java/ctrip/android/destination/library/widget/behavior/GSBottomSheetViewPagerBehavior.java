/*
 * A CoordinatorLayout behaviour on GSBottomSheetBehavior that adds a chosen half-expanded top and
 * coordination with a GSRecyclerPagerView. The half-expanded offset is applied only in
 * onLayoutChild, after the superclass has laid the sheet out. Settings therefore request a layout
 * through the sheet reference captured there. Binding a pager enables nested scrolling for the
 * current page's list and disables it for the rest: on bind, on each page change and before every
 * layout.
 */
package ctrip.android.destination.library.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import ctrip.android.destination.library.source.GSBottomSheetBehavior;
import ctrip.android.destination.library.widget.GSRecyclerPagerView;

/**
 * The bottom sheet used over pages and lists: the module's bottom-sheet behaviour, found on its view.
 * It can rest half expanded with its top at a given height, and, bound to a pager of lists, it
 * scrolls together with the current page's list.
 */
public class GSBottomSheetViewPagerBehavior<V extends View> extends GSBottomSheetBehavior<V> {

    /** The sheet's top (px from the parent's top) when half expanded; -1: material's (half the parent). */
    private int halfExpandTop = -1;
    /**
     * Held weakly so the behaviour does not keep the sheet alive. It is null until the first
     * layout, so settings made earlier take effect at that layout.
     */
    private WeakReference<V> sheetRef;
    /**
     * Only the latest bound pager's listener acts, since each listener compares itself with this
     * field; binding null silences them all.
     */
    private GSRecyclerPagerView<?> boundPager;

    public GSBottomSheetViewPagerBehavior() {
    }

    public GSBottomSheetViewPagerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The half-expanded state on (the sheet rests at its half-expand top too) or off. */
    public void setEnableHalfExpandedState(boolean enable) {
        // Half-expanded and fit-to-contents are inverses here: enabling one turns the other off.
        setFitToContents(!enable);
    }

    public boolean getEnableHalfExpandedState() {
        return !isFitToContents();
    }

    /** The sheet's top, in px from the parent's top, in the half-expanded state. */
    public void setBottomSheetHalfExpandTop(int top) {
        // Any negative value leaves the superclass's own half-expanded offset in place.
        halfExpandTop = top;
        requestSheetLayout();
    }

    /**
     * Material follows one nested-scrolling child, the first it finds in the sheet: with a pager
     * of lists only the current page's list scrolls nested, so the sheet follows that list, and
     * the sheet is laid out again on each page change to pick it up.
     */
    public void bindViewPager(GSRecyclerPagerView<?> pager) {
        boundPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (boundPager == pager) {
                    followPage(pager, position);
                    requestSheetLayout();
                }
            }
        });
        followPage(pager, pager.getCurrentItem());
        requestSheetLayout();
    }

    private static void followPage(GSRecyclerPagerView<?> pager, int current) {
        PagerAdapter adapter = pager.getAdapter();
        // The count comes from the pager's adapter, which gives 0 after clearAll.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            var page = pager.getPagerView(i);
            if (page != null) {
                // Exactly one list, the current page's, has nested scrolling enabled.
                ViewCompat.setNestedScrollingEnabled(page.getRecyclerView(), i == current);
            }
        }
    }

    private void requestSheetLayout() {
        V sheet = sheetRef == null ? null : sheetRef.get();
        if (sheet != null) {
            sheet.requestLayout();
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        sheetRef = new WeakReference<>(child);
        // Pages made since the last layout scroll nested too until set here.
        if (boundPager != null) {
            followPage(boundPager, boundPager.getCurrentItem());
        }
        // The superclass lays the sheet out first, and its half-expanded offset is then
        // overwritten below.
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        if (halfExpandTop >= 0 && parent.getHeight() > 0) {
            // material 1.0.0 has no half-expanded ratio: its half-expanded offset (set to half the
            // parent's height just now) is set to the top asked for.
            int top = Math.min(halfExpandTop, parent.getHeight());
            // Only a sheet currently resting half expanded is moved, by the difference: top 600
            // with the child at 800 moves it up 200. If the field cannot be set, the superclass's
            // layout stands.
            if (setHalfExpandedOffset(top) && getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                ViewCompat.offsetTopAndBottom(child, top - child.getTop());
            }
        }
        return handled;
    }

    private boolean setHalfExpandedOffset(int offset) {
        try {
            // The private field is looked up by name; if it is absent, the exception is caught
            // below and the method returns false.
            Field field = BottomSheetBehavior.class.getDeclaredField("halfExpandedOffset");
            field.setAccessible(true);
            field.setInt(this, offset);
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /** The behaviour the view's CoordinatorLayout parameters hold. */
    @SuppressWarnings("unchecked")
    public static <V extends View> GSBottomSheetViewPagerBehavior<V> from(V view) {
        // Throws IllegalArgumentException when the view is not in a CoordinatorLayout or carries
        // another behaviour. The cast to V is unchecked because V is not known at run time.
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
