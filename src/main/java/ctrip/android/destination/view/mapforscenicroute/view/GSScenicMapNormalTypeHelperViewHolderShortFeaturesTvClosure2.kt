/*
 * Searches the held view for the short-feature TextView on each call; a missing id yields null,
 * and a view of another type fails the cast.
 */
package ctrip.android.destination.view.mapforscenicroute.view



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSScenicMapNormalTypeHelperViewHolderShortFeaturesTvClosure2(private val view: View) : () -> TextView? {

    override fun invoke(): TextView? {
        return view.findViewById(R.id.gs_scenic_tag_short_feature_tv)
    }
}
