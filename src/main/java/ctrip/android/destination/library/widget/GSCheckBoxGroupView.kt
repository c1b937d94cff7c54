/*
 * A horizontal row of tab views that works as a single-choice (mutual) or multi-choice group.
 * initialize builds the tabs through the caller's factory and sends each click into
 * setCheckedWithUpdateViewStatus. That method is the only path that changes the checked set: it
 * reports changes, notifies page listeners, and centres the tab in a parent HorizontalScrollView.
 * The checked positions are cleared whenever the tabs are rebuilt or removed, and positions are
 * checked against the current tabs, so initialize must run before anything is checked.
 */
package ctrip.android.destination.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import ctrip.android.destination.library.base.setOnLayoutListener
import ctrip.android.destination.library.utils.GSLogUtil

/**
 * A row of tab views that can be checked: one at a time in mutual mode, else any number. Each tab
 * view may carry in its tag an array of its text view and its flag view, which
 * getInnerTextView/getInnerFlagView read back. A change calls the check listener with the tab views,
 * the checked positions and the positions whose state changed.
 */
class GSCheckBoxGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** A tab: its title and any data the caller keeps with it. */
    data class TabInfo(val title: String, val extraInfo: Any? = null)

    /** A checked tab's position with the caller's value for it. */
    data class CheckedModel<T>(val position: Int, val value: T)

    /**
     * A view's index here is its tab position, the same number used by its click listener and the
     * checked set.
     */
    private val tabViews = mutableListOf<View>()
    /**
     * Refilled in sorted order on every change, so iteration and the first element give the lowest
     * checked position.
     */
    private val checked = linkedSetOf<Int>()
    private var needSlide = false
    private var isMutualMode = true
    private var onCheckedChanged: ((GSCheckBoxGroupView, List<View>, List<Int>, List<Int>) -> Unit)? = null
    /**
     * Fired only in mutual mode, with the single checked position.
     */
    private val pageListeners = mutableListOf<(Int) -> Unit>()

    init {
        orientation = HORIZONTAL
    }

    fun initialize(
        needSlide: Boolean,
        isMutualMode: Boolean,
        spaceMutualMode: Boolean,
        isCenterStartMode: Boolean,
        maxWidth: Int,
        tabInfoList: List<TabInfo>,
        tabViewCallback: (Int, TabInfo) -> View,
        onCheckedChangedCallback: (GSCheckBoxGroupView, List<View>, List<Int>, List<Int>) -> Unit
    ) {
        this.needSlide = needSlide
        this.isMutualMode = isMutualMode
        this.onCheckedChanged = onCheckedChangedCallback
        // The overridden removeAllViews also empties tabViews and checked, so a rebuilt row starts
        // with nothing checked and no callback until a tab is clicked or set.
        removeAllViews()
        tabViews.clear()
        checked.clear()
        tabInfoList.forEachIndexed { index, tabInfo ->
            val tabView = tabViewCallback(index, tabInfo)
            // A click always passes isClick true. In mutual mode, clicking the checked tab changes
            // nothing and is not reported; in multi mode, a click toggles that tab.
            tabView.setOnClickListener { setCheckedWithUpdateViewStatus(index, true) }
            tabViews.add(tabView)
            addView(tabView)
        }
    }

    /** The same with plain titles; the view factory gets each title. */
    fun initialize(
        needSlide: Boolean,
        isMutualMode: Boolean,
        spaceMutualMode: Boolean,
        isCenterStartMode: Boolean,
        maxWidth: Int,
        textList: List<String>,
        getTabViewCallBack: (String) -> View,
        onCheckListenerCallBack: (GSCheckBoxGroupView, List<View>, List<Int>, List<Int>) -> Unit
    ) {
        // Adapts the title-only factory to the indexed form; the index is dropped.
        val tabViewCallback: (Int, TabInfo) -> View = { _, tabInfo -> getTabViewCallBack(tabInfo.title) }
        initialize(needSlide, isMutualMode, spaceMutualMode, isCenterStartMode, maxWidth,
            textList.map { TabInfo(it) }, tabViewCallback, onCheckListenerCallBack)
    }

    fun getTabViews(): List<View> = tabViews.toList()

    fun getCheckedPositions(): List<Int> = checked.toList()

    fun isChecked(position: Int): Boolean = checked.contains(position)

    fun getInnerTextView(tabView: View?): TextView? = (tabView?.tag as? Array<*>)?.getOrNull(0) as? TextView

    fun getInnerFlagView(tabView: View?): View? = (tabView?.tag as? Array<*>)?.getOrNull(1) as? View

    fun setCheckedWithUpdateViewStatus(position: Int, isClick: Boolean) {
        setCheckedWithUpdateViewStatus(listOf(position), isClick)
    }

    /**
     * Checks the given positions (in mutual mode only the first), tells the listener which
     * positions changed, and scrolls the first checked tab to the middle of a horizontal scroller.
     */
    fun setCheckedWithUpdateViewStatus(checkedViewPositionList: List<Int>, isClick: Boolean) {
        GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusClosure.invoke()
        // Out-of-range positions are dropped silently, and mutual mode keeps only the first
        // survivor. With 3 tabs, [5, 1, 2] becomes [1].
        val wanted = checkedViewPositionList.filter { it in tabViews.indices }
            .let { if (isMutualMode) it.take(1) else it }
        val before = checked.toSet()
        // Mutual mode replaces the set, so an empty list unchecks everything. Multi mode toggles
        // each wanted position: checked {0,2} with wanted [2,3] gives {0,3}. A position listed
        // twice toggles back.
        val after = if (isMutualMode) wanted.toSet() else before.toMutableSet().apply {
            wanted.forEach { if (!add(it)) remove(it) }
        }
        checked.clear()
        checked.addAll(after.sorted())
        // This is the symmetric difference. Going from {0,2} to {0,3}, changed is [2,3].
        val changed = (before - after) + (after - before)
        // A click that changes nothing is skipped, but a call with isClick false always reaches
        // the listener, even with an empty changed list.
        if (changed.isNotEmpty() || !isClick) {
            onCheckedChanged?.invoke(this, tabViews.toList(), checked.toList(), changed.sorted())
        }
        if (isMutualMode) {
            // Page listeners hear the checked position even when it did not change, so clicking
            // the already-checked tab still re-selects its page.
            after.firstOrNull()?.let { position -> pageListeners.forEach { it(position) } }
        }
        // After everything is unchecked there is no first position, so nothing scrolls.
        after.firstOrNull()?.let { scrollToMiddle(tabViews[it]) }
        GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusClosure8.invoke()
    }

    private fun scrollToMiddle(itemView: View) {
        if (!needSlide) {
            return
        }
        // A tab not yet laid out has zero width and an unsettled left, so the scroll is deferred
        // to the listener set with setOnLayoutListener, which gets the view back.
        if (itemView.width > 0) {
            GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusClosure2(itemView.left, itemView.width).invoke()
            doSmoothScrollToMiddle(itemView)
        } else {
            GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusClosure3(itemView.left, itemView.width).invoke()
            GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusClosure4.invoke()
            itemView.setOnLayoutListener { doSmoothScrollToMiddle(it) }
            GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusClosure6.invoke()
        }
    }

    private fun doSmoothScrollToMiddle(itemView: View) {
        GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusDoSmoothScrollToMiddleClosure1x1.invoke()
        // Only a direct HorizontalScrollView parent is used; any other parent means no scroll.
        val scroller = parent as? HorizontalScrollView
        if (scroller == null) {
            GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusDoSmoothScrollToMiddleClosure1x3.invoke()
            return
        }
        // Example: a 400 px scroller and a 100 px tab at left 550 give middleLeftPosition 150 and
        // offset 400, so the tab's left lands at 150 on screen.
        val middleLeftPosition = (scroller.width - itemView.width) / 2
        val offset = itemView.left - middleLeftPosition
        scroller.smoothScrollTo(offset, 0)
        GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusDoSmoothScrollToMiddleClosure1x2(itemView, offset, middleLeftPosition).invoke()
        GSCheckBoxGroupViewSetCheckedWithUpdateViewStatusDoSmoothScrollToMiddleClosure1x4.invoke()
    }

    /** Called with the checked position whenever a single tab gets checked (the pager follows it). */
    internal fun addOnTabCheckedListener(listener: (Int) -> Unit) {
        // Used by GSRecyclerPagerView.connectToCheckBoxGroupView. Listeners are kept for the
        // view's life, since nothing here removes them.
        pageListeners.add(listener)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        tabViews.clear()
        checked.clear()
    }

    companion object {
        const val TAG = "[CHECK_BOX_GROUP]"

        init {
            GSLogUtil.v(TAG, "loaded")
        }
    }
}
