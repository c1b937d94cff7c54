/*
 * A stateless () -> Int returning 73.5f through toPxFromDp as Int; GSMapSingleViewHolder reads it
 * lazily.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapSingleViewHolderTitleNameGuidelineEndWithLevelClosure2 : () -> Int {
  override fun invoke(): Int =
      73.5f.toPxFromDp().toInt()
}
