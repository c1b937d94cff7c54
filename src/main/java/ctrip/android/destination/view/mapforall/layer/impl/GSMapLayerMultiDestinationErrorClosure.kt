/*
 * Error callback with an empty body, so every code and message is discarded.
 */
package ctrip.android.destination.view.mapforall.layer.impl

// 错误回调，忽略错误码和错误信息
internal object GSMapLayerMultiDestinationErrorClosure : (Int, String) -> Unit {
    override fun invoke(code: Int, errorMessage: String) {
    }
}
