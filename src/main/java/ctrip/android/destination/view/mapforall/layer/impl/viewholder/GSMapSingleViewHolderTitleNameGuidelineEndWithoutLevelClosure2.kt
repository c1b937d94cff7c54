/*
 * A stateless () -> Int returning 44f through toPxFromDp as Int; GSMapSingleViewHolder reads it
 * lazily.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapSingleViewHolderTitleNameGuidelineEndWithoutLevelClosure2 : () -> Int {
  override fun invoke(): Int =
      44f.toPxFromDp().toInt()
}
