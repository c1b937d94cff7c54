/*
 * Extension functions on GSMapLayerNearBy that lay out the gate (entrance) header rows, toggle
 * their expansion, and build the marker and bubble models for the nearby layer. addHeaderGateView
 * fills horizontal lines made by addGateLineContainer, and only the first of those lines starts
 * visible. switchGateContainerExpand later shows or hides every child of footerLayout after the
 * first. createMarkerBean and createGateMarkerBean each combine an icon model, a card from
 * createBubbleModel and click callbacks from createMarkerCallBack into one CMapMarkerBean. Display
 * levels set the stacking order: centre 100, selected 80, locally collected 60, others 40.
 */
@file:JvmName("NearbyExtensionsKt")

package ctrip.android.destination.view.mapforall.layer.impl.extensions



import ctrip.android.destination.R
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.LongSparseArray
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiCoordinateInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.NearbyPoiGateInfo
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerNearBy
import ctrip.android.destination.view.mapforall.util.GSAllMapCommon
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerBean
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel

/**
 * 附近图层的 extension functions
 *
 */
private val GSMapLayerNearBy.dp3Px by lazy { 3.toPxFromDp() }
/**
 * These delegates are top-level, so each pixel value is computed once on first use and then shared
 * by every GSMapLayerNearBy receiver.
 */
private val GSMapLayerNearBy.dp5Px by lazy { 5.toPxFromDp() }
private val GSMapLayerNearBy.dp8Px by lazy { 8.toPxFromDp() }

fun GSMapLayerNearBy.addHeaderGateView(context: Context, headerPoiGateContainer: LinearLayout, gateInfoList: MutableList<NearbyPoiGateInfo>): Int {
    headerPoiGateContainer.removeAllViews()
    var row = 0
    var lastRowLimit = 3
    for (point in gateInfoList) {
        // This value becomes the cap of a new line when this gate opens one.
        val rowLimit = if (point.isRecommend == true) 2 else 3
        val textView = TextView(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
            setTextSize(14f)
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#666666"))
            setPadding(dp3Px, dp3Px, dp3Px, dp3Px)
            setOnClickListener { onClickGateMarker(point) }
            if (point.isRecommend == true) {
                // The span colours only the four characters appended after the name.
                val span = SpannableString("${point.name}(推荐)")
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor("#0086F6")),
                    point.name?.length ?: 0,
                    (point.name?.length ?: 0) + 4,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text = span
                // a recommended gate limits the current line to two entries
                lastRowLimit = 2
            } else {
                text = point.name
            }
        }
        if (headerPoiGateContainer.childCount == 0) {
            addGateLineContainer(context, headerPoiGateContainer)
        }
        // Lines are only added in order by this loop, so row always indexes the newest line.
        val lineContainer = headerPoiGateContainer.getChildAt(row)
        if (lineContainer is LinearLayoutCompat) {
            if (lineContainer.childCount >= lastRowLimit) {
                row++
                lastRowLimit = rowLimit
                addGateLineContainer(context, headerPoiGateContainer).addView(textView)
            } else {
                lineContainer.addView(textView)
            }
        }
    }

    return row
}

/**
 * 交通入口是否可以展开的逻辑
 *
 */
fun GSMapLayerNearBy.switchGateContainerExpand() {
    // Nothing happens when there is at most one child, or when the click counts as a fast double
    // click.
    val expand = footerLayout.childCount > 1 && !GsClickUtils.isFastDoubleClick()
    if (!expand) {
        return
    }
    val clickLast = footerLayout.getChildAt(footerLayout.childCount - 1)
    // The last child's visibility stands for the state of all extra lines. When it is visible,
    // they all collapse; otherwise they all expand.
    val visible = clickLast != null && clickLast.visibility == View.VISIBLE
    footerImageView.setImageResource(
            if (!visible) R.drawable.gs_mfa_gate_container_collapse
            else R.drawable.gs_mfa_gate_container_expand
    )
    // Index 0, the first line, is never touched and stays visible.
    for (i in 1 until footerLayout.childCount) {
        val childAt = footerLayout.getChildAt(i)
        childAt?.visibility = if (visible) View.GONE else View.VISIBLE
    }
}

