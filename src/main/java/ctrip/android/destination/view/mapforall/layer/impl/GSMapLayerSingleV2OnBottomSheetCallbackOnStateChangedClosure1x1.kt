/*
 * Shared no-op action, and invoking it has no effect on any state.
 */
package ctrip.android.destination.view.mapforall.layer.impl

/**
 * BottomSheet 状态变化时使用的空回调。
 */
internal object GSMapLayerSingleV2OnBottomSheetCallbackOnStateChangedClosure1x1 : Function0<Unit>{
    override fun invoke() {
        // empty
    }
}
