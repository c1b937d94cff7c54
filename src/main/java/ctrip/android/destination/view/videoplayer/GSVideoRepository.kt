/*
 * Wraps the remote video-detail, batch-collect and delete-favorite calls and turns their responses
 * into success or failure callbacks. Each method first checks connectivity. If the check fails, it
 * reports failure at once, with code -1 or a toast, and sends no request. Otherwise it calls
 * GSApiManager or GSFavoritesManager. A response result of 0 counts as success, and any other
 * result is passed to onFailure with the server's msg. Deleting a favorite also updates the passed
 * VideoCard in place and tells the view's presenter before calling onSuccess.
 */
package ctrip.android.destination.view.videoplayer



import ctrip.android.destination.R
import android.text.TextUtils
import ctrip.android.destination.library.utils.GSFavoritesManager
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.repository.remote.models.GSVideoDetailRequest
import ctrip.android.destination.repository.remote.models.VideoCard
import ctrip.android.destination.repository.remote.models.VideoDetail
import ctrip.android.destination.repository.remote.models.VideoNode
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectRequestModel
import ctrip.android.destination.repository.remote.models.http.GSVideoBatchCollectResponseModel
import ctrip.android.destination.view.util.GSStringUtil
import ctrip.foundation.util.NetworkStateUtil

class GSVideoRepository : GSVideoContract.Repository {

    override fun getVideoInfo(
        videoId: Long?,
        onSuccess: (videoDetail: VideoDetail, nodeList: List<VideoNode>) -> Unit,
        onFailure: (code: Int?, msg: String?) -> Unit
    ) {
        if (!NetworkStateUtil.checkNetworkState()) {
            onFailure.invoke(-1, GSStringUtil.getString(R.string.gs_base_no_network))
            return
        }

        // A null videoId is sent as 0.
        val request = GSVideoDetailRequest(videoId = videoId ?: 0)
        GSApiManager.getVideoDetail(request, { videoDetailResp->
            videoDetailResp?.apply {
                // The server's nonzero result code and message are forwarded as they are, and
                // return@getVideoDetail exits only this callback lambda.
                if (result != 0) {
                    onFailure.invoke(result, msg)
                    return@getVideoDetail
                }

                // Even with result 0, a missing or empty video URL is treated as failure, so
                // onSuccess only ever receives a detail that has a URL.
                if (TextUtils.isEmpty(videoDetail?.videoUrl)) {
                    onFailure.invoke(-1, "获取视频信息失败，请稍后再试")
                    return@getVideoDetail
                }
                // Null entries are dropped from the node list and a missing list becomes an empty
                // one; the VideoDetail() fallback is not reached, because the URL check above
                // already required videoDetail to be non-null.
                onSuccess.invoke(
                    videoDetail ?: VideoDetail(),
                    nodeList?.filterNotNull()?.toMutableList() ?: ArrayList()
                )
            } ?: run {
                // A null response body is reported with code -1 and a fixed message.
                onFailure.invoke(-1, "返回数据为空，请稍后再试")
            }
        }, { code, msg ->
            onFailure.invoke(code, msg)
        })
    }

    override fun doBatchCollect(
        requestDataModel: GSVideoBatchCollectRequestModel,
        onSuccess: (responseModel: GSVideoBatchCollectResponseModel) -> Unit,
        onFailure: (code: Int?, msg: String?) -> Unit
    ) {
        if (!NetworkStateUtil.checkNetworkState()) {
            onFailure.invoke(-1, "网络不给力")
            return
        }

        // The failure callback is passed straight through, so transport errors reach the caller
        // unchanged.
        GSApiManager.requestVideoBatchCollect(requestDataModel, {
            it?.apply {
                if (result == 0) {
                    onSuccess.invoke(this)
                } else {
                    onFailure.invoke(result, msg)
                }
            } ?: run {
                // This branch runs only when the response is null, so onFailure receives a null
                // code and a null message.
                onFailure.invoke(null, it?.msg)
            }
        }, onFailure)
    }

    override fun requestDeleteCollect(
        view: GSVideoContract.View,
        videoCard: VideoCard,
        onSuccess: () -> Unit
    ) {
        if (!NetworkStateUtil.checkNetworkState()) {
            GSToastUtil.showVideoCollectToast("取消收藏失败！")
            return
        }

        // A missing collectNum is sent as 0 and collectId is passed as a string.
        GSFavoritesManager.requestDeleteFavorites(
            view.getViewContext(),
            null,
            null,
            true,
            videoCard.collectNum ?: 0,
            videoCard.collectId?.toString(),
            null,
            null,
            onResult = { isFavorite, collectNum, _ ->
                videoCard.hasCollected = isFavorite
                videoCard.collectNum = collectNum

                if (!isFavorite) {
                    // isFavorite being false means the delete took effect, so collectId is cleared
                    // and the presenter count is refreshed before onSuccess runs.
                    GSToastUtil.showVideoCollectToast("取消收藏成功！")
                    videoCard.collectId = null
                    view.getPresenter().updateCollectedCount()
                    onSuccess.invoke()
                } else {
                    // The card's hasCollected and collectNum have already been overwritten from
                    // the result even on this failure path.
                    GSToastUtil.showVideoCollectToast("取消收藏失败！")
                }
            }
        )
    }

}
