/*
 * A RecyclerView view holder base that exposes the children of its item view as properties, each
 * resolved once, on first read, by a function object that calls findViewById on that item view.
 * bindCollectInfo reads a POI's collection info, shows either the collect or the collected layout,
 * and writes one formatted count into both count views. The constructor is protected, so only
 * subclasses create instances. A collect callback in this package calls bindCollectInfo again
 * after it changes the collection info. The companion object holds pixel sizes converted from dp,
 * computed once on first read and shared by every instance.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.GSAllMapContract

open class GSMapDestAreaViewHolder protected constructor(view: View) :
    RecyclerView.ViewHolder(
        view
    ) {

    /**
     * Each lazy delegate runs its function object on the first read and then caches the result, so
     * findViewById runs once per property per holder.
     */
    private val commonLayout: View by lazy(GSMapDestAreaViewHolderCommonLayoutClosure2(view))
    val imageView: ImageView by lazy(GSMapDestAreaViewHolderImageViewClosure2(view))
    val levelTv: TextView by lazy(GSMapDestAreaViewHolderLevelTVClosure2(view))
    val scoreTv: TextView by lazy(GSMapDestAreaViewHolderScoreTVClosure2(view))
    val countTv: TextView by lazy(GSMapDestAreaViewHolderCountTVClosure2(view))
    val priceTv: TextView by lazy(GSMapDestAreaViewHolderPriceTVClosure2(view))
    val heatLayout: RelativeLayout by lazy(GSMapDestAreaViewHolderHeatLayoutClosure2(view))
    val heatText: TextView by lazy(GSMapDestAreaViewHolderHeatTextClosure2(view))
    val bangTv: TextView by lazy(GSMapDestAreaViewHolderBangTVClosure2(view))
    val glitteringTv: TextView by lazy(GSMapDestAreaViewHolderGlitteringTVClosure2(view))
    val addIv: ImageView by lazy(GSMapDestAreaViewHolderAddIvClosure2(view))


    val addressTv: TextView by lazy(GSMapDestAreaViewHolderAddressTVClosure2(view))
    val collectLayout: View by lazy(GSMapDestAreaViewHolderCollectLayoutClosure2(view))
    val collectedLayout: View by lazy(GSMapDestAreaViewHolderCollectedLayoutClosure2(view))
    val collectedCountTv: TextView by lazy(GSMapDestAreaViewHolderCollectedCountTvClosure2(view))
    val collectCountTv: TextView by lazy(GSMapDestAreaViewHolderCollectCountTvClosure2(view))

    val addLayout: View by lazy(GSMapDestAreaViewHolderAddLayoutClosure2(view))
    val collectViewGroup: View by lazy(GSMapDestAreaViewHolderCollectViewGroupClosure2(view))
    val navigationLayout: View by lazy(GSMapDestAreaViewHolderNavigationLayoutClosure2(view))

    /**
     * Logs an exposure trace event whenever collection info is present, including when the collect
     * callback rebinds. If the info is null, both layouts are hidden.
     */
    protected fun bindCollectInfo(view: GSAllMapContract.View, poiDetail: AllMapPoiDetail, mapType: String?) {
        val collectionInfo = poiDetail.collectionInfo;
        if (collectionInfo != null) {
            view.traceManager.logTraceEvent(
                "c_poi_collect_view", false, hashMapOf(
                    "maptype" to mapType,
                    "poiid" to poiDetail.poiId
                )
            )
            // A null flag counts as not collected, so the collect layout is shown.
            val hasCollected: Boolean = collectionInfo.hasCollected ?: false;
            collectLayout.visibility = if (hasCollected) View.GONE else View.VISIBLE;
            collectedLayout.visibility = if (hasCollected) View.VISIBLE else View.GONE;
            // A null count is treated as 0, which formatCount turns into an empty string.
            val count: String = formatCount(collectionInfo.collectionNum ?: 0);
            // Both count views get the same text, so switching which layout is visible needs no
            // new formatting.
            collectCountTv.setText(count);
            collectedCountTv.setText(count);
        } else {
            collectLayout.visibility = View.GONE;
            collectedLayout.visibility = View.GONE;
        }
    }

    /**
     * Formats counts by range: 0 or negative gives "", 1 to 9999 gives the plain number, and above
     * that the count is shown in units of ten thousand with a "w" suffix. Subclasses may override
     * it.
     */
    protected open fun formatCount(count: Int): String {
        return when {
            count <= 0 -> {
                ""
            }
            count <= 9999 -> {
                count.toString()
            }
            else -> {
                // Floating-point division keeps the fraction: 12345 gives 1.2345, which goes to
                // formatDecimal with 1 as its second argument before "w" is appended.
                GSValueUtil.formatDecimal(count / 10000.0, 1) + "w"
            }
        }
    }

    companion object {
        val tagLayoutDividerPadding by lazy { 5.toPxFromDp() }
        val tagLeftPadding by lazy { 4.toPxFromDp() }
        /**
         * The 1.5 dp value is converted as a float and then truncated by toInt. At a density of 3,
         * 4.5 px becomes 4.
         */
        val tagTopPadding by lazy { 1.5f.toPxFromDp().toInt() }
        val heatIconWidth by lazy { 12.toPxFromDp() }
    }
}