/**
 * Removes every gate marker from the map after closing its bubble, and restores the list and gate
 * views. Clearing the array afterwards keeps later lookups from returning removed markers.
 */
fun GSMapLayerNearBy.hideAllGateMarkers(allGateMarkers: LongSparseArray<CMapMarker>) {
    setListVisible(true)
    setGateVisible(true)
    val size = allGateMarkers.size()
    for (i in 0 until size) {
        val mapMarker = allGateMarkers.valueAt(i)
        mapMarker?.hideBubbleV2()
        mapMarker?.remove()
    }
    allGateMarkers.clear()
}

/**
 * Only the first line added to an empty container is visible. Later lines start GONE until
 * switchGateContainerExpand reveals them.
 */
fun GSMapLayerNearBy.addGateLineContainer(context: Context, headerPoiGateContainer: LinearLayout): LinearLayoutCompat {
    val lineContainer = LinearLayoutCompat(context).apply {
        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = dp8Px
        }
        setBackgroundResource(R.drawable.mfa_gs_nearby_gate_line_bg)
        dividerDrawable = context.getDrawable(R.drawable.mfa_gs_nearby_gate_line_divider)
        dividerPadding = dp5Px
        gravity = Gravity.CENTER_VERTICAL
        orientation = LinearLayoutCompat.HORIZONTAL
        // Dividers are drawn only between entries, not at the line ends.
        showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
        visibility = if (headerPoiGateContainer.childCount == 0) View.VISIBLE else View.GONE
    }
    headerPoiGateContainer.addView(lineContainer)
    return lineContainer
}

/**
 * Gate markers always use the PARK icon and a full card, because skipLiteBubble is true. A null
 * address becomes an empty string, so createBubbleModel's placeholder never applies here.
 */
fun GSMapLayerNearBy.createGateMarkerBean(
    poiName: String?,
    address: String?,
    info: AllMapPoiCoordinateInfo?,
    onClickMarkerCallback: () -> Unit,
    onClickBubbleCallback: () -> Unit,
): CMapMarkerBean {
    val markerBean = CMapMarkerBean()
    val markerLatLng = info?.toCtripMapLatLng()

    val markerModel = CtripMapMarkerModel().apply {
        mType = CtripMapMarkerModel.MarkerType.ICON
        mIconType = CtripMapMarkerModel.MarkerIconType.PARK
        mMarkerSize = CtripMapMarkerModel.MarkerSize.DEFAULT
        mCoordinate = markerLatLng
    }
    markerBean.markerModel = markerModel

    val bubbleModel = createBubbleModel(
            poiName = poiName ?: "",
            mSubTitle = address ?: "",
            mCoordinate = markerLatLng,
            isSelected = false,
            gradeWeight = 1,
            skipLiteBubble = true,
    )
    markerBean.bubbleModel = bubbleModel

    markerBean.markerCallback = createMarkerCallBack(onClickMarkerCallback)
    markerBean.bubbleCallback = createMarkerCallBack(onClickBubbleCallback)
    return markerBean
}

/**
 * Only clicks are forwarded, and the clicked marker is not passed on. Drag callbacks are no-ops.
 */
fun GSMapLayerNearBy.createMarkerCallBack(onClickCallback: () -> Unit): CMapMarkerCallback<CMapMarker> {
    return object : CMapMarkerCallback<CMapMarker> {
        override fun onMarkerClick(mapMarker: CMapMarker?) {
            onClickCallback()
        }

        override fun onMarkerDrag(mapMarker: CMapMarker?) {}

        override fun onMarkerDragEnd(mapMarker: CMapMarker?) {}

        override fun onMarkerDragStart(mapMarker: CMapMarker?) {}
    }
}

