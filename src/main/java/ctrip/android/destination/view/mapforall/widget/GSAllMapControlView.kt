/*
 * Inflates a set of map controls into itself and exposes setters that show or hide each control
 * and attach click callbacks. Child views are looked up lazily by id, so they are found only
 * because the init block has already inflated the layout into this view. The list-mode,
 * audio-guide and play-route buttons share a top-right container, and the refresh and select
 * buttons share another. Each of their visibility setters recomputes the container from the
 * sibling buttons, so the container stays shown while any child is visible. Status setters swap
 * icons, labels and colors to show route and selection states.
 */
package ctrip.android.destination.view.mapforall.widget



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 目的地 地图控件View
 */
@SuppressLint("ViewConstructor")
class GSAllMapControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access and is then cached; it searches the views that init
     * inflated into this layout.
     */
    private val containerTopRight: View by lazy { findViewById(R.id.ct_dest_tab_map_control_container_top_right) }
    private val refreshSelectContainer: View by lazy { findViewById(R.id.ll_dest_tab_map_control_refresh_select_container) }
    private val btnSelect: LinearLayout by lazy { findViewById(R.id.ll_dest_tab_map_control_select) }
    private val btnSelectImage: ImageView by lazy { findViewById(R.id.iv_dest_tab_map_control_select) }
    private val btnSelectText: TextView by lazy { findViewById(R.id.tv_dest_tab_map_control_select) }
    private val btnRefresh: LinearLayout by lazy { findViewById(R.id.ll_dest_tab_map_control_refresh) }
    private val btnLocation: LinearLayout by lazy { findViewById(R.id.ll_dest_tab_map_control_location) }
    private val filterView: GSAllMapDestTabFilterView by lazy{
        findViewById(R.id.filter_view)
    }
    private val btnSearchArea: TextView by lazy{
        findViewById(R.id.tv_search_area)
    }
    private val btnQuery: CardView by lazy {
        findViewById(R.id.cv_dest_tab_map_control_query)
    }
    private val btnViewCollection: CardView by lazy {
        findViewById(R.id.cv_dest_tab_map_control_view_collection)
    }
    private val textViewCollection: TextView by lazy {
        findViewById(R.id.tv_dest_tab_map_control_view_collection)
    }

    private val btnPlayRouteImage: ImageView by lazy { findViewById(R.id.iv_dest_tab_map_control_play_route) }
    private val btnPlayRouteText: TextView by lazy { findViewById(R.id.tv_dest_tab_map_control_play_route) }
    private val btnPlayRoute: LinearLayout by lazy { findViewById(R.id.ll_dest_tab_map_control_play_route) }
    private val btnAudioGuide: LinearLayout by lazy { findViewById(R.id.ll_dest_tab_map_control_audio_guide) }
    private val btnListMode: LinearLayout by lazy { findViewById(R.id.ll_dest_tab_map_control_list_mode) }
    private val btnCloseLayer: CardView by lazy {findViewById(R.id.cv_dest_tab_map_control_layer_close)}
    private val btnAskRoadCard: TextView by lazy {findViewById(R.id.rl_dest_tab_map_control_ask_road)}
    /**
     * attachToRoot is true, so the inflated controls become children of this view, which is what
     * the lazy lookups above search.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.rn_gs_dest_tab_map_control_view, this, true)
    }


    /**
     * Example: hiding list mode while the audio guide is visible keeps the container shown; hiding
     * it when both the audio guide and play route are gone hides the container too.
     */
    fun setListModeVisibility(visible:Boolean){
        btnListMode.visibility = if (visible) VISIBLE else GONE
        this.containerTopRight.visibility = if (visible|| this.btnAudioGuide.visibility == VISIBLE || this.btnPlayRoute.visibility == VISIBLE) VISIBLE else GONE
    }

    /**
     * A null listener leaves any earlier click listener in place instead of clearing it; the other
     * click setters built on let behave the same way.
     */
    fun setListModeButton(clickListener: (() -> Unit)?){
        clickListener?.let {
            btnListMode.setOnClickListener {
                clickListener.invoke()
            }
        }
    }

    /**
     * Same container rule as list mode, checked against the list-mode and play-route buttons.
     */
    fun setAudioGuideVisibility(visible:Boolean){
        btnAudioGuide.visibility = if (visible) VISIBLE else GONE
        this.containerTopRight.visibility = if (visible|| this.btnListMode.visibility == VISIBLE || this.btnPlayRoute.visibility == VISIBLE) VISIBLE else GONE
    }

    fun setAudioGuideButton(clickListener: (() -> Unit)?) {
        clickListener?.let {
            btnAudioGuide.setOnClickListener {
                clickListener.invoke()
            }
        }
    }

    /**
     * Same container rule, checked against the audio-guide and list-mode buttons.
     */
    fun setPlayRouteVisibility(visible:Boolean){
        btnPlayRoute.visibility = if (visible) VISIBLE else GONE
        this.containerTopRight.visibility = if (visible|| this.btnAudioGuide.visibility == VISIBLE || this.btnListMode.visibility == VISIBLE) VISIBLE else GONE
    }

    fun setPlayRouteButton(clickListener: (() -> Unit)?) {
        clickListener?.let {
            btnPlayRoute.setOnClickListener {
                clickListener.invoke()
            }
        }
    }

    /**
     * true gives the normal icon and its two-line label; false gives the highlighted icon and the
     * other label.
     */
    fun setPlayRouteStatus(showNormalStatus: Boolean) {
        btnPlayRouteImage.setImageResource(if (showNormalStatus) R.drawable.gs_dest_tab_map_control_play_route else R.drawable.gs_dest_tab_map_control_play_route_highlight)
        btnPlayRouteText.text = if (showNormalStatus) "全部\n玩乐" else "游玩\n路线"
    }

    /**
     * Refresh and select share their own container under the same rule: it is visible while either
     * button is.
     */
    fun setRefreshVisibility(visible:Boolean){
        btnRefresh.visibility = if (visible) VISIBLE else GONE
        refreshSelectContainer.visibility = if (visible || btnSelect.visibility == VISIBLE) VISIBLE else GONE
    }

    fun setSelectVisibility(visible:Boolean){
        btnSelect.visibility = if (visible) VISIBLE else GONE
        refreshSelectContainer.visibility = if (visible || btnRefresh.visibility == VISIBLE) VISIBLE else GONE
    }

    fun setSelectButton(clickListener: (() -> Unit)?) {
        clickListener?.let {
            btnSelect.setOnClickListener {
                clickListener.invoke()
            }
        }
    }

    /**
     * Three states: true is enabled with the highlighted icon and blue text, false is enabled with
     * grey text, and null disables the button with the grey icon, so taps stop reaching its
     * listener.
     */
    fun setSelectStatus(selected: Boolean?) {
        selected?.let{
            btnSelect.isEnabled = true
            btnSelectImage.setImageResource(if (it) R.drawable.gs_dest_tab_map_control_simplify_route_highlight else R.drawable.gs_dest_tab_map_control_simplify_route)
            btnSelectText.setTextColor(Color.parseColor(if (it) "#0086F6" else "#666666"))
        }?:run {
            btnSelect.isEnabled = false
            btnSelectImage.setImageResource(R.drawable.gs_dest_tab_map_control_simplify_route_grey)
            btnSelectText.setTextColor(Color.parseColor("#CCCCCC"))
        }
    }

    fun setRefreshButton(clickListener: (() -> Unit)?) {
        clickListener?.let {
            btnRefresh.setOnClickListener {
                clickListener.invoke()
            }
        }
    }

    fun setLocationButton(clickListener: (() -> Unit)?) {
        clickListener?.let {
            btnLocation.setOnClickListener {
                clickListener.invoke()
            }
        }
    }
    fun setSearchAreaButton(clickListener: (() -> Unit)?){
        clickListener?.let {
            btnSearchArea.setOnClickListener{
                clickListener.invoke()
            }
        }
    }

    fun setSearchAreaVisibility(visible:Boolean){
        btnSearchArea.visibility = if (visible) VISIBLE else GONE
    }

    fun setQueryButton(clickListener: (() -> Unit)?) {
        clickListener?.let {
            btnQuery.setOnClickListener {
                clickListener.invoke()
            }
        }
    }

    fun setQueryButtonVisibility(visible:Boolean){
        // Uses INVISIBLE rather than GONE, so the query card keeps its space and views constrained
        // to it do not shift.
        btnQuery.visibility = if (visible) VISIBLE else View.INVISIBLE
    }

    /**
     * Unlike the other click setters, a listener is always installed here; passing null replaces
     * any earlier listener with one that does nothing.
     */
    fun setViewCollectionButton(clickListener: (() -> Unit)?) {
        btnViewCollection.setOnClickListener {
            clickListener?.invoke()
        }
    }

    /**
     * The login flag only changes the label when the button is shown; hiding it leaves the last
     * label in place.
     */
    fun setViewCollectionButtonVisibility(visible:Boolean, isUserLogin: Boolean) {
        if (visible) {
            btnViewCollection.visibility = View.VISIBLE
            textViewCollection.text = if (isUserLogin) "看收藏" else "登录\n看收藏"
        } else {
            btnViewCollection.visibility = View.GONE
        }
    }

    fun setLocationVisibility(visible:Boolean){
        btnLocation.visibility = if (visible) VISIBLE else GONE
    }
    /**
     * Each call replaces the listener; a tap hides the card before notifying the caller, so the
     * caller does not have to hide it.
     */
    fun setViewCloseLayerButton(visible: Boolean,clickListener: (() -> Unit)?) {
        btnCloseLayer.visibility = if (visible) VISIBLE else GONE
        btnCloseLayer.setOnClickListener {
            btnCloseLayer.visibility = GONE
            clickListener?.invoke()
        }
    }

    /**
     * Visibility and listener are set together; unlike the close-layer card, a tap leaves this
     * card visible.
     */
    fun setViewAskRoadCard(visible: Boolean, clickListener: (() -> Unit)?) {
        btnAskRoadCard.visibility = if (visible) VISIBLE else GONE
        btnAskRoadCard.setOnClickListener {
            clickListener?.invoke()
        }
    }

    /**
     * Gives callers the embedded filter view to set up directly; the lookup happens on the first
     * call.
     */
    fun destFilterView(): GSAllMapDestTabFilterView {
        return filterView
    }
}
