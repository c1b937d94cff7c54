/*
 * Opens the tag's jumpUrl through GSSchema.goToBySchema when clicked, using the holder's item view
 * context for navigation.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapCommentTag
import java.util.concurrent.atomic.AtomicReference

internal class TagJumpClickListener(
    private val tag: AllMapCommentTag,
    private val holder: GSMapSingleViewHolderV2,
    private val firstCounter: AtomicReference<Int?>,
    private val secondCounter: AtomicReference<Int?>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // No navigation happens on a click for which GSViewUtil.isDoubleClicked() returns true.
        if (!GSViewUtil.isDoubleClicked()) {
            GSSchema.goToBySchema(holder.itemView.context, tag.jumpUrl)
        }
    }
}
