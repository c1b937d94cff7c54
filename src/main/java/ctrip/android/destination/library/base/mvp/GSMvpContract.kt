/*
 * Pairs a view contract that exposes isActive with a model contract that releases its resources.
 */
package ctrip.android.destination.library.base.mvp

interface GSMvpContract {

    /**
     * 顶层视图
     */
    interface GSIView {
        val isActive: Boolean

    }

    /**
     * 数据
     */
    interface GSIModel{
        fun releaseResources()
    }
}
