/*
 * Handles the like button on an article card in the feed. The view binds the util to an article
 * with updatePosition, and each later tap on priseView runs likeAction. likeAction checks login,
 * records a trace event, sends a like or cancel_like request, and blocks repeat taps with
 * isPraising until a callback arrives. When a callback changes the like state, setLikeImg updates
 * the model's isLike and likeCount, redraws the icon, and posts the new state on the event bus.
 */
package ctrip.android.destination.view.story.v2.waterflow.helper



import ctrip.android.destination.R
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ctrip.android.basebusiness.eventbus.CtripEventBus
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsCommentCardModel
import ctrip.android.destination.view.story.entity.GSTravelRecordActionRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordActionResponse
import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel
import ctrip.android.destination.view.story.entity.v2.ICardItemData
import ctrip.android.destination.view.story.helper.GSTripShootUserStatusMgr
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.util.GSLoginUtil

/**
 * One instance serves one priseView. A recycled card rebinds the same instance to a new article
 * through updatePosition.
 */
class GsTsHomePriseViewUtil(private val context: Context, private val priseView: View?) :
    View.OnClickListener {
    /**
     * This is null when priseView is null or has no such child. In that case the icon redraws are
     * skipped.
     */
    private val priseIm: ImageView?
    private var article: GSTravelRecordArticleSummaryCardModel? = null
    private var position: Int? = null
    private var type: Int? = null
    private var tabName: String? = null
    private var tabPosition: Int? = null
    private var rank: Int? = null
    /**
     * Set just before a request is sent, and cleared in every branch of both callbacks.
     */
    private var isPraising = false

    init {
        priseIm = priseView?.findViewById(R.id.a_res_0x7f091bad)
        priseView?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Only a click from a view with this id reaches likeAction. Any other id is ignored.
            R.id.a_res_0x7f091bac -> {
                likeAction()
            }
        }
    }

    //点赞操作
    private fun likeAction() {
        // A tap before updatePosition binds an article, or after it binds null, does nothing.
        if (article == null) return
        val targetModel = article!!
        val isLike = article!!.isLike
        val commentId = article!!.articleId
        if (isLike && type != null && type == 5) { //type为5时不支持取消点赞
            return
        }
        val likeNUmber = targetModel.likeCount
        // A user who is not logged in is sent to log in, and no request is made. That tap does not
        // resume after login.
        if (!GSTripShootUserStatusMgr.isLogin()) { //未登陆
            // The cast requires the context to be a FragmentActivity. Any other Context throws
            // here.
            GSLoginUtil.startLogin(context as FragmentActivity)
        } else { //已登陆
            if (isLike) {
                GsCommunityTraceHelper.traceHotCardCancelLike()
            } else {
                // The like trace needs all three of tabPosition, type and rank to be non-null. The
                // cancel trace is always sent.
                if (tabPosition != null && rank != null && type != null) {
                    GsCommunityTraceHelper.traceHotCardLike(
                        tabName,
                        tabPosition!!, type!!, article, rank!!
                    )
                }
            }
            val request = GSTravelRecordActionRequest()
            request.action = if (isLike) "cancel_like" else "like"
            request.targetType = "article"
            request.targetId = commentId
            request.uid = GSTripShootUserStatusMgr.getUID()
            request.flag = ""
            // While a request is pending, further taps stop here, after the trace above has
            // already been logged.
            if (isPraising) return
            isPraising = true
            GSApiManager.tripShootV2Action(
                request,
                "14045/json/action",
                false,
                object : GSCallback<GSTravelRecordActionResponse?> {
                    override fun onSuccess(vmodel: GSTravelRecordActionResponse?) {
                        // With a missing response or result, the model and icon are left
                        // unchanged.
                        if (vmodel == null || vmodel.result == null) {
                            CommonUtil.showToast("点赞失败")
                            isPraising = false
                            return
                        }
                        if (vmodel.result.isResult) {
                            var toastDescribe: String? = "点赞成功"
                            val rewardInfo = vmodel.rewardInfo
                            // A non-empty reward message replaces the default success text, even
                            // for a cancel.
                            if (rewardInfo != null && !TextUtils.isEmpty(rewardInfo.message)) {
                                toastDescribe = rewardInfo.message
                            } else if (isLike) {
                                toastDescribe = "取消点赞成功"
                            }
                            CommonUtil.showToast(toastDescribe)
                            // The like state flips and the count follows. For example, likeCount
                            // 10 with isLike false becomes isLike true with likeCount 11.
                            setLikeImg(targetModel, !isLike)
                        } else {
                            var toastDescribe: String? = "点赞失败"
                            // Server text is preferred. Otherwise the message is chosen by whether
                            // this was a like or a cancel.
                            if (!TextUtils.isEmpty(vmodel.result.resultText)) {
                                toastDescribe = vmodel.result.resultText
                            } else if (isLike) {
                                toastDescribe = "取消点赞失败"
                            }
                            CommonUtil.showToast(toastDescribe)
                        }
                        isPraising = false
                    }

                    override fun onFailure(code: Int?, message: String?) {
                        CommonUtil.showToast(if (isLike) "取消点赞失败" else "点赞失败")
                        // Passes the old state, so the image is redrawn and the count stays.
                        setLikeImg(targetModel, isLike)
                        isPraising = false
                    }
                })
        }
    }

    /**
     * Sets isLike and, when that changes it, adjusts likeCount by one; redraws the icon while the
     * article is still the one bound, and posts the new state so other views showing this article
     * can sync.
     */
    private fun setLikeImg(article: ICardItemData?, isSelect: Boolean) {
        // likeCount changes only when the state really flips. Re-sending the same state leaves the
        // count as it is, which is why the failure path does not change it.
        if (article!!.isLike != isSelect) {
            article.likeCount = if (isSelect) article.likeCount + 1 else article.likeCount - 1
        }
        article.isLike = isSelect
        // The identity check avoids drawing over a different article when the view was rebound
        // while the request was in flight. The model itself is still updated.
        if (priseIm != null && article === this.article) priseIm.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (article.isLike) R.drawable.a_res_0x7f083582 else R.drawable.a_res_0x7f083581
            )
        )
        // A fresh model carries the like fields, including commentId, to any event bus
        // subscribers.
        val entity = GsTsCommentCardModel()
        entity.isLike = article.isLike
        entity.articleId = article.articleId
        entity.commentId = article.commentId
        entity.likeCount = article.likeCount
        CtripEventBus.post(entity)
    }

    /**
     * Stores the card context used by likeAction and by tracing, then draws the icon from the
     * article's current isLike. With a null article, the icon is left as drawn and later taps are
     * ignored.
     */
    fun updatePosition(
        position: Int?,
        type: Int?,
        article: GSTravelRecordArticleSummaryCardModel?,
        tabName: String?,
        tabPosition: Int?,
        rank: Int?
    ) {
        this.position = position
        this.type = type
        this.article = article
        this.tabName = tabName
        this.tabPosition = tabPosition
        this.rank = rank
        if (article != null && priseIm != null) {
            priseIm.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (article.isLike) R.drawable.a_res_0x7f083582 else R.drawable.a_res_0x7f083581
                )
            )
        }
    }
}
