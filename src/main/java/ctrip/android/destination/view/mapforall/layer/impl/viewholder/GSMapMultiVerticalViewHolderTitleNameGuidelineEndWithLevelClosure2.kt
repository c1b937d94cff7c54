/*
 * A stateless () -> Int that returns 71.5f run through toPxFromDp, converted to Int.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapMultiVerticalViewHolderTitleNameGuidelineEndWithLevelClosure2 : () -> Int {
  override fun invoke(): Int =
      71.5f.toPxFromDp().toInt()
}
