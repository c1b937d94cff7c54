/*
 * On invoke, finds the gs_map_single_tv_open_layout LinearLayoutCompat inside view, with no
 * caching.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

internal class GSMapSingleViewHolderOpenLayoutClosure2 : () -> LinearLayoutCompat {
  /**
   * view must be set before invoke; otherwise reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var view: View
  override fun invoke(): LinearLayoutCompat =
      view.findViewById(R.id.gs_map_single_tv_open_layout)
}
