package ctrip.android.destination.library.base.mvp.annotation

enum class ThreadMode {

    /**
     * 调用 的线程
     */
    POSTING,

    /**
     * 主线程
     */
    ASYNC_MAIN,

    /**
     * 任务队列
     */
    SYNC_ON_MAIN,

    /**
     * 子线程
     */
    BACKGROUND

}
