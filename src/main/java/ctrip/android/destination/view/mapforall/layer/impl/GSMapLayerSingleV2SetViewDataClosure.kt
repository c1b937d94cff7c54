/*
 * Wraps an action so each invoke runs it once, passing exceptions through.
 */
package ctrip.android.destination.view.mapforall.layer.impl

/**
 * 转发执行传入的无参动作。
 */
internal class GSMapLayerSingleV2SetViewDataClosure(
    private val action: () -> Unit
) : Function0<Unit>{
    override fun invoke() {
        action()
    }
}
