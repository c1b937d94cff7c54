/*
 * Finds the comment layout in the held view on each call; because the return type is non-null, a
 * missing id throws instead of returning null.
 */
package ctrip.android.destination.view.mapforscenicroute.view



import ctrip.android.destination.R
import android.view.View

internal class GSScenicMapNormalTypeHelperViewHolderCommentLayoutClosure2(private val view: View) : () -> View {
    override fun invoke(): View {
        return view.findViewById(R.id.gs_scenic_bottom_circle_card_comment_layout)
    }

}
