/*
 * Toggles an item's favorite state on the server and reports the new state back through callbacks.
 * If no member is logged in, it starts a login flow and calls itself again after a successful
 * login. After that, isCancel chooses between a delete request and an add request. Each server
 * reply or error ends with onResult and then onFinish, and onStart runs just before the request is
 * sent. On failure the caller's original isCancel and count are passed back unchanged.
 */
package ctrip.android.destination.view.mapforall.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.repository.remote.models.http.FavoritesDeleteRequest
import ctrip.android.destination.repository.remote.models.http.GSFavoritesAddItem
import ctrip.android.destination.repository.remote.models.http.GSFavoritesAddRequest
import ctrip.android.destination.repository.remote.models.http.GSFavoritesAddResponse
import ctrip.android.destination.repository.remote.models.http.GSFavoritesDeleteResponse
import ctrip.android.destination.view.support.ActivityStarter
import ctrip.android.destination.view.util.LoginHelper
import ctrip.business.login.CtripLoginManager
import kotlin.jvm.JvmStatic
import kotlin.math.max

object GSFavoritesManager {

    /**
     * Adds or removes a favorite; asks the user to log in first and retries after a successful login.
     */
    @JvmStatic
    fun toggleFavorite(
        context: Context,
        onStart: (() -> Unit)?,
        onFinish: (() -> Unit)?,
        isCancel: Boolean,
        count: Int,
        itemType: String?,
        itemName: String?,
        itemId: String?,
        itemSort: Int?,
        onResult: (isFavorite: Boolean, count: Int, favoriteId: List<Int>?) -> Unit
    ) {
        // The context is cast with as?, so a context that is not a FragmentActivity reaches
        // LoginHelper as null.
        if (!CtripLoginManager.isMemberLogin()) {
            LoginHelper.startLogin(context as? FragmentActivity, object : ActivityStarter.OnActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // If login is cancelled or fails, the unchanged state is reported; onStart and
                    // onFinish are not called on this path.
                    if (resultCode != Activity.RESULT_OK) {
                        onResult(isCancel, count, null)
                        return
                    }
                    // Login is checked again before retrying, so the retry only runs with a
                    // logged-in member and cannot reopen the login flow.
                    if (CtripLoginManager.isMemberLogin()) {
                        toggleFavorite(context, onStart, onFinish, isCancel, count, itemType, itemName, itemId, itemSort, onResult)
                    }
                }
            })
            return
        }

        // onStart runs only after the login check passes; every branch below calls onFinish after
        // onResult.
        onStart?.invoke()
        if (isCancel) {
            // isCancel == true means the item is currently a favorite, so it gets removed; itemId
            // is sent as the only entry in the delete list.
            GSApiManager.requestDeleteFavorites(
                FavoritesDeleteRequest(FavoriteIdList = mutableListOf(itemId)),
                { response: GSFavoritesDeleteResponse? ->
                    if (response?.ResultCode != null && response.ResultCode == 0) {
                        // Only ResultCode 0 counts as success; a null response or a null
                        // ResultCode goes to the failure branch.
                        GSLogUtil.w("[allmap]", "取消收藏成功 ResultCode=${response.ResultCode}, ResultMessage=${response.ResultMessage}")
                        GSToastUtil.show("取消收藏成功")
                        // The count is decremented but never goes below zero: 5 becomes 4, and 0
                        // stays 0.
                        onResult(false, max(0, count - 1), null)
                        onFinish?.invoke()
                    } else {
                        GSToastUtil.show("取消收藏失败")
                        GSLogUtil.w("[allmap]", "取消收藏失败 ResultCode=${response?.ResultCode}, ResultMessage=${response?.ResultMessage}")
                        // On failure, isCancel (true here) is reported back as the favorite flag,
                        // so the item stays favorited and count is unchanged.
                        onResult(isCancel, count, null)
                        onFinish?.invoke()
                    }
                },
                { errorCode: Int?, errorMessage: String? ->
                    GSToastUtil.show("取消收藏失败")
                    // A transport or request error is handled the same way as a non-zero
                    // ResultCode.
                    GSLogUtil.w("[allmap]", "取消收藏异常 errorCode=${errorCode}, errorMessage=${errorMessage}")
                    onResult(isCancel, count, null)
                    onFinish?.invoke()
                }
            )
        } else {
            // The add request sends only itemType and itemId.
            GSApiManager.requestAddFavorites(
                GSFavoritesAddRequest(
                    FavoriteList = mutableListOf(
                        GSFavoritesAddItem(
                            ProductType = itemType,
                            ProductID = itemId
                        )
                    )
                ),
                { response: GSFavoritesAddResponse? ->
                    if (response?.ResultCode != null && response.ResultCode == 0) {
                        GSLogUtil.w("[allmap]", "添加收藏成功 ResultCode=${response.ResultCode}, ResultMessage=${response.ResultMessage}")
                        GSToastUtil.show("收藏成功")
                        // On success the count goes up by one (4 becomes 5), and the server's
                        // FavoriteIdList is passed through to the caller.
                        onResult(true, count + 1, response.FavoriteIdList)
                        onFinish?.invoke()
                    } else {
                        GSToastUtil.show("收藏失败")
                        GSLogUtil.w("[allmap]", "添加收藏失败 ResultCode=${response?.ResultCode}, ResultMessage=${response?.ResultMessage}")
                        // isCancel is false here, so the item is reported as still not a favorite
                        // with the original count.
                        onResult(isCancel, count, null)
                        onFinish?.invoke()
                    }
                },
                { errorCode: Int?, errorMessage: String? ->
                    GSToastUtil.show("收藏失败")
                    GSLogUtil.w("[allmap]", "添加收藏异常 errorCode=${errorCode}, errorMessage=${errorMessage}")
                    // Errors leave the state as it was, the same as a rejected add.
                    onResult(isCancel, count, null)
                    onFinish?.invoke()
                }
            )
        }
    }
}
