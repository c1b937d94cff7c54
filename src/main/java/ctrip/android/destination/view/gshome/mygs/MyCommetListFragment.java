/*
 * Shows a paged list of one user's comments: the current user's when the clientAuth argument is
 * empty, another user's otherwise. loadComments requests a page, and its handleResponse appends
 * the items to the comments list that CommentListAdapter reads. refreshList then creates or
 * notifies the adapter and installs the load-more listener, which requests pageNo. pageNo and
 * totalCount track paging progress across replies, and the loading view's refresh button clears
 * the list and loads page 1 again. buildPriceText and poiTypeMap serve the adapter's rows.
 */
package ctrip.android.destination.view.gshome.mygs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictSightCommentListSearchResponse;
import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.ReqCallback;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.ArgumentsUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * CommentListAdapter reads comments, isOtherUser and buildPriceText directly, so these members
 * stay package-visible.
 */
@SuppressLint("ValidFragment")
public class MyCommetListFragment extends GSBaseFragment {
    CtripBottomRefreshListView listView;
    CommentListAdapter adapter;

    View emptyView;

    /**
     * Set true in initView when a non-empty clientAuth is passed. The adapter only attaches the
     * helpful click to rows when this is true.
     */
    boolean isOtherUser = false;
    private int startIndex = 0;
    /**
     * Shared with CommentListAdapter. Pages are appended here, and the adapter must be notified
     * after each change.
     */
    ArrayList<SightCommentItemModel> comments = new ArrayList<>();
    /**
     * Next page to request; starts at 1 and rises by one for each non-empty reply.
     */
    int pageNo = 1;
    /**
     * Total reported by the last non-empty reply. It is 0 until then, which the empty-reply branch
     * reads as no comments at all.
     */
    int totalCount = 0;
    FrameLayout4Loading loadingView;
    private String clientAuth = "";
    /**
     * Puts clientAuth under key_clientauth, the key initView and onViewCreated read back; an empty
     * string opens the user's own list.
     */
    public static void open(Activity activity, String clientAuth) {
        Bundle bundle = new Bundle();
        bundle.putString("key_clientauth", clientAuth);
        GSGenericFragmentActivity.launchWithDefaults(activity, MyCommetListFragment.class, bundle);
    }

    /** The name the comment route opens the list under; the same as open. */
    public static void start(Activity activity, String clientAuth) {
        open(activity, clientAuth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When offline, a no-network dialog is shown whose button removes this fragment; the view
        // is still created underneath it.
        if (Checker.isOffline()) {
            DialogHelper.showNoNetwork(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeTopFragment();
                }
            });
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        // Loads page 1 only when nothing is loaded yet, so a repeated initData with comments
        // present neither refetches nor resets paging.
        if (comments.size() == 0) {
            pageNo = 1;
            loadComments(pageNo);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Re-reads the argument with an empty default, so clientAuth becomes "" when the key
            // is absent.
            this.clientAuth = ArgumentsUtil.getStringArgument(getArguments(), "key_clientauth", "");
        }
    }

