/*
 * Builds one ViewPager page per sight route, each with a feature line and a horizontal, numbered
 * list of the route's points of interest. instantiateItem inflates the page, tags it with its
 * position and attaches an inner RecyclerView adapter that highlights the point stored in the
 * route's selectedPosition. Tapping a point logs a trace event, stores the new selection on the
 * route model, rebinds the list and hands the point to onPoiClick. getItemPosition uses the page
 * tag and the currentItem callback so that only the visible page is rebuilt when the pager's data
 * set changes.
 */
package ctrip.android.destination.view.mapforscenicroute.view



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.repository.remote.models.http.PoiDetail
import ctrip.android.destination.repository.remote.models.http.SightPlayRoute
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.destination.view.widget.recyclerview.GSRecyclerViewAdapter

class GSScenicMapRoutePageAdapter(
    private val context: Context,
    private val dataList: List<SightPlayRoute>,
    private val jumpPlayRouteListUrl: String?,
    private val currentItem: () -> Int,
    private val onPoiClick: (PoiDetail) -> Unit
) : PagerAdapter() {

    /**
     * Dimensions are converted once to pixels and shared by every item view the inner adapter
     * creates.
     */
    private val horizontalPadding = GSSystemUtil.getPxFromDp(12f).toInt()
    private val itemSpacing = GSSystemUtil.getPxFromDp(8f).toInt()

    /**
     * instantiateItem returns the inflated view itself as the page key, so identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return dataList.size
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val contentView = LayoutInflater.from(context).inflate(R.layout.gs_map_for_scenic_route_list_item, container, false)
        // The tag is read back in getItemPosition to find which route this page shows.
        contentView.tag = position
        val routeListLayout = contentView.findViewById<View>(R.id.routeListLayout)
        // A null URL keeps the entry visible; only a non-null blank URL hides it.
        routeListLayout.visibility = if (jumpPlayRouteListUrl != null && jumpPlayRouteListUrl.isBlank()) View.INVISIBLE else View.VISIBLE
        routeListLayout.setOnClickListener {
            GSSchema.goToBySchema(context, jumpPlayRouteListUrl)
        }
        val featureText = contentView.findViewById<TextView>(R.id.scenic_route_feature)
        val routeRecyclerView = contentView.findViewById<RecyclerView>(R.id.scenic_route_recycler_view)
        routeRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val route = dataList[position]
        val builder = SpannableStringBuilder()
        val featureCount = route.routeFeatureList?.size ?: 0

        // Features are joined with a grey " | " after every non-blank entry whose index is below
        // the last, e.g. ["A","B","C"] gives "A | B | C".
        route.routeFeatureList?.forEachIndexed { index, featureStr ->
            if (featureStr.isNotBlank()) {
                builder.append(featureStr)
                if (index < featureCount - 1) {
                    builder.append(" | ")
                    // The span covers exactly the three separator characters just appended, so the
                    // feature text keeps its default colour.
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#D1D1D1")),
                        builder.length - 3,
                        builder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        featureText.text = builder
        // A missing point list falls back to an empty list, so the page shows no items rather than
        // failing.
        routeRecyclerView.adapter = object : GSRecyclerViewAdapter<PoiDetail, ViewHolder>(
            context, route.sightRouteItemList ?: arrayListOf()
        ) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GSScenicMapRoutePageAdapter.ViewHolder {
                val textView = TextView(context)
                textView.setTextColor(Color.parseColor("#00ADF7"))
                textView.textSize = 16f
                textView.setPadding(horizontalPadding, itemSpacing, horizontalPadding, itemSpacing)
                textView.setBackgroundResource(R.drawable.gs_map_for_scenic_route_unselected_bg)
                val layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                // Only a right margin is set, giving the spacing between neighbouring items in the
                // horizontal row.
                layoutParams.setMargins(0, 0, itemSpacing, 0)
                textView.layoutParams = layoutParams
                return GSScenicMapRoutePageAdapter.ViewHolder(textView)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindViewHolder(viewHolder: GSScenicMapRoutePageAdapter.ViewHolder, position: Int) {
                (viewHolder.itemView as? TextView)?.run {
                    // Inside this adapter, dataList is the inherited PoiDetail list, not the outer
                    // route list; numbering is one-based, so position 0 shows "1. name".
                    text = "${position + 1}. ${dataList[position].poiName}"
                    setOnClickListener {
                        TraceUtil.logCode(
                            "c_bar_routesight",
                            mapOf(
                                "actioncode" to "c_bar_routesight",
                                "routeID" to route.routeId.toString(),
                                "routeName" to "经典线路",
                                "POIID" to dataList[position].poiId.toString(),
                                "POIindex" to (position + 1).toString(),
                                "actiontype" to "click"
                            )
                        )
                        // The selection is kept on the route model, so it survives when the page
                        // is destroyed and rebuilt.
                        route.selectedPosition = position
                        // Rebinding every item is what clears the selected background from the
                        // previously chosen point.
                        notifyDataSetChanged()
                        onPoiClick(dataList[position])
                    }
                    setBackgroundResource(
                        if (route.selectedPosition == position) {
                            R.drawable.gs_map_for_scenic_route_selected_bg
                        } else {
                            R.drawable.gs_map_for_scenic_route_unselected_bg
                        }
                    )
                }
            }
        }

        // A selectedPosition of -1 or one past the list end skips the scroll; otherwise the
        // rebuilt page scrolls to the highlighted point.
        if (route.selectedPosition >= 0 && route.selectedPosition < (route.sightRouteItemList?.size ?: 0)) {
            routeRecyclerView.smoothScrollToPosition(route.selectedPosition)
        }
        container.addView(contentView)
        return contentView
    }

    override fun getItemPosition(view: Any): Int {
        // Relies on the Int tag set in instantiateItem; returning POSITION_NONE makes the pager
        // destroy and re-instantiate that page.
        val tagPosition = (view as View).tag as Int
        // The page for the current item is recreated on notifyDataSetChanged
        return if (tagPosition == currentItem()) {
            POSITION_NONE
        } else {
            POSITION_UNCHANGED
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        (view as? View)?.run { container.removeView(this) }
    }

    /**
     * Bare holder for the TextView items; all binding happens in the inner adapter.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
