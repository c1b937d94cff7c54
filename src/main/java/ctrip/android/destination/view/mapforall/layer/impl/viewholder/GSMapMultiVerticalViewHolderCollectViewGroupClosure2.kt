/*
 * Finds the View with id gs_multiplex_vertical_collect_view_group inside the held view again on
 * every invoke, and returns it typed only as View.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

internal class GSMapMultiVerticalViewHolderCollectViewGroupClosure2(
    private val view: View
): () -> View {

    override fun invoke(): View {
        return view.findViewById(R.id.gs_multiplex_vertical_collect_view_group)
    }
}