/**
 * The same when-rule sets displayLevel on both the icon and the card, so a selected marker's card
 * also stacks above collected and plain ones.
 */
fun GSMapLayerNearBy.createMarkerBean(
    poiDetail: AllMapPoiDetail,
    index: Int,
    isSelected: Boolean,
    needShowBubbleImmediately: Boolean,
    skipLite: Boolean,
    useCustomIcon: Boolean,
    onClickMarkerCallback: () -> Unit,
    onClickBubbleCallback: () -> Unit
): CMapMarkerBean {
    val markerLatLng = poiDetail.coordinate?.toCtripMapLatLng()
    val markerBean = CMapMarkerBean()

    val markerModel = CtripMapMarkerModel().apply {
        mType = CtripMapMarkerModel.MarkerType.ICON
        mCoordinate = markerLatLng
        this.isSelected = isSelected
        mMarkerSize = CtripMapMarkerModel.MarkerSize.DEFAULT
        displayLevel = when {
            isSelected -> 80
            poiDetail.isLocalCollected() -> 60
            else -> 40
        }
        // The custom type icon is used only while unselected. A selected marker always goes
        // through setMarkerIconTypeAndStyle.
        if (useCustomIcon && !isSelected) {
            mIconType = CtripMapMarkerModel.MarkerIconType.CUSTOM
            GSAllMapCommon.setMarkerIcon(this, poiDetail.poiType)
        } else {
            // index is passed as categoryCount and isCenter as isRecommend.
            setMarkerIconTypeAndStyle(
                this,
                poiDetail.isLocalCollected(),
                poiDetail.poiType,
                poiDetail.isCenter,
                index,
            )
        }
    }
    markerBean.markerModel = markerModel

    // gradeWeight is the marker's index, so unselected markers at indices 0 to 2 get the lite card
    // unless skipLite is set.
    val bubbleModel = createBubbleModel(
            poiName = poiDetail.poiName ?: "",
            mSubTitle = poiDetail.address,
            mCoordinate = markerLatLng,
            isSelected = isSelected,
            gradeWeight = index,
            skipLiteBubble = skipLite,
    ).apply {
        displayLevel = when {
            isSelected -> 80
            poiDetail.isLocalCollected() -> 60
            else -> 40
        }
    }
    markerBean.bubbleModel = bubbleModel

    markerBean.needShowBubbleImmediately = needShowBubbleImmediately
    markerBean.isAddWithAnimation = false
    markerBean.markerCallback = createMarkerCallBack(onClickMarkerCallback)
    markerBean.bubbleCallback = createMarkerCallBack(onClickBubbleCallback)
    return markerBean
}

/**
 * The bubble is hidden and shown again so that it is redrawn with the new extra info. An empty
 * trafficInfo keeps the previous text, but the bubble is still re-shown and raised.
 */
fun GSMapLayerNearBy.updateBubbleTrafficInfo(marker: CMapMarker?, trafficInfo: String) {
    marker ?: return

    GSLogUtil.e(tag, "updateBubbleTrafficInfoAndDrawRouterLine START")

    if (marker.mIsBubbleShowing) {
        marker.hideBubbleV2()
    }

    if (trafficInfo.isNotEmpty()) {
        marker.bubble?.mParamsModel?.mExtraInfo = trafficInfo
    }

    marker.showBubbleV2(false)
    // The marker and its bubble are raised separately, so both end up above overlapping markers.
    marker.setToTop()
    marker.bubble?.setToTop()
}

/**
 * A null id or null traffic is a no-op. Only the first gate with a matching poiId is updated.
 */
fun GSMapLayerNearBy.updateGateTraffic(poiId: Long?, trafficInfo: String?) {
    poiId ?: return
    trafficInfo ?: return

    gateInfoList.firstOrNull { it.poiId == poiId }?.apply {
        localTraffic = trafficInfo
    }
}

