/*
 * Finds the LinearLayoutCompat with id gs_multiplex_vertical_tag_layout inside the held view on
 * each invoke, and repeats the lookup every time instead of caching it.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat

internal class GSMapMultiVerticalViewHolderTagLayoutClosure2(
    private val view: View
): () -> LinearLayoutCompat {

    override fun invoke(): LinearLayoutCompat {
        return view.findViewById(R.id.gs_multiplex_vertical_tag_layout)
    }
}
