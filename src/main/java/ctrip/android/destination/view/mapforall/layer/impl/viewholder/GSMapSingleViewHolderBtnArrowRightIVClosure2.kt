/*
 * On invoke, finds the gs_map_single_btn_arrow_right_iv ImageView inside view.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder



import ctrip.android.destination.R
import android.view.View
import android.widget.ImageView

internal class GSMapSingleViewHolderBtnArrowRightIVClosure2 : () -> ImageView {
  /**
   * view must be set before invoke; otherwise reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var view: View
  override fun invoke(): ImageView =
      view.findViewById(R.id.gs_map_single_btn_arrow_right_iv)
}
