/*
 * Adds an item to or removes it from the server-side favorites for a collect button, and reports
 * the new state back to the caller. The dispatcher chooses add or delete from the caller's current
 * collected flag. Each request method first checks for a member login. If there is none, it starts
 * the login flow and, after a successful return, calls itself again with the same arguments. The
 * object keeps no state: callers pass in their current collected flag and count and get the
 * updated pair through onResult. In the logged-in path, show-loading runs before the request, and
 * every server outcome shows its non-null toast, logs a warning, calls onResult and then runs
 * hide-loading.
 */
package ctrip.android.destination.library.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.repository.remote.models.http.FavoritesDeleteRequest
import ctrip.android.destination.repository.remote.models.http.GSFavoritesAddItem
import ctrip.android.destination.repository.remote.models.http.GSFavoritesAddRequest
import ctrip.android.destination.repository.remote.models.http.GSFavoritesAddResponse
import ctrip.android.destination.repository.remote.models.http.GSFavoritesDeleteResponse
import ctrip.android.destination.view.support.ActivityStarter
import ctrip.android.destination.view.util.LoginHelper
import ctrip.business.login.CtripLoginManager

/**
 * Because this object holds no fields, concurrent calls for different items do not interfere. The
 * caller owns the displayed state and must apply whatever onResult reports.
 */
object GSFavoritesManager {
    /**
     * @param context 上下文
     * @param showLoadingHandler 显示Loading处理器，可空
     * @param hideLoadingHandler 隐藏Loading处理器，可空
     * @param currentIsCollected 当前操作收藏前，是否收藏过
     * @param currentCollectionCount 当前操作收藏前，收藏数目
     * @param type 添加收藏必填：请求的type值
     * @param title 添加收藏必填：请求的title值
     * @param id 添加收藏必填：请求的id值
     * @param subType 添加收藏必填：请求的subType值
     * @param onAddSuccessToast 添加收藏成功后提示语，空则不提示，默认是: 收藏成功
     * @param onAddFailureToast 添加收藏失败后提示语，空则不提示，默认是: 收藏失败
     * @param onDeleteSuccessToast 删除收藏成功后提示语，空则不提示，默认是: 取消收藏成功
     * @param onDeleteFailureToast 删除收藏失败后提示语，空则不提示，默认是: 取消收藏失败
     * @param onResult 请求结果回调: currentIsCollected 是否收藏过, currentCollectionCount 收藏数目, collectionIds 收藏ID列表信息（非空时表示添加收藏成功）
     */
    @JvmStatic
    fun handlerCollectButtonOnClicked(
        context: Context
        , showLoadingHandler: (() -> Unit)? = null
        , hideLoadingHandler: (() -> Unit)? = null
        , currentIsCollected: Boolean
        , currentCollectionCount: Int
        , type: String?
        , title: String?
        , id: String?
        , subType: Int?
        , onAddSuccessToast: String? = "收藏成功"
        , onAddFailureToast: String? = "收藏失败"
        , onDeleteSuccessToast: String? = "取消收藏成功"
        , onDeleteFailureToast: String? = "取消收藏失败"
        , onResult: (nIsCollected: Boolean, nCollectionCount: Int, collectionIds: List<Int>?) -> Unit
    ) {
        // The delete path uses only id. Here type, title and subType are ignored, and the add
        // toasts are not passed on.
        if (currentIsCollected) { // 已收藏，取消收藏
            // Since currentIsCollected is true here, requestDeleteFavorites always reaches its
            // network branch when the member is logged in.
            requestDeleteFavorites(
                context, showLoadingHandler, hideLoadingHandler,
                currentIsCollected, currentCollectionCount, id,
                onDeleteSuccessToast, onDeleteFailureToast,
                onResult
            )
        } else { // 未收藏，添加收藏
            // Here currentIsCollected is false, so a successful add reports true and a count one
            // higher.
            requestAddFavorites(
                context, showLoadingHandler, hideLoadingHandler,
                currentIsCollected, currentCollectionCount, type, title, id, subType,
                onAddSuccessToast, onAddFailureToast,
                onResult
            )
        }
    }

