/*
 * A stateless () -> Int that returns 42f run through toPxFromDp, converted to Int.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapMultiVerticalViewHolderTitleNameGuidelineEndWithoutLevelClosure2 : () -> Int {
  override fun invoke(): Int =
      42f.toPxFromDp().toInt()
}
