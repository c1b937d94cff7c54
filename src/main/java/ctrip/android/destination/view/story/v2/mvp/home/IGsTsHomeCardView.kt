package ctrip.android.destination.view.story.v2.mvp.home

import ctrip.android.destination.library.base.mvp.GSMvpContract
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResponse
import ctrip.android.destination.view.story.entity.GSTravelRiskInfo

/**
 * View contract for one card feed. Each callback carries the request so that a late response can
 * be matched to the page that asked for it.
 */
interface IGsTsHomeCardView : GSMvpContract.GSIView {




    /**
     * 通知页面添加数据
     * @param request 本次请求的数据
     */
    fun showLoading(request: GSTravelRecordHomeCardRequest)

    /**
     * 响应返回
     * @param response 返回信息
     * @param request 本次请求的数据
     */
    fun showResponse(response: GSTravelRecordHomePageResponse?, request: GSTravelRecordHomeCardRequest?)

    /**
     * 加载成功
     * @param loadMore 是否还有更多
     * @param request 本次请求的数据
     */
    fun loadFinish(loadMore: Boolean, request: GSTravelRecordHomeCardRequest)

    /**
     * 加载空信息
     */
    fun showEmpty()

    /**
     * 加载失败
     * @param firstPage 是否是第一页
     * @param request 本次请求的数据
     */
    fun showFail(firstPage: Boolean, request: GSTravelRecordHomeCardRequest)

    /**
     * 更新风险提示信息
     * @param riskInfo 风险提示信息
     */
    fun updateRiskInfo(riskInfo: GSTravelRiskInfo?)
}
