/*
 * Shared stateless singleton callback whose invoke does nothing at all.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

internal object GSMapSingleViewHolderV2HandlerCollectedClickClosure2 : () -> Unit { override fun invoke() {} }
