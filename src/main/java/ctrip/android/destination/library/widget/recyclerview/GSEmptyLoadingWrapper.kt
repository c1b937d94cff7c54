/*
 * Places an inner adapter's items first and one extra row either instead of them or after them.
 * When the inner list is empty the wrapper has exactly one row showing the current state, even the
 * initial one. Otherwise a footer other than FOOTER_NONE adds one row at the end. Extra rows get
 * view types from TYPE_STATE_BASE up, and their views come from stateViewFactory, which receives
 * the state or footer code and the orientation. State and footer setters, and most inner changes,
 * refresh the whole list.
 */
package ctrip.android.destination.library.widget.recyclerview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.R

/**
 * Wraps a list adapter: with no items it shows one state view (initial, empty, loading or loading
 * failure); with items it adds a footer (loading more, failed, no more) after them.
 */
class GSEmptyLoadingWrapper(
    val innerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val orientation: Int,
    private val stateViewFactory: (state: Int, orientation: Int) -> View?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Persists while the inner list has items and shows again as soon as it empties.
     */
    private var state = STATE_INITIAL
    /**
     * Ignored while the inner list is empty, since only the state row is shown then.
     */
    private var footer = FOOTER_NONE

    private class StateHolder(view: View) : RecyclerView.ViewHolder(view)

    init {
        /**
         * Structural changes become full refreshes because the extra row shifts positions; e.g.
         * inserting into an empty inner list replaces the state row, which a forwarded range
         * insert would misreport.
         */
        innerAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // Content changes map one to one, since inner positions equal wrapper positions.
                notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyDataSetChanged()
            }
        })
    }

    private val innerCount get() = innerAdapter.itemCount

    /**
     * All three are false once the inner list has items, whatever state was last set.
     */
    val isCurrentItemTypeEmpty: Boolean get() = innerCount == 0 && state == STATE_EMPTY

    val isCurrentItemTypeEmptyLoadingFailure: Boolean get() = innerCount == 0 && state == STATE_FAILURE

    val isCurrentItemTypeLoading: Boolean get() = innerCount == 0 && state == STATE_LOADING

    fun showEmpty() = setState(STATE_EMPTY)

    fun showEmptyLoading() = setState(STATE_LOADING)

    fun showEmptyLoadFailure() = setState(STATE_FAILURE)

    fun showFooterLoading() = setFooter(FOOTER_LOADING)

    fun showFooterFailure() = setFooter(FOOTER_FAILURE)

    fun showFooterNoMore() = setFooter(FOOTER_NO_MORE)

    fun hideFooter() = setFooter(FOOTER_NONE)

    private fun setState(state: Int) {
        this.state = state
        notifyDataSetChanged()
    }

    private fun setFooter(footer: Int) {
        this.footer = footer
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = when {
        // Examples: 0 items with any footer gives 1, 5 items with a footer gives 6, 5 items
        // without gives 5.
        innerCount == 0 -> 1
        footer != FOOTER_NONE -> innerCount + 1
        else -> innerCount
    }

    override fun getItemViewType(position: Int): Int = when {
        // State codes 0–3 and footer codes 10–13 never overlap, so one offset range serves both.
        // Inner adapters must return types below TYPE_STATE_BASE or their rows would be built as
        // state rows.
        innerCount == 0 -> TYPE_STATE_BASE + state
        position >= innerCount -> TYPE_STATE_BASE + footer
        else -> innerAdapter.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType >= TYPE_STATE_BASE) {
            // Subtracting the base recovers the code, e.g. TYPE_STATE_BASE + 12 gives
            // FOOTER_FAILURE; a null from the factory becomes an empty placeholder View.
            val view = stateViewFactory(viewType - TYPE_STATE_BASE, orientation) ?: View(parent.context)
            return StateHolder(view)
        }
        return innerAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // State rows get no binding; their views are shown as the factory built them. Inner
        // holders get the wrapper position unchanged.
        if (holder !is StateHolder) {
            innerAdapter.onBindViewHolder(holder, position)
        }
    }

    companion object {
        const val TYPE_STATE_BASE = 0x40000000
        const val STATE_INITIAL = 0
        const val STATE_EMPTY = 1
        const val STATE_LOADING = 2
        const val STATE_FAILURE = 3
        const val FOOTER_NONE = 10
        const val FOOTER_LOADING = 11
        const val FOOTER_FAILURE = 12
        const val FOOTER_NO_MORE = 13

        private fun textView(context: Context, text: String): TextView = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#999999"))
            textSize = 13f
        }

        /**
         * Gives the row RecyclerView layout params of the requested size and centers the child in
         * it.
         */
        private fun frame(context: Context, width: Int, height: Int, child: View): View =
            FrameLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(width, height)
                addView(child, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }

        fun createDefaultFooterView(context: Context, text: String, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
                                    orientation: Int = RecyclerView.VERTICAL, width: Int = ViewGroup.LayoutParams.MATCH_PARENT): View =
            frame(context, width, height, textView(context, text))

        fun createDefaultFooterLoadingView(context: Context, text: String, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
                                           orientation: Int = RecyclerView.VERTICAL, width: Int = ViewGroup.LayoutParams.MATCH_PARENT): View {
            val row = LinearLayout(context).apply {
                // Spinner and text sit side by side in a vertical list and stacked in a horizontal
                // one.
                this.orientation = if (orientation == RecyclerView.VERTICAL) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(ProgressBar(context))
                addView(textView(context, text))
            }
            return frame(context, width, height, row)
        }

        fun createDefaultEmptyView(context: Context, orientation: Int = RecyclerView.VERTICAL,
                                   width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
                                   text: String = "暂无数据"): View =
            frame(context, width, height, textView(context, text))

        /**
         * Same layout as the footer loading view, with fixed loading text.
         */
        fun createDefaultEmptyLoadingView(context: Context, orientation: Int = RecyclerView.VERTICAL,
                                          width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): View =
            createDefaultFooterLoadingView(context, "加载中...", height, orientation, width)

        fun createDefaultEmptyLoadingFailure(context: Context, orientation: Int = RecyclerView.VERTICAL,
                                             width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): View =
            frame(context, width, height, textView(context, "加载失败，点击重试"))

        /** A full-width state view showing the text on the given background (-1 leaves it clear). */
        private fun stateView(context: Context, text: String, backgroundColor: Int, id: Int = View.NO_ID): View =
            FrameLayout(context).apply {
                // Fills the parent both ways, unlike frame, whose height defaults to wrap content.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // -1 is also the color int of opaque white, so white cannot be set through this
                // parameter; it leaves the background unset.
                if (backgroundColor != -1) setBackgroundColor(backgroundColor)
                addView(textView(context, text).apply { this.id = id },
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }

        /**
         * A call with a String as second argument resolves to these overloads, giving full-size
         * views instead of the wrap-height ones above.
         */
        fun createDefaultEmptyView(context: Context, text: String, backgroundColor: Int = -1): View =
            stateView(context, text, backgroundColor)

        fun createDefaultEmptyLoadingView(context: Context, text: String, backgroundColor: Int = -1): View =
            stateView(context, text, backgroundColor)

        /** The failure view; its text (id gs_all_map_empty_loading_tv_reload) is the retry button. */
        fun createDefaultEmptyLoadingFailure(context: Context, text: String, backgroundColor: Int = -1): View =
            stateView(context, text, backgroundColor, R.id.gs_all_map_empty_loading_tv_reload)

        /**
         * The text view itself is the row; topSpace becomes top padding in pixels.
         */
        fun createNearByEmptyView(context: Context, topSpace: Int): View =
            textView(context, "附近暂无地点").apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(0, topSpace, 0, 0)
            }
    }
}
