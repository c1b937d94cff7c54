/*
 * Looks up the navigation TextView in the held view on every call, with no caching; callers get
 * null when that id is absent and must check.
 */
package ctrip.android.destination.view.mapforscenicroute.view



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSScenicMapNormalTypeHelperViewHolderNavigationBtnClosure2(private val view: View) : () -> TextView? {
    override fun invoke(): TextView? {
        return view.findViewById(R.id.gs_scenic_bottom_circle_card_navigation_tv)
    }
}
