/*
 * Finds the ImageView with id gs_multiplex_vertical_image_view inside the held view on each
 * invoke, and caches nothing between calls.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.ImageView

internal class GSMapMultiVerticalViewHolderImageViewClosure2(
    private val view: View
): () -> ImageView {

    override fun invoke(): ImageView {
        return view.findViewById(R.id.gs_multiplex_vertical_image_view)
    }
}
