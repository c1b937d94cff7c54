/*
 * Shows one place as a draggable bottom sheet inside a CoordinatorLayout, with an image banner
 * pager above it. The pager sits behind the sheet as a backdrop. Init inflates the layout, then
 * wires the sheet behavior and the backdrop behavior. Every sheet state change swaps the arrow
 * icon and is passed on to an outside callback. Sheet container height changes resize the nested
 * scroll view. Taps on touchLayout step the sheet through its states. setBannerData rebuilds the
 * pager and switches the backdrop between a 16:9 banner and a thin 16dp strip.
 */
package ctrip.android.destination.view.mapforall.widget



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.UiThread
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import ctrip.android.destination.library.base.animateTranslationAlphaToShowFromBottom
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.schema.GSSchemaManager
import ctrip.android.destination.library.source.GSBottomSheetBehaviorV2
import ctrip.android.destination.library.utils.GSImageLoader
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.library.widget.GSNestedScrollView
import ctrip.android.destination.library.widget.behavior.GSBottomSheetBackdropHalfBehavior
import ctrip.android.destination.library.widget.behavior.GSBottomSheetViewPagerBehaviorV2
import ctrip.android.destination.library.widget.indicator.dotsindicator.GSDotsIndicator
import ctrip.android.destination.view.util.TraceUtil
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.DrawableLoadListener
import kotlin.jvm.JvmOverloads

