package ctrip.android.destination.library.widget.behavior

import ctrip.android.destination.library.utils.GSLogUtil

/**
 * Deferred log message reporting the container height computed for a state, with the state name
 * resolved at invocation.
 */
internal class GSBottomSheetViewPagerBehaviorV2GetBottomSheetContainerHeightByState1(
    private val state: Int,
    private val heightByState: Int,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    GSLogUtil.d("[BottomSheet]", "getBottomSheetContainerHeightByState ${GSBottomSheetViewPagerBehaviorV2.getStateDescription(state)}, bottomSheetContainerHeightByState=${heightByState}")
  }
}