    /**
     * Requests page num for the stored clientAuth. Replies go to handleResponse, and failures
     * switch loadingView to its network-error state.
     */
    final void loadComments(final int num) {
        DestinationSender.getTtdSender().sendDistrictSightCommentListSearchRequest(new ReqCallback<DistrictSightCommentListSearchResponse>(this, loadingView, num) {
            @Override
            protected void onReqSuccess(DistrictSightCommentListSearchResponse districtSightCommentListSearchResponse) {
                handleResponse(districtSightCommentListSearchResponse);
            }

            protected void handleResponse(DistrictSightCommentListSearchResponse districtSightCommentListSearchResponse) {
                // A null reply leaves the list and paging unchanged.
                if (districtSightCommentListSearchResponse == null) {
                } else {
                    ArrayList<SightCommentItemModel> arrayList = districtSightCommentListSearchResponse.itemList;
                    // An empty page while totalCount is still 0 means the user has no comments, so
                    // the empty view is shown. With totalCount already reached, the list is marked
                    // fully loaded. Otherwise neither branch runs and the load-more state is left
                    // as it was.
                    if (arrayList == null || arrayList.isEmpty()) {
                        if (MyCommetListFragment.this.totalCount == 0) {
                            MyCommetListFragment.this.listView.onLoadMoreComplete();
                            MyCommetListFragment.this.adapter.notifyDataSetChanged();
                            MyCommetListFragment.this.emptyView.setVisibility(View.VISIBLE);
                        } else if (MyCommetListFragment.this.totalCount <= MyCommetListFragment.this.comments.size()) {
                            MyCommetListFragment.this.listView.onAllLoaded();
                            MyCommetListFragment.this.adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    MyCommetListFragment.this.totalCount = districtSightCommentListSearchResponse.totalCount;
                    MyCommetListFragment.this.listView.setVisibility(View.VISIBLE);
                    MyCommetListFragment.this.emptyView.setVisibility(View.GONE);
                    MyCommetListFragment.this.pageNo++;
                    // The all-loaded check runs before the new items are added. With totalCount 25
                    // and 20 comments, a page of 5 is appended to reach 25. Only the next
                    // non-empty reply sees 25 <= 25, stops loading and drops its items, after
                    // pageNo has already risen above.
                    if (MyCommetListFragment.this.totalCount <= MyCommetListFragment.this.comments.size()) {
                        MyCommetListFragment.this.listView.onAllLoaded();
                        MyCommetListFragment.this.adapter.notifyDataSetChanged();
                        return;
                    }
                    // New items are appended and the footer is reset; refreshList then either
                    // creates the adapter or notifies the existing one.
                    MyCommetListFragment.this.comments.addAll(arrayList);
                    MyCommetListFragment.this.listView.resetAll();
                    MyCommetListFragment.this.listView.onLoadMoreComplete();
                    MyCommetListFragment.this.refreshList();
                }
            }

            @Override
            protected void onReqFail(int errorCode, String errorInfo) {
                // After the base handling, the loading container shows its network-error state,
                // whose refresh button is wired in initView.
                super.onReqFail(errorCode, errorInfo);
                MyCommetListFragment.this.loadingView.showNetworkError();
            }
        }, 0, this.startIndex, 1, num, this.clientAuth, 0);
    }

    final void refreshList() {
        // An empty list here is treated as a failed load, so the network-error state shows instead
        // of the list.
        if (this.comments.isEmpty()) {
            this.loadingView.showNetworkError();
            return;
        }
        // The load-more listener is replaced on every refresh. It asks for the current pageNo,
        // which handleResponse has already advanced.
        this.listView.setOnLoadMoreListener(new CtripBottomRefreshListView.OnLoadMoreListener() {
            public void onLoadMore() {
                MyCommetListFragment.this.loadComments(MyCommetListFragment.this.pageNo);
            }
        });

        // initView already creates an adapter, so this branch only covers a null one; otherwise
        // the existing adapter is notified.
        if (this.adapter == null) {
            this.adapter = new CommentListAdapter(this);
            this.listView.setAdapter(this.adapter);
            return;
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public View initView(View view, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater().inflate(R.layout.dest_gs_my_comments_layout, null);
        this.listView = (CtripBottomRefreshListView) inflate.findViewById(R.id.listview);
        ((TextView) inflate.findViewById(R.id.title_tv)).setText("我的点评");
        ((TextView) inflate.findViewById(R.id.right_tv)).setVisibility(View.GONE);
        inflate.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyCommetListFragment.this.sendKeyBackEvent();
            }
        });
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.write_comments_fl);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
              TraceUtil.logCode("c_comments_write");
                GSH5Util.openUrl(MyCommetListFragment.this.getActivity(), GSH5Url.getWriteCommentUrl(-1), "");
            }
        });
        // A non-empty clientAuth means another user's list: the write-comment button is hidden,
        // the title becomes TA的点评 and isOtherUser turns on.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.clientAuth = arguments.getString("key_clientauth");
            //为空说明是自己的用户,不为空则是TA的用户
            if (!this.clientAuth.equals("")){
                frameLayout.setVisibility(View.GONE);
                ((TextView) inflate.findViewById(R.id.title_tv)).setText("TA的点评");
                isOtherUser=true;
            }
        }

        this.loadingView = (FrameLayout4Loading) inflate.findViewById(R.id.loading_container);
        // Retry clears comments, installs a fresh adapter, resets the list footer and pageNo, then
        // loads page 1 again.
        this.loadingView.setRefreashClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                comments.clear();
                adapter = new CommentListAdapter(MyCommetListFragment.this);
                listView.setAdapter(adapter);
                listView.resetAll();
                pageNo = 1;
                loadComments(MyCommetListFragment.this.pageNo);
            }
        });
        listView.setPromptText("没有更多结果了");
        listView.setLoadingText("加载中...");
        // The list stays hidden until handleResponse gets a non-empty page and makes it visible.
        this.listView.setVisibility(View.GONE);
        this.adapter = new CommentListAdapter(this);
        this.listView.setAdapter(this.adapter);

        emptyView = inflate.findViewById(R.id.no_content_view);
        ((TextView) this.emptyView.findViewById(R.id.empty_msg_tv)).setText("暂无点评");

        return inflate;
    }

    /**
     * 构造点评人均文案,人均为"0"时返回空文案
     */
    SpannableStringBuilder buildPriceText(String price, boolean z) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("人均: ");
        spannableStringBuilder.append(StringUtil.getFormatCurrency("RMB"));
        spannableStringBuilder.append(price);
        // The first span covers all but the last three characters and the second covers those
        // three, with z choosing between two style pairs. For price "128", only the digits get the
        // second style. The fixed label alone is four characters, so both index ranges stay within
        // the text.
        spannableStringBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), z ? 2131165860 : 2131165613), 0, spannableStringBuilder.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), z ? 2131165921 : 2131165711), spannableStringBuilder.length() - 3, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return price.equals("0") ? new SpannableStringBuilder() : spannableStringBuilder;
    }

    /**
     * Maps a comment's numeric resourceType to a PoiType for routing the header tap. Only codes 0
     * to 8 are present, so type 10 or any other code gets null from get.
     */
    public static final SparseArray<PoiType> poiTypeMap = new SparseArray<PoiType>() {
        {
            put(0, PoiType.SIGHT);
            put(1, PoiType.SHOPPING);
            put(2, PoiType.FUNNY);
            put(3, PoiType.RESTAURANT);
            put(4, PoiType.AIRPORT);
            put(5, PoiType.SHIP);
            put(6, PoiType.TRAIN);
            put(7, PoiType.BUS);
            put(8, PoiType.HOTEL);

        }
    };
}