/**
 * Checks run in priority order: favourite, then recommended, then categoryCount above 9, then the
 * poiType mapping. Example: for a non-favourite, non-recommended POI, a count of 12 gives the
 * custom icon from GSAllMapCommon, while a count of 5 or null gives toMarkerIconType(poiType).
 */
fun GSMapLayerNearBy.setMarkerIconTypeAndStyle(
    markerModel: CtripMapMarkerModel,
    isFavorite: Boolean,
    poiType: String?,
    isRecommend: Boolean?,
    categoryCount: Int?
) {
    markerModel.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
    if (isFavorite) {
        markerModel.mIconName = "citymap_favorite@2x.png"
        markerModel.mIconSelectedName = "citymap_favorite_selected@2x.png"
        markerModel.mIconType = CtripMapMarkerModel.MarkerIconType.CUSTOM
    } else if (isRecommend == true) {
        markerModel.mIconType = CtripMapMarkerModel.MarkerIconType.POI
    } else if (categoryCount != null && categoryCount > 9) {
        markerModel.mIconType = CtripMapMarkerModel.MarkerIconType.CUSTOM
        GSAllMapCommon.setMarkerIcon(markerModel, poiType)
    } else {
        markerModel.mIconType = GSAllMapCommon.toMarkerIconType(poiType)
    }
}

/**
 * Returns a lite card, which has only a title, when the marker is unselected, gradeWeight is 0, 1
 * or 2, and skipLiteBubble is false. Example: gradeWeight 1, unselected and not skipped gives a
 * lite card, while gradeWeight 3 or null gives the full card.
 */
fun GSMapLayerNearBy.createBubbleModel(
        poiName: String,
        mSubTitle: String?,
        mCoordinate: CtripMapLatLng?,
        isSelected: Boolean,
        gradeWeight: Int? = null,
        skipLiteBubble: Boolean,
): CtripMapMarkerModel {
    if (!isSelected && gradeWeight != null && gradeWeight in 0..2 && !skipLiteBubble) {
        return CtripMapMarkerModel().apply {
            mType = CtripMapMarkerModel.MarkerType.CARD
            mMakerColorType = CtripMapMarkerModel.MarkerColorType.NORMAL
            mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT_LITE
            mTitle = poiName
            this.mCoordinate = mCoordinate
        }
    }

    // The full card carries an orange, clickable navigation action button and a bus icon beside
    // the subtitle text.
    return CtripMapMarkerModel().apply {
        mType = CtripMapMarkerModel.MarkerType.CARD
        mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT
        mActionBtnBgColor = CtripMapMarkerModel.MarkerActionType.ORANGE
        isActionButtonClickable = true
        mTitle = poiName
        mActionBtnTitle = "导航"
        this.mCoordinate = mCoordinate
        mIconType = CtripMapMarkerModel.MarkerIconType.TRAFFIC_BUS
        // A null subtitle is replaced by a whitespace-and-newline placeholder rather than left
        // empty.
        mExtraInfo = mSubTitle ?: "    \n    "
    }
}

/**
 * The anchor POI's marker: a POI icon carrying the name as title and the traffic (or address) as
 * subtitle, drawn above the nearby markers.
 */
fun GSMapLayerNearBy.createCenterMarkerModel(
    title: String,
    subTitle: String?,
    coordinate: CtripMapLatLng?,
    isSelected: Boolean,
    isFirstLauncher: Boolean
): CtripMapMarkerModel {
    return CtripMapMarkerModel().apply {
        mType = CtripMapMarkerModel.MarkerType.ICON
        mIconType = CtripMapMarkerModel.MarkerIconType.POI
        mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        mMarkerSize = CtripMapMarkerModel.MarkerSize.DEFAULT
        mTitle = title
        mSubTitle = subTitle
        mCoordinate = coordinate
        // The first launch forces the selected state even when isSelected is false.
        this.isSelected = isSelected || isFirstLauncher
        displayLevel = 100
    }
}
