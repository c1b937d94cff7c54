/*
 * On invoke, finds gs_map_collect_group_layout inside view.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

internal class GSMapSingleViewHolderCollectGroupLayoutClosure2 : () -> View {
  /**
   * view must be set before invoke; otherwise reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var view: View

  override fun invoke(): View =
      view.findViewById(R.id.gs_map_collect_group_layout)
}
