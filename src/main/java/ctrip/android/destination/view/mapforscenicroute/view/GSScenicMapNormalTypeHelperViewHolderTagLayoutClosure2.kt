/*
 * Looks up the tag layout in the held view on each call; since the return type is non-null, an
 * absent id throws rather than returning null.
 */
package ctrip.android.destination.view.mapforscenicroute.view



import ctrip.android.destination.R
import android.view.View

internal class GSScenicMapNormalTypeHelperViewHolderTagLayoutClosure2(private val view: View) : () -> View {
    override fun invoke(): View {
        return view.findViewById(R.id.gs_scenic_bottom_circle_card_tag_layout)
    }
}
