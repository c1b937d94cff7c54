/*
 * Shows one tab's cards in a two-column staggered grid, loading them page by page from the
 * waterfall endpoint. onCreate reads the tab code and type that the pager adapter put in the
 * arguments, and onCreateView finds the views, sets up the grid and starts the first load.
 * startAction fetches page one with a fresh token and builds a new adapter; the scroll listener
 * fetches later pages and appends them through onFinish. pageIndex, isCanLoadMore and token are
 * shared by both paths, and combinationRequest reads them, plus the saved district and cached
 * location, to build each request.
 */
package ctrip.android.destination.view.story.fragment;

import ctrip.android.destination.R;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.view.gshome.mvp.util.GSNetWorkUtil;
import ctrip.android.destination.view.story.adapter.GSTravelRecordHomeCardAdapter;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardRequest;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResponse;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordPageParaModel;
import ctrip.android.destination.view.story.helper.GSLocationMgr;
import ctrip.android.destination.view.story.helper.GSTravelRecordCardDataHelper;
import ctrip.android.destination.view.story.listener.GSTripShootScrollListener;
import ctrip.android.destination.view.util.GSSharedPreferenceUtil;
import ctrip.android.location.CTGeoAddress;

import java.util.List;
import java.util.UUID;

public class GSTravelRecordViewPagerFragment extends Fragment{
    private RecyclerView mRecyclerView;
    private RelativeLayout mLoadFailLayout;
    private RelativeLayout mLoadingLayout;
    private TextView mReloadTv;
    private GSTravelRecordHomeCardAdapter mAdapter;
    private List<GSTravelRecordHomePageResultListModel> cardList;
    private String tabCode;
    private int tabType;
    private TextView mNoCardTv;
    /**
     * Request token, regenerated on each first-page load and sent with every page request until
     * the next one.
     */
    private String token = "";
    /**
     * Cleared once the pages fetched cover the server's total count; it gates further loads and
     * the footer.
     */
    private boolean isCanLoadMore = true;
    /**
     * Next page to request, counted from 1; startAction resets it to 1 and each successful page
     * increments it.
     */
    private int pageIndex = 1;
    private int totalCount = 0;
    private static final int PAGE_SIZE = 10;
    private static final int SORT_TYPE = 9;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by the pager adapter; if they are absent, getArguments returns
        // null and these reads throw.
        Bundle bundle = getArguments();
        tabCode = bundle.getString("WATERFALL_TAB_CODE");
        tabType = bundle.getInt("WATERFALL_TAB_TYPE");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.frag_destination_story_waterfall,container,false);
        initView(layout);
        // Two columns with gap handling off, so items keep their spans instead of being moved to
        // fill gaps.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
        // Starts the first-page load; mAdapter is created only in that load's success callback.
        startAction();
        mRecyclerView.addOnScrollListener(new GSTripShootScrollListener() {
            @Override
            public void onScrollStartLoad() {
                // Once no pages remain, a scroll that starts loading shows the end-of-list footer
                // instead.
                if (!isCanLoadMore) {
                    mAdapter.setFooterView(R.layout.view_story_foot);
                }

            }

            @Override
            public void onScrollLoadMore() {
                if (isCanLoadMore) {
                    GSTravelRecordHomeCardRequest request = combinationRequest(pageIndex);
                    // Offline only shows a toast; the request is still sent and its callback
                    // decides the outcome.
                    if(!GSNetWorkUtil.isNetWorkConnected()){
                        CommonUtil.showToast("网络异常,请稍候再试");
                    }
                    GSApiManager.getTripShootWaterFallPage(request,new GSCallback<GSTravelRecordHomePageResponse>(){

                        @Override
                        public void onSuccess(@org.jetbrains.annotations.Nullable GSTravelRecordHomePageResponse Response) {

                            // Example with totalCount 25: page 1 gives 10 < 25, page 2 gives 20 <
                            // 25, and page 3 gives 30 < 25, which is false, so loading stops after
                            // three pages.
                            totalCount = Response.getTotalCount();
                            isCanLoadMore = pageIndex * PAGE_SIZE < totalCount;
                            pageIndex++;
                            // setLoadingMoreState belongs to the enclosing scroll listener
                            setLoadingMoreState(false);
                            GSTravelRecordHomePageResponse gsTravelRecordHomeCardResponse = Response;
                            GSTravelRecordViewPagerFragment.this.onFinish(gsTravelRecordHomeCardResponse.getResultList());
                        }

                        @Override
                        public void onFailure(@org.jetbrains.annotations.Nullable Integer status, @org.jetbrains.annotations.Nullable String errMsg) {

                            setLoadingMoreState(false);
                            // Passing null appends nothing, and pageIndex is unchanged, so the
                            // next scroll asks for the same page again.
                            GSTravelRecordViewPagerFragment.this.onFinish(null);
                        }
                    });
                }
            }
        });
        return layout;
    }


    /**
     * Appends a page after the current items, saves the full list through the data helper and
     * notifies only the inserted range; with 10 items shown and 10 new ones, the insert starts at
     * 10 with a count of 10. A null page does nothing.
     */
    public void onFinish(List<GSTravelRecordHomePageResultListModel> cardList) {
        if (cardList != null) {
            int current = mAdapter.getList().size();
            mAdapter.getList().addAll(cardList);
            GSTravelRecordCardDataHelper.saveCardList(mAdapter.getList());
            mAdapter.notifyItemRangeInserted(current, cardList.size());
        }
    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.gs_travel_record_card_recyclerview);
        mLoadFailLayout = view.findViewById(R.id.gs_travel_record_load_fail_layout);
        mLoadingLayout = view.findViewById(R.id.gs_travel_record_loading_indicator);
        mReloadTv = view.findViewById(R.id.tv_gs_travel_record_refresh);
        mNoCardTv = view.findViewById(R.id.gs_travel_record_no_card_toast);
        mReloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAction();
            }
        });
    }

    private void startAction() {
        // The token is the current time in milliseconds followed by the last 12 characters of a
        // random UUID string.
        token = System.currentTimeMillis() + UUID.randomUUID().toString().substring(24);
        // Resetting to page one lets the reload text restart paging from the top.
        pageIndex = 1;
        GSTravelRecordHomeCardRequest request = combinationRequest(pageIndex);
        showLoading();
        if(!GSNetWorkUtil.isNetWorkConnected()){
            CommonUtil.showToast("网络异常,请稍候再试");
        }
        GSApiManager.getTripShootWaterFallPage(request,new GSCallback<GSTravelRecordHomePageResponse>(){

            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable GSTravelRecordHomePageResponse Response) {
                cardList = Response.getResultList();
                GSTravelRecordCardDataHelper.saveCardList(cardList);
                hideLoading(); 
                setNoCardView();
                // Same rule as load-more: with 8 cards in total, 1 * 10 < 8 is false and no
                // further page is requested.
                isCanLoadMore = pageIndex * PAGE_SIZE < Response.getTotalCount();
                pageIndex++;
                // A new adapter replaces any earlier one, so a reload discards pages appended
                // before it.
                mAdapter = new GSTravelRecordHomeCardAdapter(getActivity(),GSTravelRecordViewPagerFragment.this,cardList);
                mRecyclerView.setAdapter(mAdapter);
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable Integer status, @org.jetbrains.annotations.Nullable String errMsg) {
                // Only the failure layout shows, and its reload text calls startAction again.
                showLoadFail();
            }
        });


    }

    private GSTravelRecordHomeCardRequest combinationRequest(int pageIndex){
        GSTravelRecordHomeCardRequest request = new GSTravelRecordHomeCardRequest();
        // District saved in preferences, or -1 when none is stored; the stored value is cast to
        // Long.
        Long districtId = (Long) GSSharedPreferenceUtil.get(getContext(),"DISTRICT_ID",-1L);
        request.setDistrictId(districtId);
        request.setGroupChannelCode(tabCode);
        CTGeoAddress address = GSLocationMgr.INSTANCE.getCachedGeoAddress();
        double lat = 0;
        double lon = 0;
        // With no cached address or coordinate the access throws, the exception is caught, and lat
        // and lon stay 0.
        try {
            lat = address.coordinate.latitude;
            lon = address.coordinate.longitude;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long id = GSLocationMgr.INSTANCE.getCityId();
        request.setLat(lat);
        request.setLon(lon);
        request.setLocatedDistrictId(id);
        GSTravelRecordPageParaModel paraModel = new GSTravelRecordPageParaModel();
        paraModel.setPageIndex(pageIndex);
        paraModel.setPageSize(PAGE_SIZE);
        paraModel.setSortType(SORT_TYPE);
        request.setPagePara(paraModel);
        // Every page of one load run carries the same token, the one set in startAction.
        request.setToken(token);
        request.setType(tabType);
        return request;

    }

    /**
     * Shows the no-card text over an empty first page and hides it otherwise; cardList must be
     * non-null here.
     */
    private void setNoCardView(){
        if(cardList.isEmpty()){
            showNoCard();
        }else {
            hideNoCard();
        }
    }

    // ---------------------------- 加载指示器 ----------------------------------

    private void showLoading() {
        // View references may still be null before initView runs, so each one is checked.
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        if (mLoadFailLayout != null) {
            mLoadFailLayout.setVisibility(View.GONE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (mLoadFailLayout != null) {
            mLoadFailLayout.setVisibility(View.GONE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadFail() {
        // Counterpart of hideLoading for failures: only the failure layout, with its reload text,
        // stays visible.
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (mLoadFailLayout != null) {
            mLoadFailLayout.setVisibility(View.VISIBLE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private void showNoCard(){
        if(mNoCardTv != null){
            mNoCardTv.setVisibility(View.VISIBLE);
        }
    }

    private void hideNoCard(){
        if(mNoCardTv != null){
            mNoCardTv.setVisibility(View.GONE);
        }
    }
}
