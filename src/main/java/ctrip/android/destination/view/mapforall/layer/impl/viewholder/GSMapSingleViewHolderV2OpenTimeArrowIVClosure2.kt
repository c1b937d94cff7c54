/*
 * Returns the ImageView with id iv_gs_open_time_arrow from the given view, looked up anew on each
 * invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.ImageView

internal class GSMapSingleViewHolderV2OpenTimeArrowIVClosure2(private val view: View) : () -> ImageView {
    override fun invoke(): ImageView = view.findViewById(R.id.iv_gs_open_time_arrow)
}
