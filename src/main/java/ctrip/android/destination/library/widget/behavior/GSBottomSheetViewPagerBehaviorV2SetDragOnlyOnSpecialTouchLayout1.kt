package ctrip.android.destination.library.widget.behavior

/**
 * Supplier that always returns false, for use wherever a lazily evaluated Boolean is expected.
 */
internal object GSBottomSheetViewPagerBehaviorV2SetDragOnlyOnSpecialTouchLayout1 : Function0<Boolean> {
  public override fun invoke(): Boolean = false
}
