/*
 * Finds the View with id iv_multiplex_vertical_navigation_layout inside the held view again on
 * every invoke, and caches nothing.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

internal class GSMapMultiVerticalViewHolderNavigationLayoutClosure2(
    private val view: View
): () -> View {

    override fun invoke(): View {
        return view.findViewById(R.id.iv_multiplex_vertical_navigation_layout)
    }
}
