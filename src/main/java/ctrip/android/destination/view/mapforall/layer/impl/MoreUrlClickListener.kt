/*
 * Opens the response's more URL through the schema router when the link is tapped. A tap first
 * passes the fast double click check, then the stored response is cast to the destination model,
 * and the URL, if any, is logged and dispatched using the given context.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.content.Context
import android.view.View
import android.widget.TextView

import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.view.util.GsClickUtils

internal class MoreUrlClickListener(
    private val responseModel: Any,
    private val textView: TextView,
    private val pagerModel: GSRecyclerPagerView.PagerModel<*>,
    private val layer: GSMapLayerMultiVerticalCompat,
    private val index: Int,
    private val position: Int,
    private val context: Context
): View.OnClickListener {
    override fun onClick(v: View?) {
        // Runs before any other step, so a quick repeated tap returns at once and does not open
        // the page a second time.
        if (GsClickUtils.isFastDoubleClick()) return

        // responseModel is typed Any, so it must be an AllMapDestinationResponseModel, or this
        // cast throws.
        val responseModel1 = responseModel as AllMapDestinationResponseModel

        // If mapData or moreUrl is null, both the log line and the navigation are skipped, and the
        // click has no effect.
        responseModel1.mapData?.moreUrl?.let {
            GSLogUtil.e("MULTI_DESTINATION_MORE", "Click Url -> $it")
            GSSchema.goToBySchema(context, it)
        }
    }
}
