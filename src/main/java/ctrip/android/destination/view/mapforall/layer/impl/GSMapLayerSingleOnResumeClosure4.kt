package ctrip.android.destination.view.mapforall.layer.impl

/**
 * 空态 emptyView 的无参回调，空实现。
 */
internal object GSMapLayerSingleOnResumeClosure4 : Function0<Unit>{
    /**
     * This does nothing, so the empty-state action has no effect.
     */
    override fun invoke() {
        // empty
    }
}
