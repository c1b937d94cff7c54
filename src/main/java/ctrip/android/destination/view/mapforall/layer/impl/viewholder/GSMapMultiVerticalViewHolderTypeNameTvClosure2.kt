/*
 * Looks up the gs_map_vertical_tv_tag TextView in the captured view on every invoke, without
 * caching the result.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.TextView

internal class GSMapMultiVerticalViewHolderTypeNameTvClosure2(
    private val view: View
) : () -> TextView {
  override fun invoke(): TextView =
      view.findViewById(R.id.gs_map_vertical_tv_tag)
}
