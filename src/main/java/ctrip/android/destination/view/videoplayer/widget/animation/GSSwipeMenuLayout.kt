/*
 * Builds a swipe row on ViewGroup scrolling. The children are measured and laid out side by side,
 * and the menu is revealed by scrolling the content by up to menuWidth. A touch is intercepted
 * once the finger passes the touch slop, dragged in onTouchEvent, and then settled fully open or
 * shut by the Scroller, which computeScroll steps frame by frame. A static weak reference, shared
 * by every instance, records the open row; a touch down on any other row animates that row shut.
 */
package ctrip.android.destination.view.videoplayer.widget.animation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Scroller
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * A row whose first child fills it and whose other children (its menu) lie to the right, out of
 * sight: a swipe to the left shows the menu, one to the right hides it. Only one row stays open:
 * opening another closes it.
 */
class GSSwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Kept as a weak reference so an open row that is discarded can still be collected; it is
         * shared by all rows in the process.
         */
        private var openedMenuLayout: WeakReference<GSSwipeMenuLayout>? = null

        /** The row whose menu is open, if any. */
        @JvmStatic
        fun getOpenedMenuLayout(): WeakReference<GSSwipeMenuLayout>? = openedMenuLayout
    }

    private val scaledTouchSlop by lazy(GSSwipeMenuLayoutScaleTouchSlopClosure2(context))
    private val scroller = Scroller(context)
    private var enableSwipe = true
    /**
     * The sum of the menu children's widths, set in onMeasure; it is the scroll limit for opening.
     */
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    fun setEnableSwipe(enable: Boolean) {
        enableSwipe = enable
        // Turning swipe off also snaps the menu shut at once.
        if (!enable) quickCollapsed()
    }

    /** Hides the menu at once, without animation. */
    fun quickCollapsed() {
        scroller.forceFinished(true)
        scrollTo(0, 0)
        // The record is cleared only when it points to this row.
        if (openedMenuLayout?.get() == this) openedMenuLayout = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                height = child.measuredHeight
            } else {
                // Menu children are measured with an unconstrained width so each takes the width
                // it wants. For example, two 60 px buttons give a menuWidth of 120.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
                menuWidth += child.measuredWidth
            }
        }
        // The row is as wide as its first child and as tall as that child alone. With no children
        // it measures 0 wide.
        setMeasuredDimension(resolveSize(getChildAt(0)?.measuredWidth ?: 0, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The first child gets the whole row width, so the menu starts at the right edge,
            // off-screen. For example, a 400 px row puts two 60 px buttons at 400–460 and 460–520.
            val width = if (i == 0) measuredWidth else child.measuredWidth
            child.layout(left, 0, left + width, measuredHeight)
            left += width
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enableSwipe) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
                val opened = openedMenuLayout?.get()
                // A touch down on any other row closes the open one with animation.
                if (opened != null && opened != this) opened.smoothTo(0)
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > scaledTouchSlop) dragging = true
        }
        // This becomes true only after a move passes the slop, so plain taps still reach the
        // children.
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!enableSwipe) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = ev.x
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left raises scrollX, and the result is clamped to 0..menuWidth.
                // For example, with scrollX 30, lastX 200 and ev.x 180, the target is 50; with
                // ev.x 100 it would be 130, clamped to a menuWidth of 120.
                val target = (scrollX + (lastX - ev.x)).toInt().coerceIn(0, menuWidth)
                scrollTo(target, 0)
                lastX = ev.x
            }
            // The row snaps open only past half the menu. With menuWidth 120, a scrollX of 70
            // opens it, while 60 closes it, because 60 > 60 is false.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> smoothTo(if (scrollX > menuWidth / 2) menuWidth else 0)
        }
        return true
    }

    private fun smoothTo(x: Int) {
        scroller.startScroll(scrollX, 0, x - scrollX, 0)
        // Opening records this row. Closing clears the record only when it was this row, so
        // another open row stays recorded.
        openedMenuLayout = if (x > 0) WeakReference(this) else openedMenuLayout?.takeIf { it.get() != this }
        invalidate()
    }

    override fun computeScroll() {
        // computeScroll runs while drawing; each invalidate asks for the next frame until the
        // scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            invalidate()
        }
    }
}
