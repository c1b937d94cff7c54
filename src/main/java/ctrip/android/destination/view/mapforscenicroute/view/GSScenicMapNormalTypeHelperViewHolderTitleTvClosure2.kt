/*
 * Searches the held view for the title TextView on every call, with no caching of the result, and
 * returns null when that id is absent.
 */
package ctrip.android.destination.view.mapforscenicroute.view



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSScenicMapNormalTypeHelperViewHolderTitleTvClosure2(private val view: View) : () -> TextView? {
    override fun invoke(): TextView? {
        return view.findViewById(R.id.gs_scenic_bottom_circle_card_title_tv)
    }

}