/**
 * The view is only built in code with the three-argument constructor chain, so the lint check for
 * a view constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
class GSAllMapSinglePoiDetailNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Log tag shared by every debug line in this view and its adapter.
     */
    private val TAG = "[allmap]:poidetail-new"
    /**
     * Gates the touch-logging intercept handlers in init; with false, they are never installed.
     */
    private val interceptTouchEnabled = false

    /**
     * Pager height in px when there are no images, so only a small strip stays above the sheet.
     */
    private val emptyBackdropHeight = 16.toPxFromDp()
    /**
     * Banner height for a 16:9 image across the full screen width, e.g. a width of 1080 gives
     * 9*1080/16 = 607.5, truncated to 607.
     */
    private val bannerHeight = (9f * GSSystemUtil.getScreenWidth() / 16f).toInt()

    /**
     * Height of the arrow strip at the top of the sheet; it is subtracted from the container
     * height to size the scroll view.
     */
    val arrowPanelHeight: Int by lazy {
        36.toPxFromDp()
    }

    /**
     * Supplies extra trace fields for the picture-click event; the default adds nothing.
     */
    var getCommonTraceParams: () -> Map<String, Any> = { emptyMap() }

    /**
     * These lazy lookups resolve on first access, which must come after the inflate in init or
     * findViewById returns null.
     */
    val nestedScrollView: GSNestedScrollView by lazy {
        findViewById(R.id.nestedScrollView)
    }

    val touchLayout: GSAllMapConstrainLayout by lazy {
        findViewById(R.id.touchLayout)
    }

    val arrowIv: ImageView by lazy {
        findViewById(R.id.arrowIv)
    }

    val closeIv: ImageView by lazy {
        findViewById(R.id.closeIv)
    }

    val bottomBarRootContainer: View by lazy {
        findViewById(R.id.bottomBarRootContainer)
    }

    val btnCloseSingleNew: View by lazy {
        findViewById(R.id.btnCloseSingleNew)
    }

    val btnGuideCardNew: View by lazy {
        findViewById(R.id.btnGuideCardNew)
    }

    val bottomSheetContainer: GSAllMapLinearLayout by lazy {
        findViewById(R.id.bottomSheetContainer)
    }

    val dotsIndicator: GSDotsIndicator by lazy {
        findViewById(R.id.dotsIndicator)
    }

    val backdropBehaviorViewPager: ViewPager by lazy {
        findViewById(R.id.ivPoiGuideImgBack)
    }

    /**
     * The single sheet behavior taken from bottomSheetContainer; all state reads, state changes
     * and height queries in this view go through it.
     */
    val bottomSheetBehavior: GSBottomSheetViewPagerBehaviorV2<GSAllMapLinearLayout> by lazy {
        GSBottomSheetViewPagerBehaviorV2.from(
            bottomSheetContainer
        )
    }

    /**
     * Behavior of the banner pager; initBackdropBehavior links it to the sheet behavior so the
     * backdrop follows the sheet.
     */
    val backdropBehavior: GSBottomSheetBackdropHalfBehavior<*> by lazy {
        GSBottomSheetBackdropHalfBehavior.from(
            backdropBehaviorViewPager
        )
    }

    /**
     * Outside listener that receives every state change and slide after this view has handled
     * them.
     */
    var onBottomSheetCallbackCallback: GSBottomSheetBehaviorV2.BottomSheetCallback? = null

    /**
     * Lazy so the same instance is used each time it is added and removed;
     * removeBottomSheetCallback needs that identical object.
     */
    private val onBottomSheetCallback: GSBottomSheetBehaviorV2.BottomSheetCallback by lazy {
        object : GSBottomSheetBehaviorV2.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The arrow is updated before forwarding, so the outside listener already sees the
                // icon for the new state.
                this@GSAllMapSinglePoiDetailNewView.setArrowStatus(newState)
                this@GSAllMapSinglePoiDetailNewView.onBottomSheetCallbackCallback?.onStateChanged(bottomSheet, newState)
            }

            override fun onSlide(bottomSheet: View, percent: Float) {
                if (GSLogUtil.getDebug()) {
                    GSLogUtil.w(
                        TAG,
                        "bottomSheet.height=${bottomSheet.height}, bottomSheet.top=${bottomSheet.top}, percent=$percent, bottomSheetHeightPercent=${bottomSheet.height * percent}, parentHeightPercent=${bottomSheetBehavior.getParentHeight() * percent}"
                    )
                }
                // Dragging is switched back on during every slide, so a drag disabled elsewhere
                // does not stay off once the sheet moves.
                bottomSheetBehavior.dragEnabled = true
                this@GSAllMapSinglePoiDetailNewView.onBottomSheetCallbackCallback?.onSlide(bottomSheet, percent)
            }
        }
    }

    init {
        // Attaches the layout to this view; the lazy view and behavior fields below depend on it
        // being there first.
        LayoutInflater.from(context).inflate(R.layout.gs_allmap_layout_single_poi_detail_new, this, true)
        initBottomSheetBehavior()
        initBackdropBehavior(bannerHeight)
        // These handlers only log events and turn dragging back on for down, up and cancel; they
        // are skipped while interceptTouchEnabled is false.
        if (interceptTouchEnabled) {
            nestedScrollView.setOnInterceptTouchEventHandler { ev: MotionEvent? ->
                when (ev?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        bottomSheetBehavior.dragEnabled = true
                        GSLogUtil.d(TAG, "ACTION_DOWN nestedScrollView")
                    }

                    MotionEvent.ACTION_MOVE -> {
                        GSLogUtil.d(TAG, "ACTION_MOVE nestedScrollView")
                    }

                    MotionEvent.ACTION_UP -> {
                        GSLogUtil.d(TAG, "ACTION_UP nestedScrollView")
                        bottomSheetBehavior.dragEnabled = true
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        GSLogUtil.d(TAG, "ACTION_CANCEL nestedScrollView")
                        bottomSheetBehavior.dragEnabled = true
                    }

                    else -> {
                        GSLogUtil.d(TAG, "ACTION_OTHER nestedScrollView")
                    }
                }
            }
            bottomSheetContainer.setOnInterceptTouchEventHandler { ev: MotionEvent? ->
                when (ev?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        GSLogUtil.d(TAG, "ACTION_DOWN touchLayout")
                        bottomSheetBehavior.dragEnabled = true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        GSLogUtil.d(TAG, "ACTION_MOVE touchLayout")
                    }

                    MotionEvent.ACTION_UP -> {
                        GSLogUtil.d(TAG, "ACTION_UP touchLayout")
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        GSLogUtil.d(TAG, "ACTION_CANCEL touchLayout")
                    }

                    else -> {
                        GSLogUtil.d(TAG, "ACTION_OTHER touchLayout")
                    }
                }
            }
        }
        setupTouchLayoutClickListener()
    }

    /**
     * Maps a settled sheet state to an arrow icon; other states, such as dragging or settling,
     * leave the arrow as it is.
     */
    private fun setArrowStatus(panelState: Int) {
        when (panelState) {
            GSBottomSheetBehaviorV2.STATE_EXPANDED -> {
                updateArrowExpanded()
            }

            GSBottomSheetBehaviorV2.STATE_COLLAPSED -> {
                arrowIv.setImageResource(R.drawable.gs_allmap_poi_detail_ic_arrow_up)
                arrowIv.setPadding(0, 0, 0, 0)
            }

            GSBottomSheetBehaviorV2.STATE_HALF_EXPANDED -> {
                updateArrowHalfExpanded()
            }

            else -> {

            }
        }
    }

    /**
     * The dialog-style down arrow gets 3dp of bottom padding, while the other arrows use none.
     */
    private fun updateArrowHalfExpanded() {
        arrowIv.setImageResource(R.drawable.gs_allmap_poi_detail_ic_arrow_down_for_dialog)
        arrowIv.setPadding(0, 0, 0, 3.toPxFromDp())
    }

    /**
     * With the half state enabled, the full-expanded sheet shows the plain down arrow; without it,
     * the sheet is dialog-like and uses the padded dialog arrow.
     */
    private fun updateArrowExpanded() {
        if (bottomSheetBehavior.getEnableHalfExpandedState()) {
            arrowIv.setImageResource(R.drawable.gs_allmap_poi_detail_ic_arrow_down)
            arrowIv.setPadding(0, 0, 0, 0)
        } else {
            arrowIv.setImageResource(R.drawable.gs_allmap_poi_detail_ic_arrow_down_for_dialog)
            arrowIv.setPadding(0, 0, 0, 3.toPxFromDp())
        }
    }


    /**
     * Steps the sheet on each tap. COLLAPSED goes to HALF_EXPANDED, or to EXPANDED when the half
     * state is off. EXPANDED goes to HALF_EXPANDED, or to COLLAPSED. HALF_EXPANDED goes to
     * EXPANDED. Rapid repeat taps are dropped.
     */
    private fun setupTouchLayoutClickListener() {
        touchLayout.setOnClickListener {
            if (GSViewUtil.isDoubleClicked()) return@setOnClickListener
            GSLogUtil.d(TAG, "arrowIv clicked")
            val state = bottomSheetBehavior.getState()
            when (state) {
                GSBottomSheetBehaviorV2.STATE_COLLAPSED -> {
                    // The state change is posted so it runs after the click dispatch ends, not
                    // inside the touch handling.
                    post {
                        bottomSheetBehavior.state = if (bottomSheetBehavior.getEnableHalfExpandedState()) {
                            GSBottomSheetBehaviorV2.STATE_HALF_EXPANDED
                        } else {
                            GSBottomSheetBehaviorV2.STATE_EXPANDED
                        }
                    }
                }

                GSBottomSheetBehaviorV2.STATE_EXPANDED -> {
                    post {
                        bottomSheetBehavior.state = if (bottomSheetBehavior.getEnableHalfExpandedState()) {
                            GSBottomSheetBehaviorV2.STATE_HALF_EXPANDED
                        } else {
                            GSBottomSheetBehaviorV2.STATE_COLLAPSED
                        }
                    }
                }

                GSBottomSheetBehaviorV2.STATE_HALF_EXPANDED -> {
                    post {
                        bottomSheetBehavior.state = GSBottomSheetBehaviorV2.STATE_EXPANDED
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Null entries are removed first, e.g. [a, null, b] becomes two images with visible dots. Null
     * or an empty list hides the banner and shrinks the backdrop to 16dp. A single image shows the
     * banner without dots.
     */
    fun setBannerData(imageUrlList: List<String>?) {
        val finalImageUrlList = imageUrlList?.filterNotNull() ?: listOf()
        if (GSLogUtil.getDebug()) {
            GSLogUtil.w(TAG,"setBannerData imageUrlList=$imageUrlList, finalImageUrlList=$finalImageUrlList")
        }
        // Each call installs a new adapter, and the indicator is rebound so its dot count matches
        // the new page count.
        backdropBehaviorViewPager.adapter = GSBehaviorBottomSheetImagesPagerAdapter(context, finalImageUrlList)
        dotsIndicator.setViewPager(backdropBehaviorViewPager)
        if (finalImageUrlList.isEmpty()) {
            // INVISIBLE rather than GONE, so the 16dp pager still takes up layout space above the
            // sheet.
            backdropBehaviorViewPager.visibility = View.INVISIBLE
            setBackdropBehaviorHeight(emptyBackdropHeight)
            // With no images, the backdrop behavior is turned off so it does not react to the
            // sheet.
            backdropBehavior.enabledBehavior = false
            dotsIndicator.visibility = View.GONE
        } else {
            backdropBehaviorViewPager.visibility = View.VISIBLE
            setBackdropBehaviorHeight(bannerHeight)
            backdropBehavior.enabledBehavior = true
            dotsIndicator.visibility = if (finalImageUrlList.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun setOnBottomSheetCallback(callback: GSBottomSheetBehaviorV2.BottomSheetCallback?) {
        this.onBottomSheetCallbackCallback = callback
    }

    /**
     * Only the final states allowed by the FinalState annotation should be passed to the behavior.
     */
    fun setState(@GSBottomSheetViewPagerBehaviorV2.FinalState state: Int) {
        bottomSheetBehavior.setState(state)
    }

    fun currentFinalState(): Int {
        return bottomSheetBehavior.getCurrentFinalState()
    }

    /**
     * Undoes the height listener and the state callback registered in initBottomSheetBehavior.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bottomSheetBehavior.removeOnBottomSheetContainerHeightChangedListeners()
        bottomSheetBehavior.removeBottomSheetCallback(onBottomSheetCallback)
    }

    /**
     * The default argument is read on each call, so with no argument it gives the height for the
     * sheet's current final state.
     */
    fun getBottomSheetViewHeightByState(state: Int = bottomSheetBehavior.getCurrentFinalState()): Float {
        return bottomSheetBehavior.getBottomSheetContainerHeightByState(state)
    }

    private fun initBottomSheetBehavior() {
        if (GSLogUtil.getDebug()) GSLogUtil.d(TAG, "initBottomSheetBehavior start")
        // Removing before adding keeps the callback registered only once.
        bottomSheetBehavior.removeBottomSheetCallback(onBottomSheetCallback)
        bottomSheetBehavior.addBottomSheetCallback(onBottomSheetCallback)
        // Keep the scroll view as tall as the sheet container minus the arrow panel
        bottomSheetBehavior.addOnBottomSheetContainerHeightChangedListener { newHeight ->
            val targetHeight = newHeight - arrowPanelHeight
            // For example, a new container height of 800px with a 36dp arrow panel at density 3
            // (108px) gives a scroll view height of 692px.
            val params = nestedScrollView.layoutParams
            val oldHeight = params.height
            GSLogUtil.sync {
                GSLogUtil.w(
                    TAG,
                    "resetBottomSheetContainerNestedViewsLayoutParamsOnSlide params.height=${params.height}, targetHeight=$targetHeight, oldScrollY=${nestedScrollView.scrollY}"
                )
            }
            // Layout params are only reassigned when the height really changes, since each
            // assignment requests a new layout.
            if (params.height != targetHeight) {
                params.height = targetHeight
                nestedScrollView.layoutParams = params
                GSLogUtil.w(
                    TAG,
                    "resetBottomSheetContainerNestedViewsLayoutParamsOnSlide height=${nestedScrollView.layoutParams.height}, oldHeight${oldHeight}, newScrollY=${nestedScrollView.scrollY}"
                )
            } else {
                GSLogUtil.e(
                    TAG,
                    "resetBottomSheetContainerNestedViewsLayoutParamsOnSlide repeat ignore set, height=${nestedScrollView.layoutParams.height}"
                )
            }
        }
        if (GSLogUtil.getDebug()) GSLogUtil.d(TAG, "initBottomSheetBehavior end")
    }

    private fun initBackdropBehavior(height: Int) {
        if (GSLogUtil.getDebug()) GSLogUtil.d(TAG, "initBackdropBehavior start")
        // Clips the pager to a rect with 6dp rounded corners. Inside apply, height is the function
        // parameter, which shadows the view's own height, so the outline uses the height passed at
        // init.
        backdropBehaviorViewPager.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view?.apply {
                    outline?.setRoundRect(0, 0, width, height, 6.toPxFromDp().toFloat())
                }
            }
        }
        backdropBehaviorViewPager.clipToOutline = true
        // The backdrop tracks this sheet behavior, and the class tells it which view type carries
        // the sheet.
        backdropBehavior.bottomSheetBehavior = bottomSheetBehavior
        backdropBehavior.bottomSheetBehaviorClass = LinearLayout::class.java
        // The banner size is set first, but the setBannerData call with an empty list right after
        // switches the pager to the empty 16dp state until real data comes in.
        setBackdropBehaviorHeight(height)
        setBannerData(arrayListOf())
        if (GSLogUtil.getDebug()) GSLogUtil.d(TAG, "initBackdropBehavior end")
    }

    /**
     * -1 is the default and means leave the pager height unchanged; any other value replaces
     * layoutParams.height in px.
     */
    fun setBackdropBehaviorHeight(height: Int = -1) {
        if (height != -1) {
            backdropBehaviorViewPager.layoutParams = backdropBehaviorViewPager.layoutParams.apply {
                this.height = height
            }
        }
    }

    fun isBannerVisible(): Boolean {
        return backdropBehaviorViewPager.visibility == View.VISIBLE
    }

    /**
     * Only a visible view is animated down by the real screen height and set to GONE at the end.
     * Otherwise onComplete runs at once.
     */
    @UiThread
    fun hide(animation: Boolean = true, duration: Long = 200, onComplete: (() -> Unit)? = null) {
        if (visibility == View.VISIBLE) {
            this.animateTranslationAlphaToShowFromBottom(
                false,
                duration,
                GSSystemUtil.getScreenRealHeight().toFloat(),
                animation,
            ) {
                visibility = View.GONE
                onComplete?.invoke()
            }
        } else {
            onComplete?.invoke()
        }
    }

    /**
     * The animation always runs, but visibility becomes VISIBLE only in its completion block.
     */
    @UiThread
    fun show(animation: Boolean = true, duration: Long = 200, onComplete: (() -> Unit)? = null) {
        this.animateTranslationAlphaToShowFromBottom(
            true,
            duration,
            GSSystemUtil.getScreenRealHeight().toFloat(),
            animation,
        ) {
            visibility = View.VISIBLE
            onComplete?.invoke()
        }
    }

    /**
     * Makes the banner, dots, sheet and bottom bar visible at once, overriding the choices
     * setBannerData made from the image count.
     */
    fun showDataView() {
        backdropBehaviorViewPager.visibility = View.VISIBLE
        dotsIndicator.visibility = View.VISIBLE
        bottomSheetContainer.visibility = View.VISIBLE
        bottomBarRootContainer.visibility = View.VISIBLE
    }

    fun scrollToTop() {
        nestedScrollView.scrollTo(0, 0)
    }

    /**
     * One page per image URL, each built from the banner item layout; tapping a page may open the
     * full-screen preview of all images.
     */
    inner class GSBehaviorBottomSheetImagesPagerAdapter constructor(
        val context: Context,
        val imageUrlList: List<String>
    ) :
        PagerAdapter() {

        private val layoutInflater by lazy {
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        private val displayImageOptions: DisplayImageOptions by lazy {
            DisplayImageOptions.Builder().build()
        }

        /**
         * Built once per adapter as a list of {"url": ...} objects, in pager order, so the preview
         * can start at the tapped position.
         */
        private val imageJSONArrayForPreviewBigPicture by lazy {
            JSONArray().apply {
                imageUrlList.forEach {
                    add(JSONObject().apply { put("url", it) })
                }
            }
        }

        override fun getCount(): Int {
            return imageUrlList.size
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            // Assumes every page root is the LinearLayout from the item layout.
            return view == any as LinearLayout
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView: View = layoutInflater.inflate(R.layout.gs_allmap_poi_param_banner_image, container, false)
            val imageView = itemView.findViewById<ImageView>(R.id.imageView)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // getOrNull gives null for a position out of range, so the loader is never handed an
            // index error.
            GSImageLoader.displayImage(imageView, imageUrlList.getOrNull(position), object : DrawableLoadListener {
                override fun onLoadingStarted(url: String?, view: ImageView?) {
                }

                override fun onLoadingFailed(url: String?, view: ImageView?, throwable: Throwable?) {
                }

                // The scale type is set again once the drawable arrives, so the image fills the
                // page as FIT_XY.
                override fun onLoadingComplete(url: String?, view: ImageView?, drawable: Drawable?) {
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                }
            }, displayImageOptions)
            imageView.setOnClickListener {
                // The preview only opens when the sheet is half-expanded, or fully expanded when
                // there is no half state. In any other state, a tap on the image does nothing.
                if (currentFinalState() == GSBottomSheetBehaviorV2.STATE_HALF_EXPANDED ||
                    (!bottomSheetBehavior.getEnableHalfExpandedState() && currentFinalState() == GSBottomSheetBehaviorV2.STATE_EXPANDED)
                ) {
                    val eventMap = mutableMapOf<String, Any>("actioncode" to "c_gs_map_pic")
                    // The common params are added after actioncode, so a key of the same name from
                    // getCommonTraceParams replaces it.
                    eventMap.putAll(getCommonTraceParams())
                    TraceUtil.logTrace("c_gs_map_pic", eventMap)
                    GSSchemaManager.openBigPicturePreview(context, position, imageJSONArrayForPreviewBigPicture)
                }
            }
            // The page must be added to the container here, as the PagerAdapter contract requires
            // for the returned object.
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as LinearLayout)
        }
    }

}
