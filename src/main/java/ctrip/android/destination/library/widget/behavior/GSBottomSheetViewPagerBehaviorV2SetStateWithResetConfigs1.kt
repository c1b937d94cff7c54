package ctrip.android.destination.library.widget.behavior

/**
 * Wraps an optional callback; invoking it with a null callback does nothing.
 */
internal class GSBottomSheetViewPagerBehaviorV2SetStateWithResetConfigs1(
    private val callback: (() -> Unit)?,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    callback?.invoke()
  }
}
