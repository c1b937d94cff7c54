/*
 * Maps POI type strings to map marker icon types and icon file names, and builds the tab bar for
 * the all-map screen entirely in code. Data moves in two steps: buildTabInfoList turns pager
 * models into TabInfo entries whose extraInfo is the AllMapTabInfo, and createTabItemView later
 * reads that extraInfo back while building one tab view. The pixel sizes and the layer offset are
 * lazy companion values, computed on first use and reused after that.
 */
package ctrip.android.destination.view.mapforall.util



import ctrip.android.destination.R
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.base.toPxFromDp2
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo
import ctrip.android.map.CtripMapMarkerModel

class GSAllMapCommon {
    companion object {
        /**
         * The Y position is the status bar height plus 62 dp. Because it is lazy, it is measured
         * once and the same value is returned on every later call.
         */
        private val layerExpandTopOffsetLazy = lazy {
            // 从顶部开始，定位到 定位图层 的Y值；
            GSSystemUtil.getStatusBarHeight() + 62.toPxFromDp2()
        }
        /**
         * Each dp size is converted to pixels once, on first use, and then cached.
         */
        private val dp8Lazy = lazy { 8.toPxFromDp() }
        private val dp32Lazy = lazy { 32.toPxFromDp() }
        private val dp82Lazy = lazy { 82.toPxFromDp() }

        /**
         * type：poi类型SHOP,RESTAURANT,SIGHT,HOTEL
         */
        fun toMarkerIconType(type: String?): CtripMapMarkerModel.MarkerIconType {
            // 地图对象的图标类型：景点 、酒店、购物、美食
            return when(type){
                "SIGHT" -> {
                    CtripMapMarkerModel.MarkerIconType.SCENIC
                }
                "HOTEL" -> {
                    CtripMapMarkerModel.MarkerIconType.HOTEL
                }
                "SHOP" -> {
                    CtripMapMarkerModel.MarkerIconType.SHOPPING
                }
                "RESTAURANT" -> {
                    CtripMapMarkerModel.MarkerIconType.FOOD
                }
                else -> {
                    // Matching is exact and case-sensitive, so null, "hotel" or any unknown string
                    // falls back to SCENIC.
                    CtripMapMarkerModel.MarkerIconType.SCENIC
                }
            }
        }

        fun setMarkerIcon(markerModel: CtripMapMarkerModel, type: String?) {
            when(type) {
                "SIGHT" -> {
                    markerModel.mIconName = "citymap_sight@2x.png"
                    markerModel.mIconSelectedName = "citymap_sight_selected@2x.png"
                }
                "HOTEL" -> {
                    markerModel.mIconName = "citymap_hotel@2x.png"
                    markerModel.mIconSelectedName = "citymap_hotel_selected@2x.png"
                }
                "SHOP" -> {
                    markerModel.mIconName = "citymap_shop@2x.png"
                    markerModel.mIconSelectedName = "citymap_shop_selected@2x.png"
                }
                "RESTAURANT" -> {
                    markerModel.mIconName = "citymap_food@2x.png"
                    markerModel.mIconSelectedName = "citymap_food_selected@2x.png"
                }
                else -> {
                    markerModel.mIconName = "citymap_sight@2x.png"
                    markerModel.mIconSelectedName = "citymap_sight_selected@2x.png"
                }
            }
        }

        /**
         * 创建Tab的 View ；
         * 这里完全使用代码创建；
         * @param context
         * @param index 为0时不设置左边距
         * @param tabInfo 提供 title 和 extraInfo
         * @param logTag 日志标签
         */
        fun createTabItemView(context: Context, index: Int, tabInfo: GSCheckBoxGroupView.TabInfo, logTag: String?): View {
            // If extraInfo is not an AllMapTabInfo, the safe cast yields null. Here the value only
            // feeds the debug log.
            val mapTabInfo = tabInfo.extraInfo as? AllMapTabInfo
            GSLogUtil.sync {
                GSLogUtil.d(logTag, "mapTabInfo=$mapTabInfo")
            }

            // 根视图
            val rootView = LinearLayout(context).apply {
                this.gravity = Gravity.CENTER
                this.orientation = LinearLayout.VERTICAL
                this.clipChildren = false
                // The background selector and the text color selector below give the tab its
                // selected and unselected look.
                this.background = resources.getDrawable(R.drawable.cbgv_tab_item_bg___selector)
                // The height is fixed at 32 dp and the weight is 1, so sibling tabs can share the
                // free space in a weighted LinearLayout.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    getDp32Px()
                ).apply {
                    this.weight = 1f
                    // Only the first tab has no left margin. For three tabs the margins are 0, 8
                    // dp and 8 dp.
                    this.leftMargin = if (index == 0) 0 else getDp8Px()
                }
            }
            // 内容视图
            val contentView = TextView(context).apply {
                // 设置LayoutParams
                this.layoutParams = LinearLayout.LayoutParams(getDp82Px(), getDp32Px())
                this.gravity = Gravity.CENTER
                this.includeFontPadding = false
                this.textSize = 14f
                this.text = tabInfo.title
                setTextColor(
                    resources.getColorStateList(
                        R.color.cbgv_tab_title___selector
                    )
                )
            }
            rootView.addView(contentView)
            // The tag keeps the TextView in a one-element array, so code holding the root view can
            // reach the title without searching its children.
            rootView.tag = arrayOf(
                contentView
            )
            return rootView
        }

        /**
         * An entry is dropped when its extrasData lacks "tabInfo", holds another type, or has a
         * null or blank name. The result can therefore be shorter than the input, and tab indices
         * may not match pager indices. For example, names "Sights", "", "Food" give two tabs.
         */
        fun buildTabInfoList(pagerDataList: List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>): MutableList<GSCheckBoxGroupView.TabInfo> {
            return pagerDataList.mapNotNull { pagerModel ->
                // 这里取值 AllMapTabInfo
                val allMapTabInfo = pagerModel.extrasData?.get("tabInfo") as? AllMapTabInfo
                val title = allMapTabInfo?.name
                if (title.isNullOrBlank()) {
                    null
                } else {
                    // extraInfo == AllMapTabInfo;
                    GSCheckBoxGroupView.TabInfo(title, allMapTabInfo)
                }
            }.toMutableList()
        }

        private fun getDp8Px() = dp8Lazy.value
        private fun getDp32Px() = dp32Lazy.value
        private fun getDp82Px() = dp82Lazy.value
        /**
         * The public accessor for the cached layer offset. The dp getters above stay private to
         * this companion.
         */
        fun getLayerExpandTopOffsetPx() = layerExpandTopOffsetLazy.value
    }
}
