/*
 * Returns the LinearLayout with id ll_gs_open_time from the given view, looked up anew on each
 * invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.LinearLayout

internal class GSMapSingleViewHolderV2OpenTimeLayoutClosure2(private val view: View) : () -> LinearLayout {
    override fun invoke(): LinearLayout = view.findViewById(R.id.ll_gs_open_time)
}
