/*
 * Returns the TextView with id tv_level under the wrapped view, and the lookup is repeated on
 * every invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import android.widget.TextView

internal class GSMapDestCommonViewHolderLevelTVClosure2(private val view: View): () -> TextView {

    override fun invoke(): TextView = view.findViewById(ctrip.android.destination.R.id.tv_level)
}
