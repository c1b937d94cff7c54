/*
 * Moves a backdrop view inside a CoordinatorLayout so that it follows the vertical position of a
 * sibling bottom sheet. CoordinatorLayout first asks layoutDependsOn which sibling is the sheet,
 * then calls onDependentViewChanged whenever that sibling moves. That method maps the sheet's y
 * onto a backdrop y, piece by piece and in proportion, between the sheet's expanded, half-expanded
 * and collapsed offsets. Nothing moves until the caller sets both bottomSheetBehaviorClass and
 * bottomSheetBehavior. previousY carries the last computed position from one call to the next.
 */
package ctrip.android.destination.library.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.source.GSBottomSheetBehaviorV2
import kotlin.jvm.JvmStatic

/**
 * CoordinatorLayout 中跟随底部弹层（GSBottomSheetViewPagerBehaviorV2）的偏移移动 backdrop 视图的 behavior。
 *
 * 适用于半展开 + 全展开 + 折叠（3态）
 *
 */
class GSBottomSheetBackdropHalfBehavior<V : View> constructor(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<V>(context, attrs) {

    /**
     * BottomSheetBehavior
     */
    var bottomSheetBehavior: GSBottomSheetViewPagerBehaviorV2<*>? = null

    /**
     * 是否开启半展开
     */
    var enableHalfExpandedState: Boolean = true

    /**
     * 提供外部手动设置开启或关闭该Behavior
     */
    var enabledBehavior: Boolean = true

    /**
     * 定义BottomSheetBehavior的类型，便于外部定制behavior
     */
    var bottomSheetBehaviorClass: Class<*>? = null

    /**
     * 上一次计算出的 child 的 y 值，用于判断本次偏移后位置是否与之前相同。
     */
    private var previousY = 0f

    companion object {
        @JvmStatic
        fun <V : View> from(view: V): GSBottomSheetBackdropHalfBehavior<*> {
            val params = view.layoutParams
            if (params !is CoordinatorLayout.LayoutParams) {
                throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            }
            val behavior = params.behavior
            if (behavior !is GSBottomSheetBackdropHalfBehavior<*>) {
                throw IllegalArgumentException("The view is not associated with STBottomSheetBackdropBehavior")
            }
            return behavior
        }
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean {
        // With no bottomSheetBehaviorClass set, no sibling counts as a dependency, so
        // onDependentViewChanged is never driven.
        bottomSheetBehaviorClass?.run {
            if (!isInstance(dependency)) {
                return false
            }

            try {
                // Used only for its check: from throws for a view that has no
                // GSBottomSheetBehaviorV2, and that becomes false.
                GSBottomSheetBehaviorV2.from(dependency)
                return true
            } catch (e: IllegalArgumentException) {
                return false
            }
        }
        return false
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean {
        if (!enabledBehavior) {
            return false
        }
        // With no bottomSheetBehavior set, the child is left in place and false is returned.
        bottomSheetBehavior?.run {
            val offset = expandedOffset
            val halfExpandedOffset = this.halfExpandedOffset
            val collapse = collapsedOffset
            val childContentSpacing = 16.toPxFromDp()
            // At half-expanded, this puts the child's bottom 16dp below the sheet's top, so the
            // two overlap.
            val offsetY = child.height - childContentSpacing
            val backgroundMove = 12.toPxFromDp()
            if (this@GSBottomSheetBackdropHalfBehavior.enableHalfExpandedState) {
                // 展开态与半展开态下 child 的目标位置
                val backdropOffsetY = offset - backgroundMove
                val halfBackdropOffsetY = halfExpandedOffset - offsetY
                // Example: with halfExpanded 800, collapse 1500, child height 300 and 16dp = 48px,
                // halfBackdropOffsetY is 548. A sheet y of 1150 then gives 548 + 952 × 350 / 700 =
                // 1024.
                if (dependency.y >= halfExpandedOffset) {
                    // 半展开态到折叠态之间按比例偏移
                    child.y = halfBackdropOffsetY +
                            (collapse - halfBackdropOffsetY) * (dependency.y - halfExpandedOffset) /
                            (collapse - halfExpandedOffset)
                } else {
                    // 展开态到半展开态之间按比例偏移
                    child.y = halfBackdropOffsetY -
                            (halfBackdropOffsetY - backdropOffsetY) * (halfExpandedOffset - dependency.y) /
                            (halfExpandedOffset - offset)
                }
            } else {
                // 展开态到折叠态之间按比例偏移
                val backdropOffsetY = offset - offsetY
                child.y = backdropOffsetY +
                        (collapse - backdropOffsetY) * (dependency.y - offset) /
                        (collapse - offset)
            }
            // Returns true only when the new y equals the one from the previous call, then stores
            // the new y.
            val unchanged = previousY == child.y
            previousY = child.y
            return unchanged
        }
        return false
    }


}
