/*
 * Subclasses material's BottomSheetBehavior and adapts the module's callback interface to
 * material's callback class. While dragEnabled is off, all three touch entry points (intercept,
 * touch and nested-scroll start) return false, so no gesture reaches the base class.
 */
package ctrip.android.destination.library.source;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The module's bottom sheet: material's BottomSheetBehavior with the module's callback interface
 * and a switch that turns dragging by touch off (the sheet then moves only through setState).
 */
public class GSBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public interface BottomSheetCallback {
        void onStateChanged(@NonNull View bottomSheet, int newState);

        void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    /**
     * On by default, so the sheet drags like material's own until switched off.
     */
    private boolean dragEnabled = true;

    public GSBottomSheetBehavior() {
    }

    public GSBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setBottomSheetCallback(final BottomSheetCallback callback) {
        // Wraps the module's callback so each material event is passed on unchanged; a null
        // callback is passed through as null, not wrapped.
        setBottomSheetCallback(callback == null ? null : new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onStateChanged(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                callback.onSlide(bottomSheet, slideOffset);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Short-circuits, so while dragging is off the base class never sees the gesture at all.
        return dragEnabled && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return dragEnabled && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTargetChild, View target, int axes, int type) {
        // Refusing the start means CoordinatorLayout sends this sheet none of the later
        // nested-scroll calls for that gesture, so a scrolling child cannot drag it either.
        return dragEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type);
    }
}
