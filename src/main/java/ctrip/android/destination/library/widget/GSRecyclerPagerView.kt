/*
 * A ViewPager whose pages are PagerView frames, each wrapping a RecyclerView over one PagerModel's
 * items. initialize turns the caller's factories and callbacks into one Config, builds every page
 * up front, and loads only the current one; the others load when first selected. Each page shows
 * its own innerDataList, and every loaded batch is appended to both that list and the model's
 * dataList. Further items come from the caller's loadMore through a completion callback, while
 * GSEmptyLoadingWrapper switches between items and the loading, empty, failure and footer views.
 */
package ctrip.android.destination.library.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ctrip.android.destination.library.widget.recyclerview.GSEmptyLoadingWrapper
import ctrip.android.destination.library.widget.recyclerview.snap.GSSnapHelper

/**
 * A pager whose every page is a list (a RecyclerView) of one PagerModel's items. A page loads
 * lazily: it shows its model's items, or, with the empty state on and no items, asks loadMore for
 * them and shows the loading, empty or failure view meanwhile. Scrolling to a page's end loads
 * more; the list snaps its items and reports the snapped item. A GSCheckBoxGroupView can be
 * connected so tabs and pages follow each other.
 */
class GSRecyclerPagerView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** One page: its items, extra data and the first and last request/response that filled it. */
    class PagerModel<T>(
        dataList: List<T> = emptyList(),
        var extrasData: Map<String, Any?>? = null,
        var firstRequestModel: Any? = null,
        var firstResponseModel: Any? = null,
        var lastRequestModel: Any? = null,
        var lastResponseModel: Any? = null
    ) {
        /**
         * A copy of the constructor list; request() appends each loaded batch here, so the model
         * grows with every successful load.
         */
        val dataList: MutableList<T> = dataList.toMutableList()

        /** The last snapped position on this page, kept while the page is away. */
        var lastPosition: Int? = null

        /**
         * These four are aliases over the *Model properties and share their storage.
         */
        var firstRequest: Any?
            get() = firstRequestModel
            set(value) { firstRequestModel = value }
        var firstResponse: Any?
            get() = firstResponseModel
            set(value) { firstResponseModel = value }
        var lastRequest: Any?
            get() = lastRequestModel
            set(value) { lastRequestModel = value }
        var lastResponse: Any?
            get() = lastResponseModel
            set(value) { lastResponseModel = value }

        override fun toString(): String = "PagerModel(size=${dataList.size}, extras=${extrasData?.keys})"
    }

    /**
     * loadMore gets: a refresh flag, the page index, items already shown, the pager's current
     * item, the last request and response, and a completion. The completion takes a request, a
     * response and items; null items mean failure and an empty list means the end.
     */
    internal class Config<T>(
        val loadMore: ((Boolean, Int, Int, Int, Any?, Any?, (Any?, Any?, List<T>?) -> Unit) -> Unit)?,
        val createViewHolder: (Int, ViewGroup, Int) -> RecyclerView.ViewHolder,
        val bindViewHolder: (Int, PagerModel<T>, RecyclerView.ViewHolder, Int) -> Unit,
        val snapGravity: GSSnapHelper.Snap,
        val snapPadding: Int,
        val startPadding: Int,
        val dividerPadding: Int,
        val itemDecoration: ((Int, Int, Int, Int) -> RecyclerView.ItemDecoration?)?,
        val onSnap: ((Int, Int, T) -> Unit)?,
        val enableEmptyState: Boolean,
        val orientation: Int,
        val stateView: (Int, PagerModel<T>, ViewGroup, Int, Int) -> View?
    )

    /** One page's list. */
    @SuppressLint("ViewConstructor")
    inner class PagerView internal constructor(
        val pagerIndex: Int,
        val pagerModel: PagerModel<T>,
        private val config: Config<T>
    ) : FrameLayout(context) {
        /**
         * The adapter counts this list, and its indices are the item, scroll and snap positions.
         */
        val innerDataList: MutableList<T> = mutableListOf()
        var isLoad: Boolean = false
        /**
         * loadingMore allows one request at a time. noMore is set by an empty batch and cleared
         * only by load.
         */
        private var loadingMore = false
        private var noMore = false

        val recyclerView: RecyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, config.orientation, false)
            // Padding at both ends with clipToPadding off insets the first and last items while
            // the others still scroll through the padded area.
            clipToPadding = false
            if (config.orientation == RecyclerView.HORIZONTAL) {
                setPadding(config.startPadding, 0, config.startPadding, 0)
            } else {
                setPadding(0, config.startPadding, 0, config.startPadding)
            }
        }

        private val innerAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                config.createViewHolder(pagerIndex, parent, viewType)

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                config.bindViewHolder(pagerIndex, pagerModel, holder, position)

            override fun getItemCount(): Int = innerDataList.size
        }

        val adapterWrapper: GSEmptyLoadingWrapper? = GSEmptyLoadingWrapper(innerAdapter, config.orientation) { state, orientation ->
            config.stateView(state, pagerModel, this, pagerIndex, orientation)
        }

        /**
         * Positions beyond innerDataList, such as wrapper rows, are not reported to onSnap.
         */
        val snapHelper: GSSnapHelper = GSSnapHelper(config.snapGravity, config.snapPadding) { position ->
            innerDataList.getOrNull(position)?.let { config.onSnap?.invoke(pagerIndex, position, it) }
        }

        val isInnerDataEmpty: Boolean get() = innerDataList.isEmpty()

        init {
            recyclerView.adapter = adapterWrapper
            // The decoration factory sees the total page count, this page, the divider padding and
            // the model's size at construction; later loads do not rebuild it.
            config.itemDecoration?.invoke(pagerTotal, pagerIndex, config.dividerPadding, pagerModel.dataList.size)
                ?.let { recyclerView.addItemDecoration(it) }
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    // Runs on every scroll event while the last item is visible. The loadingMore
                    // and noMore flags in callLoadMore keep this to one request at a time. An
                    // empty list never triggers it.
                    if (innerDataList.isNotEmpty() && lm.findLastVisibleItemPosition() >= innerDataList.size - 1) {
                        callLoadMore()
                    }
                }
            })
            addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        /**
         * Shows the model's items; with none and the empty state on, the loading page: the layer
         * asks for the first page itself (its own request, or callLoadMore).
         */
        fun load() {
            isLoad = true
            // A reload clears noMore, so a page that had reached its end may ask again.
            noMore = false
            innerDataList.clear()
            innerDataList.addAll(pagerModel.dataList)
            innerAdapter.notifyDataSetChanged()
            if (innerDataList.isEmpty()) {
                if (config.enableEmptyState && config.loadMore != null) {
                    adapterWrapper?.showEmptyLoading()
                } else {
                    adapterWrapper?.showEmpty()
                }
            }
        }

        fun lazyLoad() {
            if (!isLoad) {
                load()
            }
        }

        /** Asks for the next items (an empty page: its first ones), unless a request runs or nothing more comes. */
        fun callLoadMore() {
            // Paging as well as the empty state depends on enableEmptyState: with it off, loadMore
            // is never called from this class.
            if (!config.enableEmptyState || config.loadMore == null || loadingMore || noMore) {
                return
            }
            val first = innerDataList.isEmpty()
            if (first) adapterWrapper?.showEmptyLoading() else adapterWrapper?.showFooterLoading()
            request(first)
        }

        private fun request(refresh: Boolean) {
            loadingMore = true
            // This is the pager's selected page, which need not be this page.
            val current = currentItem
            config.loadMore?.invoke(refresh, pagerIndex, innerDataList.size, current,
                pagerModel.lastRequestModel, pagerModel.lastResponseModel) { request, response, items ->
                loadingMore = false
                if (items == null) {
                    // noMore stays false on failure, so the request is repeatable.
                    if (innerDataList.isEmpty()) adapterWrapper?.showEmptyLoadFailure() else adapterWrapper?.showFooterFailure()
                    return@invoke
                }
                // The first request and response are recorded on a refresh or on the first
                // success. Later pages only move the last pair.
                if (refresh || pagerModel.firstRequestModel == null) {
                    pagerModel.firstRequestModel = request
                    pagerModel.firstResponseModel = response
                }
                pagerModel.lastRequestModel = request
                pagerModel.lastResponseModel = response
                pagerModel.dataList.addAll(items)
                innerDataList.addAll(items)
                // An empty batch ends paging for this page until load runs again.
                if (items.isEmpty()) {
                    noMore = true
                    if (innerDataList.isEmpty()) adapterWrapper?.showEmpty() else adapterWrapper?.showFooterNoMore()
                } else {
                    adapterWrapper?.hideFooter()
                }
                innerAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Built once per initialize; the adapter hands out these same views rather than creating
     * pages.
     */
    private val pagerViews = mutableListOf<PagerView>()
    /**
     * Set in initialize and read by each PagerView when it builds its item decoration.
     */
    private var pagerTotal = 0
    private var interceptTouchEventHandler: ((MotionEvent) -> Unit)? = null
    /**
     * When false, both touch methods return false, so swiping cannot change pages; setCurrentItem
     * still can.
     */
    var enableDrag: Boolean = true
    var enableOnPageSelectedAfterAnimationEnd: Boolean = true

    private val pagerAdapter = object : PagerAdapter() {
        override fun getCount(): Int = pagerViews.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = pagerViews[position]
            (page.parent as? ViewGroup)?.removeView(page)
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        // POSITION_NONE makes every notifyDataSetChanged drop and re-instantiate all pages, which
        // is how initialize and clearAll replace them.
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }

    init {
        adapter = pagerAdapter
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Selecting a page loads it the first time only, since lazyLoad checks isLoad.
                pagerViews.getOrNull(position)?.lazyLoad()
            }
        })
    }

    private fun pagerCount() = pagerViews.size

    fun initialize(
        pagerDataList: List<PagerModel<T>>,
        loadMore: ((Boolean, Int, Int, Int, Any?, Any?, (Any?, Any?, List<T>?) -> Unit) -> Unit)?,
        createViewHolder: (Int, ViewGroup, Int) -> RecyclerView.ViewHolder,
        bindViewHolder: (Int, PagerModel<T>, RecyclerView.ViewHolder, Int) -> Unit,
        snapGravity: GSSnapHelper.Snap = GSSnapHelper.Snap.CENTER,
        snapPadding: Int = 0,
        startPadding: Int = 0,
        dividerPadding: Int = 0,
        itemDecoration: ((Int, Int, Int, Int) -> RecyclerView.ItemDecoration?)? = null,
        onSnapCallback: ((Int, Int, T) -> Unit)? = null,
        enableEmptyState: Boolean = false,
        footerFailureViewCallback: ((Int, PagerModel<T>, Int) -> View)? = null,
        footerLoadingViewCallback: ((Int, PagerModel<T>, Int) -> View)? = null,
        footerNoMoreViewCallback: ((Int, PagerModel<T>, Int, Int) -> View)? = null,
        emptyViewCallback: ((Int, PagerModel<T>, ViewGroup, Int) -> View)? = null,
        initialViewCallback: ((Int, PagerModel<T>, ViewGroup, Int) -> View)? = null,
        loadingViewCallback: ((Int, PagerModel<T>, ViewGroup, Int) -> View)? = null,
        loadingFailureViewCallback: ((Int, PagerModel<T>, ViewGroup, Int) -> View)? = null,
        orientation: Int = RecyclerView.HORIZONTAL
    ) {
        val config = Config(loadMore, createViewHolder, bindViewHolder, snapGravity, snapPadding, startPadding,
            dividerPadding, itemDecoration, onSnapCallback, enableEmptyState, orientation
        ) { state, model, parent, index, orient ->
            when (state) {
                GSEmptyLoadingWrapper.STATE_INITIAL -> initialViewCallback?.invoke(index, model, parent, orient)
                GSEmptyLoadingWrapper.STATE_EMPTY -> emptyViewCallback?.invoke(index, model, parent, orient)
                GSEmptyLoadingWrapper.STATE_LOADING -> loadingViewCallback?.invoke(index, model, parent, orient)
                GSEmptyLoadingWrapper.STATE_FAILURE -> loadingFailureViewCallback?.invoke(index, model, parent, orient)
                GSEmptyLoadingWrapper.FOOTER_LOADING -> footerLoadingViewCallback?.invoke(index, model, orient)
                GSEmptyLoadingWrapper.FOOTER_FAILURE -> footerFailureViewCallback?.invoke(index, model, orient)
                GSEmptyLoadingWrapper.FOOTER_NO_MORE -> footerNoMoreViewCallback?.invoke(index, model, orient, model.dataList.size)
                else -> null
            }
        }
        pagerViews.clear()
        pagerTotal = pagerDataList.size
        pagerDataList.forEachIndexed { index, model -> pagerViews.add(PagerView(index, model, config)) }
        pagerAdapter.notifyDataSetChanged()
        // currentItem is whatever position the pager had before this call. If it is beyond the new
        // page count, nothing is loaded until a page is selected.
        pagerViews.getOrNull(currentItem)?.lazyLoad()
    }

    /** Tabs check pages and pages check tabs. */
    fun connectToCheckBoxGroupView(groupView: GSCheckBoxGroupView) {
        // Tab to page: jumps without animation and loads the page. The load also happens when the
        // page is already current, since lazyLoad does nothing twice.
        groupView.addOnTabCheckedListener { position ->
            if (position != currentItem && position in pagerViews.indices) {
                setCurrentItem(position, false)
            }
            pagerViews.getOrNull(position)?.lazyLoad()
        }
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Page to tab: the isChecked guard stops the loop, because checking the tab calls
                // the tab listener above, which moves the pager only when the position differs.
                if (!groupView.isChecked(position)) {
                    groupView.setCheckedWithUpdateViewStatus(position, true)
                }
            }
        })
    }

    fun getPagerView(pagerIndex: Int): PagerView? = pagerViews.getOrNull(pagerIndex)

    fun getRecyclerViewInnerDataList(pagerIndex: Int): List<T> = pagerViews.getOrNull(pagerIndex)?.innerDataList ?: emptyList()

    fun getRecyclerViewSnapGravityHelper(pagerIndex: Int): GSSnapHelper? = pagerViews.getOrNull(pagerIndex)?.snapHelper

    /** Scrolls page pagerIndex's list to the item, snapping (and reporting) it when asked. */
    fun scrollToRecyclerViewPosition(pagerIndex: Int, item: T?, animate: Boolean = false, needSnapped: Boolean = true, isExpended: Boolean = false) {
        val page = pagerViews.getOrNull(pagerIndex) ?: return
        // Matches by equals; a null item or one not on this page returns without scrolling.
        val position = page.innerDataList.indexOf(item ?: return)
        if (position < 0) return
        if (needSnapped) {
            page.snapHelper.scrollToPositionWithOnSnap(position, animate)
        } else {
            page.snapHelper.scrollToPositionWithoutOnSnap(position)
        }
    }

    fun clearAll() {
        // Pages are dropped and the pager shows nothing until initialize runs again.
        pagerViews.clear()
        pagerAdapter.notifyDataSetChanged()
    }

    fun setOnInterceptTouchEventHandler(handler: ((MotionEvent) -> Unit)?) {
        interceptTouchEventHandler = handler
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The handler sees every intercepted event, even while dragging is disabled.
        interceptTouchEventHandler?.invoke(ev)
        return enableDrag && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = enableDrag && super.onTouchEvent(ev)
}
