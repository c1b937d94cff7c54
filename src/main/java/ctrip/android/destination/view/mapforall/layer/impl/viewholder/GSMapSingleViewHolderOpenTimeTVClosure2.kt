/*
 * On invoke, finds the gs_map_single_tv_open_time TextView inside view.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapSingleViewHolderOpenTimeTVClosure2 : () -> TextView {
  /**
   * view must be set before invoke; otherwise reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var view: View
  override fun invoke(): TextView =
      view.findViewById(R.id.gs_map_single_tv_open_time)
}
