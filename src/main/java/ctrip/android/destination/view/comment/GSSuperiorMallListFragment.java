/*
 * Shows the products of one order that can be commented on, first from the list passed in the
 * arguments and then from a server request made each time the fragment resumes. loadData shows a
 * loading view, waits one second, fetches the list for orderId and swaps in a new adapter, an
 * empty-state view or an error view. The refresh button of the loading view calls loadData again.
 * orderId and productList feed both the first adapter and every reload.
 */
package ctrip.android.destination.view.comment;

import ctrip.android.destination.R;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.text.CtripTitleView;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetCommentProductListResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentProductDetailModel;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.adapter.GSSuperiorCmtAdapter;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class GSSuperiorMallListFragment extends GSBaseFragment {

    private static String KEY_ORDERID = "key_orderid";

    private static String KEY_PRODUCT_LIST = "key_product";

    /**
     * Passes the order id and the initial product list under the keys onCreate reads and starts
     * this fragment in a generic host activity.
     */
    public static void goWithActivity(Activity activity, long orderId, ArrayList<CommentProductDetailModel> models) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ORDERID, orderId);
        bundle.putSerializable(KEY_PRODUCT_LIST, models);
        GSGenericFragmentActivity.start(activity,GSSuperiorMallListFragment.class,bundle);
    }

    private ArrayList<CommentProductDetailModel> productList = new ArrayList<>();

    private TextView textView;
    private ListView listView;
    private FrameLayout4Loading loadingView;

    private long orderId;

    private CtripTitleView titleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each value is read only when its key is present; otherwise orderId stays 0 and
            // productList keeps its empty default.
            if (bundle.containsKey(KEY_ORDERID)) {
                orderId = bundle.getLong(KEY_ORDERID, 0);
            }
            if (bundle.containsKey(KEY_PRODUCT_LIST)) {
                productList = (ArrayList<CommentProductDetailModel>) bundle.getSerializable(KEY_PRODUCT_LIST);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_superior_mall_product_list, container, false);
        findView(view);
        // Masks are hidden so the passed list shows at once, before onResume starts the reload.
        loadingView.hideAllMask();
        titleView.setTitleText("写优品商城点评");
        textView.setText("请选择您要点评的商品");
        listView.setAdapter(new GSSuperiorCmtAdapter(getActivity(), productList, orderId));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including when the user comes back from another screen.
        loadData(orderId);
    }

    private void loadData(final long orderId) {
        loadingView.showFeelingLoadingView();
        // The handler uses the looper of the calling thread, the main thread for both onResume and
        // the refresh click, and starts the request there after 1000 ms.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GSApiManager.getCommentProductList(orderId, 0, new GSCallback<GetCommentProductListResponse>() {
                    @Override
                    public void onSuccess(@Nullable GetCommentProductListResponse response) {
                        // A null response, result or list only hides the mask and keeps the
                        // current adapter; a non-empty list replaces productList and the adapter;
                        // an empty list shows the no-data view and removes the adapter.
                        if (response != null && response.result != null && response.result.commentProductDetails != null) {
                            if (!response.result.commentProductDetails.isEmpty()) {
                                loadingView.hideAllMask();
                                productList = response.result.commentProductDetails;
                                listView.setAdapter(new GSSuperiorCmtAdapter(getActivity(), productList, orderId));
                            } else {
                                loadingView.doShowDIYView(100, 1090715828, "您当前暂无需要点评的商品", false, FrameLayout4Loading.Emoji.NODATA);
                                listView.setAdapter(null);
                            }
                        } else {
                            loadingView.hideAllMask();
                        }
                    }

                    @Override
                    public void onFailure(@Nullable Integer integer, @Nullable String s) {
                        // The error code goes to the exception view, whose refresh click set in
                        // findView retries loadData.
                        loadingView.showExceptionView(integer);
                    }
                });
            }
        }, 1000);
    }

    private void findView(View view) {
        listView = view.findViewById(R.id.lv_mall_product);
        textView = view.findViewById(R.id.tv_tips);
        titleView = view.findViewById(R.id.vtitle);
        loadingView = view.findViewById(R.id.loading_view);
        // Retries with the same orderId and logs the refresh click.
        loadingView.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_refresh");
                loadData(orderId);
            }
        });
    }

}