    /**
     * 通用的添加收藏请求方法
     * @param context 上下文
     * @param showLoadingHandler 显示Loading处理器，可空
     * @param hideLoadingHandler 隐藏Loading处理器，可空
     * @param currentIsCollected 当前操作收藏前，是否收藏过
     * @param currentCollectionCount 当前操作收藏前，收藏数目
     * @param type 必填：请求的type值
     * @param title 必填：请求的title值
     * @param id 必填：请求的id值
     * @param subType 必填：请求的subType值
     * @param onAddSuccessToast 请求成功后提示语，空则不提示，默认是: 收藏成功
     * @param onAddFailureToast 请求失败后提示语，空则不提示，默认是: 收藏失败
     * @param onResult 请求结果回调: currentIsCollected 是否收藏过, currentCollectionCount 收藏数目, collectionIds 收藏ID列表信息（非空时表示添加收藏成功）
     */
    @JvmStatic
    @JvmOverloads
    fun requestAddFavorites(
        context: Context
        , showLoadingHandler: (() -> Unit)? = null
        , hideLoadingHandler: (() -> Unit)? = null
        , currentIsCollected: Boolean
        , currentCollectionCount: Int
        , type: String?
        , title: String?
        , id: String?
        , subType: Int?
        , onAddSuccessToast: String? = "收藏成功"
        , onAddFailureToast: String? = "收藏失败"
        , onResult: (nIsCollected: Boolean, nCollectionCount: Int, collectionIds: List<Int>?) -> Unit
    ) {
        // The login check comes before any loading indicator or request, so a logged-out tap shows
        // no loading and calls onResult only once the login screen returns.
        val bLogin = CtripLoginManager.isMemberLogin()
        if (!bLogin) {
            // The safe cast gives null instead of throwing when context is not a FragmentActivity.
            LoginHelper.startLogin(
                context as? FragmentActivity
                , object : ActivityStarter.OnActivityResultCallback {
                    // The arguments of this method are captured by the callback, so a retry after
                    // login uses the same snapshot of collected flag and count that existed before
                    // login.
                    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
                        // A cancelled or failed login reports the unchanged snapshot with null
                        // ids, so the caller can keep or restore its button state.
                        if (resultCode != Activity.RESULT_OK) {
                            onResult(currentIsCollected, currentCollectionCount, null)
                            return;
                        }
                        // The re-entry goes through the login check again, which now passes and
                        // leads to the network branch below.
                        if (CtripLoginManager.isMemberLogin()) {
                            // 登陆成功，重新执行收藏
                            requestAddFavorites(
                                context, showLoadingHandler, hideLoadingHandler,
                                currentIsCollected, currentCollectionCount, type, title, id, subType,
                                onAddSuccessToast, onAddFailureToast, onResult
                            )
                        }
                    }
                })
        } else {
            // Each of the three outcome paths below runs hideLoadingHandler after onResult, which
            // keeps show and hide paired for every request.
            showLoadingHandler?.invoke()
            // One favorite is sent per call. BizType comes from type, ProductType from title,
            // ProductID from id and ToCityID from subType.
            GSApiManager.requestAddFavorites(
                request = GSFavoritesAddRequest(
                    FavoriteList = mutableListOf(
                        GSFavoritesAddItem(
                            BizType = type,
                            ProductType = title,
                            ProductID = id,
                            ToCityID = subType,
                        )
                    )
                ),
                onSuccess = { vResponse: GSFavoritesAddResponse? ->
                    if (vResponse?.ResultCode == 0) { // 请求成功
                        // This log is written only after ResultCode equals 0. That comparison also
                        // smart-casts vResponse as non-null for the onResult call below.
                        GSLogUtil.sync {
                            GSLogUtil.w(
                                tag = "[allmap]",
                                message = "添加收藏成功 ResultCode=${vResponse?.ResultCode}, ResultMessage=${vResponse?.ResultMessage}"
                            )
                        }
                        // A null toast string skips the toast, while the rest of the success path
                        // still runs.
                        onAddSuccessToast?.let { GSToastUtil.show(it) }
                        // The count is the caller's value plus one, so 5 becomes 6. The id list
                        // comes straight from the response and may itself be null.
                        onResult(true, currentCollectionCount + 1, vResponse.FavoriteIdList)
                        // Loading is hidden only after the caller has applied the new state.
                        hideLoadingHandler?.invoke()
                    } else { // 请求失败
                        // This branch also covers a null response, because null?.ResultCode is
                        // null and so is not equal to 0.
                        onAddFailureToast?.let { GSToastUtil.show(it) }
                        GSLogUtil.sync {
                            GSLogUtil.w(
                                tag = "[allmap]",
                                message = "添加收藏失败 ResultCode=${vResponse?.ResultCode}, ResultMessage=${vResponse?.ResultMessage}"
                            )
                        }
                        // On failure the caller's snapshot is passed back unchanged, with null
                        // ids.
                        onResult(currentIsCollected, currentCollectionCount, null)
                        hideLoadingHandler?.invoke()
                    }
                },
                onFailure = { errorCode, errorMessage ->
                    onAddFailureToast?.let { GSToastUtil.show(it) }
                    GSLogUtil.sync {
                        // A transport failure ends with the same toast and onResult values as a
                        // non-zero ResultCode; only the log text differs.
                        GSLogUtil.w(
                            tag = "[allmap]",
                            message = "添加收藏异常 errorCode=$errorCode, errorMessage=$errorMessage"
                        )
                    }
                    onResult(currentIsCollected, currentCollectionCount, null)
                    hideLoadingHandler?.invoke()
                }
            )
        }
    }

    /**
     * 删除收藏请求方法
     * @param context 上下文
     * @param showLoadingHandler 显示Loading处理器，可空
     * @param hideLoadingHandler 隐藏Loading处理器，可空
     * @param currentIsCollected 当前操作收藏前，是否收藏过
     * @param currentCollectionCount 当前操作收藏前，收藏数目
     * @param id 必填：请求的id值
     * @param onDeleteSuccessToast 请求成功后提示语，空则不提示，默认是: 取消收藏成功
     * @param onDeleteFailureToast 请求失败后提示语，空则不提示，默认是: 取消收藏失败
     * @param onResult 请求结果回调: currentIsCollected 是否收藏过, currentCollectionCount 收藏数目, collectionIds 必空
     */
    @JvmStatic
    @JvmOverloads
    fun requestDeleteFavorites(
        context: Context
        , showLoadingHandler: (() -> Unit)? = null
        , hideLoadingHandler: (() -> Unit)? = null
        , currentIsCollected: Boolean
        , currentCollectionCount: Int
        , id: String?
        , onDeleteSuccessToast: String? = "取消收藏成功"
        , onDeleteFailureToast: String? = "取消收藏失败"
        , onResult: (nIsCollected: Boolean, nCollectionCount: Int, collectionIds: List<Int>?) -> Unit
    ) {
        // Delete uses the same login gate as add. Without a login, no request is made and no
        // loading is shown.
        val bLogin = CtripLoginManager.isMemberLogin()
        if (!bLogin) {
            // As with add, a context that is not a FragmentActivity is passed on as null.
            LoginHelper.startLogin(context as? FragmentActivity,
                object : ActivityStarter.OnActivityResultCallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
                        // A non-OK result from the login screen reports the unchanged snapshot and
                        // does not retry.
                        if (resultCode != Activity.RESULT_OK) {
                            onResult(currentIsCollected, currentCollectionCount, null)
                            return;
                        }
                        // After a successful login the method is called again with the same id and
                        // toasts, so the request goes out under the new session.
                        if (CtripLoginManager.isMemberLogin()) {
                            // 登陆成功，重新执行取消收藏
                            requestDeleteFavorites(
                                context, showLoadingHandler, hideLoadingHandler,
                                currentIsCollected, currentCollectionCount, id,
                                onDeleteSuccessToast, onDeleteFailureToast,
                                onResult
                            )
                        }
                    }
                });
        } else {
            // Loading is shown before the currentIsCollected check; when no request follows, the
            // unchanged state is reported and loading is hidden at once.
            showLoadingHandler?.invoke()
            // 已收藏的，取消收藏
            if (currentIsCollected) {
                // The request carries a single-entry id list. A null id is placed in the list as
                // null.
                GSApiManager.requestDeleteFavorites(
                    request = FavoritesDeleteRequest(
                        FavoriteIdList = mutableListOf(id)
                    ),
                    onSuccess = { vResponse: GSFavoritesDeleteResponse? ->
                        if (vResponse?.ResultCode == 0) { // 请求成功
                            // This line is reached only when ResultCode is 0, which also means
                            // vResponse is not null.
                            GSLogUtil.sync {
                                GSLogUtil.w(
                                    tag = "[allmap]",
                                    message = "取消收藏成功 ResultCode=${vResponse?.ResultCode}, ResultMessage=${vResponse?.ResultMessage}"
                                )
                            }
                            // As with add, a null success toast suppresses only the toast.
                            onDeleteSuccessToast?.let { GSToastUtil.show(it) }
                            // The count drops by one and is clamped at zero, so 3 becomes 2 and 0
                            // stays 0. The ids argument is always null on this path.
                            onResult(false, Math.max(0, currentCollectionCount - 1), null)
                            hideLoadingHandler?.invoke()
                        } else { // 请求失败
                            // A null response or a non-zero ResultCode lands here and leaves the
                            // state unchanged.
                            onDeleteFailureToast?.let { GSToastUtil.show(it) }
                            GSLogUtil.sync {
                                GSLogUtil.w(
                                    tag = "[allmap]",
                                    message = "取消收藏失败 ResultCode=${vResponse?.ResultCode}, ResultMessage=${vResponse?.ResultMessage}"
                                )
                            }
                            // Here the caller gets back exactly the flag and count it passed in.
                            onResult(currentIsCollected, currentCollectionCount, null)
                            hideLoadingHandler?.invoke()
                        }
                    },
                    onFailure = { errorCode, errorMessage ->
                        onDeleteFailureToast?.let { GSToastUtil.show(it) }
                        GSLogUtil.sync {
                            // Transport errors are handled like a non-zero ResultCode: failure
                            // toast, unchanged state, then hide-loading.
                            GSLogUtil.w(
                                tag = "[allmap]",
                                message = "取消收藏异常 errorCode=$errorCode, errorMessage=$errorMessage"
                            )
                        }
                        onResult(currentIsCollected, currentCollectionCount, null)
                        hideLoadingHandler?.invoke()
                    }
                )
            } else {
                // handlerCollectButtonOnClicked never reaches this branch, because it calls delete
                // only when currentIsCollected is true. This branch is therefore reached only
                // through direct calls, and no toast is shown.
                onResult(currentIsCollected, currentCollectionCount, null)
                hideLoadingHandler?.invoke()
            }
        }
    }
}
