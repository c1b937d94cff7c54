/*
 * Finds the View with id gs_vertical_multiplex_collect_layout inside the held view again on every
 * invoke, and caches nothing.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

internal class GSMapMultiVerticalViewHolderCollectLayoutClosure2(
    private val view: View
): () -> View {

    override fun invoke(): View {
        return view.findViewById(R.id.gs_vertical_multiplex_collect_layout)
    }
}
