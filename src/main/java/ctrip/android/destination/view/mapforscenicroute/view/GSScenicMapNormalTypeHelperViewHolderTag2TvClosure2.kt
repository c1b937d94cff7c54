/*
 * Finds the second tag TextView in the held view on every call, with no caching, and returns null
 * when no view carries that id.
 */
package ctrip.android.destination.view.mapforscenicroute.view



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSScenicMapNormalTypeHelperViewHolderTag2TvClosure2(private val view: View) : () -> TextView? {
    override fun invoke(): TextView? {
        return view.findViewById(R.id.gs_scenic_bottom_circle_card_tag_2_tv)
    }

}
