/*
 * Finds the ImageView with id iv_multiplex_vertical_collected_image inside the held view on each
 * invoke, and caches nothing between calls.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.ImageView

internal class GSMapMultiVerticalViewHolderCollectedImageViewClosure2(
    private val view: View
): () -> ImageView {

    override fun invoke(): ImageView {
        return view.findViewById(R.id.iv_multiplex_vertical_collected_image)
    }
}
