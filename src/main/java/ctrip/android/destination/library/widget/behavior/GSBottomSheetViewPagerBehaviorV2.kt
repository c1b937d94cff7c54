/*
 * Extends GSBottomSheetBehaviorV2 with a callback added at construction. The callback records the
 * last resting state and turns each slide into a visible height for listeners. setState records
 * the requested resting state at once, so getCurrentFinalState answers with the target while the
 * sheet is still settling. onInterceptTouchEvent can refuse a drag whose ACTION_DOWN falls outside
 * a chosen layout, asking a predicate each time.
 */
package ctrip.android.destination.library.widget.behavior

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ctrip.android.destination.library.source.GSBottomSheetBehaviorV2
import ctrip.android.destination.library.utils.GSLogUtil

/**
 * The three-state bottom sheet over pages and lists: it reports the height the sheet shows in
 * each state and tells listeners whenever that height changes, and it can be set to drag only
 * when the touch starts on a given layout.
 */
open class GSBottomSheetViewPagerBehaviorV2<V : View> @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : GSBottomSheetBehaviorV2<V>(context, attrs) {

    /**
     * SOURCE retention, so it only guides lint; nothing checks the value at run time.
     */
    @IntDef(GSBottomSheetBehaviorV2.STATE_EXPANDED, GSBottomSheetBehaviorV2.STATE_COLLAPSED, GSBottomSheetBehaviorV2.STATE_HALF_EXPANDED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class FinalState

    private val heightListeners = mutableListOf<(Int) -> Unit>()
    /**
     * Starts collapsed and only ever holds a resting state; dragging, settling and hidden never
     * replace it.
     */
    private var finalState = STATE_COLLAPSED
    private var specialTouchLayout: View? = null
    /**
     * Read on every ACTION_DOWN, so the restriction can switch on and off without calling the
     * setter again.
     */
    private var dragOnlyOnSpecialTouchLayout: () -> Boolean = { false }
    private var lastHeight = -1

    init {
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == STATE_EXPANDED || newState == STATE_COLLAPSED || newState == STATE_HALF_EXPANDED) {
                    finalState = newState
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Visible height is parentHeight minus the sheet's top, e.g. 2000 − 1400 gives 600
                // px.
                notifyHeight(parentHeight - bottomSheet.top)
            }
        })
    }

    /** The resting state the sheet is in or settling to. */
    fun getCurrentFinalState(): Int = finalState

    /** The height (px) the sheet shows in a resting state. */
    fun getBottomSheetContainerHeightByState(state: Int): Float {
        // Same measure as onSlide, with offsetOf for the state in place of the live top, so it can
        // be asked before the sheet gets there.
        val heightByState = parentHeight - offsetOf(state)
        GSLogUtil.d("[BottomSheet]", "getBottomSheetContainerHeightByState ${getStateDescription(state)}, bottomSheetContainerHeightByState=${heightByState}")
        return heightByState.toFloat()
    }

    fun addOnBottomSheetContainerHeightChangedListener(listener: (newHeight: Int) -> Unit) {
        heightListeners.add(listener)
    }

    fun removeOnBottomSheetContainerHeightChangedListeners() {
        heightListeners.clear()
    }

    private fun notifyHeight(height: Int) {
        if (height != lastHeight) {
            lastHeight = height
            // Iterates over a copy, so a listener may add or clear listeners during the call;
            // lastHeight starting at -1 lets the first height through.
            heightListeners.toList().forEach { it(height) }
        }
    }

    override fun setState(newState: Int) {
        super.setState(newState)
        if (newState == STATE_EXPANDED || newState == STATE_COLLAPSED || newState == STATE_HALF_EXPANDED) {
            // Set after super.setState so this value stands even if the base class reports a state
            // during the call; a half-expanded request with half expansion disabled is recorded as
            // expanded.
            finalState = if (newState == STATE_HALF_EXPANDED && !getEnableHalfExpandedState()) STATE_EXPANDED else newState
        }
    }

    /** Moves to a resting state, then runs the callback (if any). */
    fun setStateWithResetConfigs(@FinalState state: Int, callback: (() -> Unit)? = null) {
        setState(state)
        // Runs as soon as setState returns, not when the sheet has settled.
        callback?.invoke()
    }

    /** Drags only when a touch starts on the layout, while the predicate (default: never) holds. */
    fun setDragOnlyOnSpecialTouchLayout(layout: View?, dragOnly: () -> Boolean = { false }) {
        specialTouchLayout = layout
        dragOnlyOnSpecialTouchLayout = dragOnly
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        val layout = specialTouchLayout
        if (layout != null && dragOnlyOnSpecialTouchLayout() && event.actionMasked == MotionEvent.ACTION_DOWN) {
            val rect = Rect()
            layout.getGlobalVisibleRect(rect)
            // Compares raw screen coordinates against the layout's visible rectangle; a down
            // outside it returns false before the base class sees it, and later events pass
            // through unchanged.
            if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                return false
            }
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }

    companion object {
        @JvmStatic
        fun <V : View> from(view: V): GSBottomSheetViewPagerBehaviorV2<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            // Unchecked because V is erased at run time; only the behavior's class is verified.
            @Suppress("UNCHECKED_CAST")
            return params.behavior as? GSBottomSheetViewPagerBehaviorV2<V>
                ?: throw IllegalArgumentException("The view is not associated with GSBottomSheetViewPagerBehaviorV2")
        }

        @JvmStatic
        fun getStateDescription(state: Int): String = when (state) {
            GSBottomSheetBehaviorV2.STATE_DRAGGING -> "STATE_DRAGGING"
            GSBottomSheetBehaviorV2.STATE_SETTLING -> "STATE_SETTLING"
            GSBottomSheetBehaviorV2.STATE_EXPANDED -> "STATE_EXPANDED"
            GSBottomSheetBehaviorV2.STATE_COLLAPSED -> "STATE_COLLAPSED"
            GSBottomSheetBehaviorV2.STATE_HIDDEN -> "STATE_HIDDEN"
            GSBottomSheetBehaviorV2.STATE_HALF_EXPANDED -> "STATE_HALF_EXPANDED"
            else -> "STATE_UNKNOWN($state)"
        }
    }
}
