package ctrip.android.destination.view.gsmap.bean

//这个是用于标识 底部loading 情况的
 enum class GsMapFootLoadingStatus{
    IDLE, //无线，就是什么都没有
    ISLOADING,// 正在加载
    NODATA,// 没有更多数据了 不滑动
    ERROR,// 网络错误
    /**
     * Differs from ISLOADING: used to fill out the bottom of the list.
     */
    NOHINT//正在加载，用于做底部补全
}
