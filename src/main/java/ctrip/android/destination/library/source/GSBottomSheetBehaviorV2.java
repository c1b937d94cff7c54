/*
 * Keeps the resting positions as top offsets in the parent: expandedOffset, a half offset from
 * halfExpandedRatio, and a collapsed offset from peekHeight, none of them above expandedOffset.
 * onLayoutChild records the parent's height and the view, makes the ViewDragHelper once and puts
 * the view at its state's offset, so setters take effect through requestLayout. Drags run through
 * ViewDragHelper, clamped between expanded and collapsed. On release the sheet settles frame by
 * frame on the nearest state, and callbacks hear of a state only when it actually changes.
 */
package ctrip.android.destination.library.source;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with three resting states: collapsed (its peek height shows), half expanded (its
 * top at half the parent's height, when that state is on) and expanded (its top at the expanded
 * offset). The sheet is dragged by touch while dragging is on, settles on the nearest state when
 * released, and tells its callbacks of every state change and slide.
 */
public class GSBottomSheetBehaviorV2<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Compared with equals when added, so the same callback object is only registered once.
     */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    /**
     * Reachable only through setState: dragging is clamped above the collapsed offset and release
     * never picks it.
     */
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    /**
     * Weak, so the behaviour does not keep a removed sheet alive; it is null until the first
     * layout.
     */
    private WeakReference<V> viewRef;
    /**
     * Created at first layout because it needs the parent; touch handling does nothing before
     * then.
     */
    private ViewDragHelper dragHelper;
    /**
     * The state onLayoutChild applies on the first layout unless setState changed it earlier.
     */
    private int state = STATE_COLLAPSED;
    private int peekHeight;
    private int expandedOffset;
    /**
     * At 0.5 the half-expanded top sits at the middle of the parent.
     */
    private float halfExpandedRatio = 0.5f;
    private boolean enableHalfExpandedState = true;
    private boolean dragEnabled = true;
    /**
     * Zero until the first layout; setState checks for this before moving the view.
     */
    private int parentHeight;

    public GSBottomSheetBehaviorV2() {
    }

    public GSBottomSheetBehaviorV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> GSBottomSheetBehaviorV2<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof GSBottomSheetBehaviorV2)) {
            throw new IllegalArgumentException("The view is not associated with GSBottomSheetBehaviorV2");
        }
        return (GSBottomSheetBehaviorV2<V>) behavior;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        // A null callback, or one already present, is ignored.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.remove(callback);
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        // A negative height is taken as 0. The view moves on its next layout, not here.
        this.peekHeight = Math.max(0, peekHeight);
        relayout();
    }

    public int getExpandedOffset() {
        return expandedOffset;
    }

    public void setExpandedOffset(int expandedOffset) {
        this.expandedOffset = Math.max(0, expandedOffset);
        relayout();
    }

    public void setHalfExpandedRatio(float ratio) {
        // Not range-checked: getHalfExpandedOffset's max with expandedOffset keeps any ratio from
        // placing the state above expanded.
        halfExpandedRatio = ratio;
        relayout();
    }

    public int getHalfExpandedOffset() {
        // e.g. parent 2000 and ratio 0.5 give 1000; with expandedOffset 1200 the result is 1200
        // instead.
        return Math.max(expandedOffset, (int) (parentHeight * (1 - halfExpandedRatio)));
    }

    public int getCollapsedOffset() {
        // e.g. parent 2000 and peek 300 give 1700. A peek taller than the room below
        // expandedOffset makes collapsed and expanded the same top.
        return Math.max(expandedOffset, parentHeight - peekHeight);
    }

    public boolean getEnableHalfExpandedState() {
        return enableHalfExpandedState;
    }

    public void setEnableHalfExpandedState(boolean enable) {
        enableHalfExpandedState = enable;
        // Leaving the half state when it is turned off: the sheet jumps to expanded.
        if (!enable && state == STATE_HALF_EXPANDED) {
            setState(STATE_EXPANDED);
        }
    }

    public boolean getDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public int getParentHeight() {
        return parentHeight;
    }

    public int getState() {
        return state;
    }

    /** Moves the sheet to a resting state at once (half expanded counts as expanded when that state is off). */
    public void setState(int newState) {
        if (newState == STATE_HALF_EXPANDED && !enableHalfExpandedState) {
            newState = STATE_EXPANDED;
        }
        V child = viewRef == null ? null : viewRef.get();
        // Before the first layout there is no view or height, so only the state is recorded;
        // onLayoutChild moves the view there later.
        if (child != null && parentHeight > 0) {
            // Moves by the difference at once, with no animation: e.g. top 1700 to expanded 100 is
            // a shift of -1600.
            ViewCompat.offsetTopAndBottom(child, offsetOf(newState) - child.getTop());
            // The slide is reported before any state callback.
            dispatchSlide(child);
        }
        setStateInternal(newState);
    }

    /**
     * Collapsed, and any other value including dragging or settling, maps to the collapsed offset.
     */
    protected int offsetOf(int restingState) {
        switch (restingState) {
            case STATE_EXPANDED:
                return expandedOffset;
            case STATE_HALF_EXPANDED:
                return getHalfExpandedOffset();
            case STATE_HIDDEN:
                // The top at the parent's height puts the whole sheet below the parent's bottom
                // edge.
                return parentHeight;
            default:
                return getCollapsedOffset();
        }
    }

    protected void setStateInternal(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        V child = viewRef == null ? null : viewRef.get();
        // The state is stored even with no view, but then nobody is told, so a state set before
        // the first layout is never announced.
        if (child != null) {
            // Iterates a copy, so a callback may add or remove callbacks without a
            // ConcurrentModificationException.
            for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                callback.onStateChanged(child, newState);
            }
        }
    }

    /** Slide offset: 0 collapsed, 1 expanded. */
    protected void dispatchSlide(View child) {
        int range = getCollapsedOffset() - expandedOffset;
        // e.g. collapsed 1700 and expanded 100 give a range of 1600. Top 900 gives 0.5; half
        // expanded at 1000 gives 0.4375; hidden at 2000 gives -0.1875. A zero range reports 1.
        float offset = range <= 0 ? 1f : (getCollapsedOffset() - child.getTop()) / (float) range;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onSlide(child, offset);
        }
    }

    private void relayout() {
        V child = viewRef == null ? null : viewRef.get();
        if (child != null) {
            // Lets onLayoutChild apply a new peek, offset or ratio; before the first layout there
            // is nothing to do.
            child.requestLayout();
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // Saved because the parent's layout below puts the child back at its layout position.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        parentHeight = parent.getHeight();
        viewRef = new WeakReference<>(child);
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }
        // While dragging or settling the view keeps its current top, so a layout in mid-gesture
        // does not make it jump; otherwise it snaps to its state's offset.
        int target = state == STATE_DRAGGING || state == STATE_SETTLING ? savedTop : offsetOf(state);
        ViewCompat.offsetTopAndBottom(child, target - child.getTop());
        // Returning true tells CoordinatorLayout that this behaviour has placed the child itself.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Nothing is intercepted before the first layout (no helper) or while the sheet is not
        // shown.
        return dragEnabled && dragHelper != null && child.isShown() && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (!dragEnabled || dragHelper == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Every event handed here is consumed while dragging is on.
        return true;
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the sheet this behaviour laid out can be captured, and only while dragging is
            // on.
            return dragEnabled && viewRef != null && viewRef.get() == child;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // e.g. expanded 100 and collapsed 1700: a drag to 50 stops at 100 and a drag to 1800
            // stops at 1700.
            return Math.max(expandedOffset, Math.min(top, getCollapsedOffset()));
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // When this is zero, ViewDragHelper never starts a vertical drag.
            return getCollapsedOffset() - expandedOffset;
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            // Only the start of a drag is mapped here. Settling is set in onViewReleased, and the
            // settle loop sets the final state, so the idle state is not needed.
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View child, int left, int top, int dx, int dy) {
            // Also fires while settling, since the helper moves the view through the same
            // callback.
            dispatchSlide(child);
        }

        @Override
        public void onViewReleased(@NonNull View child, float xvel, float yvel) {
            int top = child.getTop();
            int target = STATE_COLLAPSED;
            // Nearest resting top wins. e.g. collapsed 1700, half 1000 and expanded 100 with
            // release at 600 give distances of 1100, 400 and 500, so half expanded. Strict
            // comparisons mean ties go to collapsed, then expanded.
            int best = Math.abs(top - getCollapsedOffset());
            if (Math.abs(top - expandedOffset) < best) {
                best = Math.abs(top - expandedOffset);
                target = STATE_EXPANDED;
            }
            if (enableHalfExpandedState && Math.abs(top - getHalfExpandedOffset()) < best) {
                target = STATE_HALF_EXPANDED;
            }
            final int finalState = target;
            // false means the view is already at the target, so the state is final at once.
            if (dragHelper.settleCapturedViewAt(child.getLeft(), offsetOf(finalState))) {
                setStateInternal(STATE_SETTLING);
                // Each frame advances the settle; once continueSettling returns false the view has
                // arrived and the final state is announced.
                ViewCompat.postOnAnimation(child, new Runnable() {
                    @Override
                    public void run() {
                        if (dragHelper.continueSettling(true)) {
                            ViewCompat.postOnAnimation(child, this);
                        } else {
                            setStateInternal(finalState);
                        }
                    }
                });
            } else {
                setStateInternal(finalState);
            }
        }
    };
}
