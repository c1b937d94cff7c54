package ctrip.android.destination.view.mapforall.layer.impl

import android.widget.TextView

/**
 * 空态 emptyView 的 TextView 回调，空实现。
 */
internal object GSMapLayerSingleOnResumeClosure3 : Function1<TextView, Unit>{
    /**
     * This does nothing, so the empty-state text keeps whatever the layout sets.
     */
    override fun invoke(gsAllMapLayerEmptyTextView: TextView) {
        // empty
    }
}
