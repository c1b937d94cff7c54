package ctrip.android.destination.view.story.v2.helper

/**
 * 首页的数据加载类型
 */
enum class HomeLoadType {
    /**
     * 首次进入
     */
    INIT,

    /**
     * 下拉刷新
     */
    REFRESH,

    /**
     * 当前页面回显
     */
    APPEAR,

    /**
     * 刚登录成功
     */
    LOGIN
}
