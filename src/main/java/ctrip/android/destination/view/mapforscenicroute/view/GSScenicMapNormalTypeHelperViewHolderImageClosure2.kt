/*
 * Finds the card image in the held view on each call; the type argument casts the result to
 * RoundImageView, and a missing id gives null.
 */
package ctrip.android.destination.view.mapforscenicroute.view



import ctrip.android.destination.R
import android.view.View
import ctrip.android.destination.view.gshome.mvp.subviews.RoundImageView

internal class GSScenicMapNormalTypeHelperViewHolderImageClosure2(private val view: View) : () -> RoundImageView? {

    override fun invoke() = view.findViewById<RoundImageView>(R.id.gs_scenic_bottom_circle_card_image)
}
