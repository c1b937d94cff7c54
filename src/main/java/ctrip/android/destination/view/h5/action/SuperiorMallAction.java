/*
 * Handles an H5 route by reading an order id, showing a blocking progress view, and requesting the
 * comment product list for that order. The request callback removes the progress view on both
 * success and failure. It opens the superior-mall list screen only when the response has a result
 * whose resultCode is 0. The activity and order id are kept in fields so the anonymous callback
 * can read them after the request returns.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetCommentProductListResponse;
import ctrip.android.destination.view.comment.GSSuperiorMallListFragment;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.util.GS_ProcessDialog;
import ctrip.base.core.util.CheckDoubleClick;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class SuperiorMallAction implements ActionHolder {

    /**
     * Keeps its previous value (0 on a fresh instance) when the params have no orderid key; a
     * present but non-numeric value makes Long.parseLong throw before any request starts.
     */
    private long orderId;
    final GS_ProcessDialog processDialog = GS_ProcessDialog.getInstance();

    FragmentActivity fActivity;

    @Override
    public void doAction(Activity activity, final Map<String, String> params) {
        // The cast requires the host to be a FragmentActivity; it runs before the double-click
        // check, so even an ignored tap updates the field.
        fActivity = (FragmentActivity) activity;
        // A tap that CheckDoubleClick reports as too fast is dropped, so repeated taps do not
        // start a second request or stack progress views.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (params.containsKey("orderid")) {
            orderId = Long.parseLong(params.get("orderid"));
        }
        processDialog.showProcessView(fActivity, false, "", false, false, "点评加载中", null);
        GSApiManager.getCommentProductList(orderId, 0, new GSCallback() {
            @Override
            public void onSuccess(@Nullable Object result) {
                handleCommentProductList((GetCommentProductListResponse) result);
            }

            public void handleCommentProductList(@Nullable GetCommentProductListResponse response) {
                processDialog.removeProcessView();
                if (null != response && null != response.result) {
                    if (response.result.resultCode == 0) {
                        GSSuperiorMallListFragment.goWithActivity(fActivity, orderId, response.result.commentProductDetails);
                    }
                }
            }

            @Override
            public void onFailure(@Nullable Integer errorCode, @Nullable String message) {
                processDialog.removeProcessView();
            }
        });
    }
}
