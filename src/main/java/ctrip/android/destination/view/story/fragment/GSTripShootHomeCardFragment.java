/*
 * Shows a two-column staggered grid of trip-shoot cards that are fetched from a paged server API
 * and filtered by the tab the user picks. A CHANGE_WATER_FALL_TAB event on the event bus copies
 * the tab's filters into fields and calls startAction, which resets the token and page counter,
 * loads page 1 and replaces the list. The scroll listener then fetches later pages with the same
 * fields and appends them through onFinish, using the shared token to drop pages requested for an
 * earlier tab. A separate listener on CtripEventCenter applies like and follow changes to the
 * saved card list and refreshes just the affected item.
 */
package ctrip.android.destination.view.story.fragment;

import ctrip.android.destination.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ctrip.ubt.mobile.util.StringUtil;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.view.gshome.mvp.util.GSNetWorkUtil;
import ctrip.android.destination.view.story.adapter.GSTravelRecordHomeCardAdapter;
import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordDistrictGroupModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardRequest;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResponse;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordPageParaModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordUserCardModel;
import ctrip.android.destination.view.story.event.GSTripShootHomeEvent;
import ctrip.android.destination.view.story.helper.GSTravelRecordCardDataHelper;
import ctrip.android.destination.view.story.helper.GSTripShootCodeMgr;
import ctrip.android.destination.view.story.listener.GSTripShootScrollListener;
import ctrip.android.destination.view.story.util.GSTripShootSPUtils;
import ctrip.android.httpv2.CTHTTPRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GSTripShootHomeCardFragment extends Fragment {

    /**
     * Rows per page, used to decide whether more pages remain; combinationRequest sends the
     * literal 20, so both must change together.
     */
    private static final int PAGE_SIZE = 20;

    private View mRootView;
    private RecyclerView mRecyclerView;
    private GSTravelRecordHomeCardAdapter mAdapter;
    private TextView mNoCardTv;
    private View mLoadingLayout;
    private View mLoadFailLayout;
    /**
     * Identifies the current tab session: it is regenerated by each startAction and sent with
     * every request, so load-more responses can be matched against it.
     */
    private String token = "";
    /**
     * Holds the first page of the current tab; it is refilled in place so the field keeps pointing
     * at the object handed to the adapter.
     */
    private List<GSTravelRecordHomePageResultListModel> cardList = new ArrayList<>();
    /**
     * Set from each response's total count and read by the scroll listener before any further page
     * is requested.
     */
    private boolean isCanLoadMore = true;
    /**
     * Next page to request, 1-based; reset to 1 by initStartActionParams and advanced after each
     * successful response.
     */
    private int pageIndex = 1;
    private int totalCount = 0;
    /**
     * Default sort sent until a tab event supplies one.
     */
    private int sortType = 9;
    private int topTabPosition = 0;
    private String mHotWordsType = "";
    private int tabType;
    private String tabCode;
    private double distance;
    /**
     * Default coordinates sent until a tab event supplies real ones.
     */
    private double latitude = -180;
    private double longitude = -180;
    /**
     * Handle of the latest first-page request only, kept so a newer tab switch can cancel it;
     * load-more requests are not tracked here.
     */
    private CTHTTPRequest<GSTravelRecordHomePageResponse> waterFallTag;

    public GSTripShootHomeCardFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, before any view exists, and unregistered in onDestroy, so tab-change
        // events reach onEventMainThread for the fragment's whole life.
        CtripEventBus.register(this);
        // The like/follow sync listener is registered by name and removed by the same name in
        // onDestroy.
        registerPraiseAndFollowEvent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_tripshoot_home_card_list, container, false);
        initView(mRootView);
        // Two vertical columns; with GAP_HANDLING_NONE the layout manager does not move items
        // between columns to fill gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        staggeredGridLayoutManager.invalidateSpanAssignments();
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, notifyItemChanged after a like or follow redraws the card without
        // a change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new GSTripShootScrollListener() {
            @Override
            public void onScrollStartLoad() {
                // Shows the loading footer when scrolling nears the end, but only while more pages
                // remain.
                if (isCanLoadMore) {
                    mAdapter.setCanLoadMore(true);
                    mAdapter.setFooterView(R.layout.gs_load_more_view);
                }
            }

            @Override
            public void onScrollLoadMore() {
                if (!isCanLoadMore) {
                    setLoadingMoreState(false);
                } else {
                    // Uses the current pageIndex, which the first-page callback has already
                    // advanced to 2, so this fetches the next unseen page.
                    final GSTravelRecordHomeCardRequest request = combinationRequest(pageIndex);
                    // The toast only warns; the request is still sent and its failure is handled
                    // in onFailure.
                    if (!GSNetWorkUtil.isNetWorkConnected()) {
                        CommonUtil.showToast("网络异常,请稍候再试");
                    }
                    GSTripShootCodeMgr.oTechListHomePageStart(String.valueOf(request.getType()), String.valueOf(request.getDistrictId()), String.valueOf(request.getLocatedDistrictId()), String.valueOf(request.getLat()), String.valueOf(request.getLon()), String.valueOf(request.getTravelRecordVersion()), String.valueOf(request.getPagePara().getPageIndex()),
                            String.valueOf(request.getPagePara().getPageSize()), String.valueOf(request.getPagePara().getSortType()), String.valueOf(request.getToken()));
                    GSApiManager.getTripShootWaterFallPage(request, new GSCallback<GSTravelRecordHomePageResponse>() {
                        @Override
                        public void onSuccess(@Nullable GSTravelRecordHomePageResponse response) {
                            // A tab switch since this request was sent has replaced the token, so
                            // the response belongs to an old list and is dropped rather than
                            // appended.
                            if (!TextUtils.equals(request.getToken(), token)) {
                                setLoadingMoreState(false);
                                return;
                            }
                            // A null body ends the loading state; onFinish(null) leaves the list
                            // unchanged.
                            if (response == null) {
                                setLoadingMoreState(false);
                                GSTripShootHomeCardFragment.this.onFinish(null);
                                return;
                            }
                            GSTripShootCodeMgr.oTechListHomePageSuccess();
                            totalCount = response.getTotalCount();
                            // Example: with totalCount 45, page 2 gives 2 × 20 = 40 < 45 so
                            // loading continues; page 3 gives 60 ≥ 45 and stops it.
                            isCanLoadMore = pageIndex * PAGE_SIZE < totalCount;
                            pageIndex++;
                            setLoadingMoreState(false);
                            GSTripShootHomeCardFragment.this.onFinish(response.getResultList());
                        }

                        @Override
                        public void onFailure(@Nullable Integer errorCode, @Nullable String errorMsg) {
                            GSTripShootCodeMgr.oTechListHomePageError(errorMsg);
                            setLoadingMoreState(false);
                            GSTripShootHomeCardFragment.this.onFinish(null);
                        }
                    });
                }
            }
        });
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CtripEventBus.unregister(this);
        CtripEventCenter.getInstance().unregister("tripshoot_pagedatasync", "tripshoot_pagedatasync");
    }

    /**
     * Delivered on the main thread, so view updates below need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GSTripShootHomeEvent event) {
        if (event != null) {
            if ("CHANGE_WATER_FALL_TAB".equals(event.getMsg())) {
                GSTravelRecordDistrictGroupModel model = (GSTravelRecordDistrictGroupModel) event.getData();
                if (model == null) {
                    showNoCardWithUIThread();
                } else {
                    // A null code becomes an empty string before it is sent as the group channel
                    // code.
                    tabCode = model.getCode() == null ? "" : model.getCode();
                    tabType = model.getType();
                    latitude = model.getLatitude();
                    longitude = model.getLongitude();
                    topTabPosition = model.getTopTabPosition();
                    sortType = model.getSortType();
                    distance = model.getDistance();
                    mHotWordsType = model.getHotWordCode();
                    // The sub-tab position is not used for the request; it is echoed back in
                    // RESET_SUB_TAB when the first page succeeds or fails.
                    startAction(model.getSubTabPosition());
                }
            }
        }
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.rv_card_list);
        mLoadingLayout = view.findViewById(R.id.ll_trip_shoot_loading);
        mNoCardTv = view.findViewById(R.id.tv_no_card);
    }

    private void startAction(final int subTabPosition) {
        // Must run before combinationRequest so the new request carries the new token and page 1.
        initStartActionParams();
        final GSTravelRecordHomeCardRequest request = combinationRequest(pageIndex);
        showLoading();
        if (!GSNetWorkUtil.isNetWorkConnected()) {
            CommonUtil.showToast("网络异常,请稍候再试");
        }
        // Cancels a still-running first-page request from the previous tab so its callback cannot
        // overwrite this tab's list.
        if (waterFallTag != null) {
            GSApiManager.cancel(waterFallTag);
        }
        GSTripShootCodeMgr.oTechListHomePageStart(String.valueOf(request.getType()), String.valueOf(request.getDistrictId()), String.valueOf(request.getLocatedDistrictId()), String.valueOf(request.getLat()), String.valueOf(request.getLon()), String.valueOf(request.getTravelRecordVersion()), String.valueOf(request.getPagePara().getPageIndex()),
                String.valueOf(request.getPagePara().getPageSize()), String.valueOf(request.getPagePara().getSortType()), String.valueOf(request.getToken()));
        waterFallTag = GSApiManager.getTripShootWaterFallPage(request, new GSCallback<GSTravelRecordHomePageResponse>() {
            @Override
            public void onSuccess(@Nullable GSTravelRecordHomePageResponse response) {
                // A null body returns without hiding the loading view or posting RESET_SUB_TAB.
                if (response == null) {
                    return;
                }
                GSTripShootCodeMgr.oTechListHomePageSuccess();
                cardList.clear();
                cardList.addAll(response.getResultList());
                // Saving the list lets the like/follow handler find cards by index through
                // GSTravelRecordCardDataHelper.getCardList.
                GSTravelRecordCardDataHelper.saveCardList(cardList);
                hideLoading();
                setNoCardView();
                // Same rule as load-more: with pageIndex 1 and a total of 12, 20 < 12 is false, so
                // no further page is requested.
                isCanLoadMore = pageIndex * PAGE_SIZE < response.getTotalCount();
                pageIndex++;
                // The adapter is created once on the first successful load; later tab switches
                // reuse it and only notify a full data change.
                if (mAdapter == null) {
                    mAdapter = new GSTravelRecordHomeCardAdapter(getActivity(), GSTripShootHomeCardFragment.this, cardList);
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    if (mRecyclerView.getAdapter() != mAdapter) {
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.setCanLoadMore(isCanLoadMore);
                // When everything fits on one page, the footer is set right away with loading
                // turned off.
                if (!isCanLoadMore)
                    mAdapter.setFooterView(R.layout.gs_load_more_view);
                // The list was replaced, so the view returns to the top instead of keeping the old
                // tab's offset.
                mRecyclerView.scrollToPosition(0);
                CtripEventBus.post(new GSTripShootHomeEvent("RESET_SUB_TAB", subTabPosition));
            }

            @Override
            public void onFailure(@Nullable Integer errorCode, @Nullable String errorMsg) {
                showLoadFail();
                GSTripShootCodeMgr.oTechListHomePageError(errorMsg);
                CtripEventBus.post(new GSTripShootHomeEvent("RESET_SUB_TAB", subTabPosition));
            }
        });
    }

    private void initStartActionParams() {
        // Current milliseconds followed by the last 12 characters of a random UUID string, so each
        // tab switch gets a distinct token.
        token = System.currentTimeMillis() + UUID.randomUUID().toString().substring(24);
        pageIndex = 1;
    }

    private GSTravelRecordHomeCardRequest combinationRequest(int currentIndex) {
        GSTravelRecordHomeCardRequest request = new GSTravelRecordHomeCardRequest();
        // On top tab position 2 the saved district id is not sent and -1 is used instead.
        request.setDistrictId(topTabPosition != 2 ? GSTripShootSPUtils.getInstance().getLong("WATERFALL_DISTRICT_ID", -1L) : -1L);
        request.setGroupChannelCode(tabCode);
        request.setLat(latitude);
        request.setLon(longitude);
        request.setLocatedDistrictId(GSTripShootSPUtils.getInstance().getLong("LOCATED_DISTRICT_ID", 0L));
        GSTravelRecordPageParaModel model = new GSTravelRecordPageParaModel();
        model.setPageIndex(currentIndex);
        // Must equal PAGE_SIZE, because the has-more check multiplies pageIndex by that constant.
        model.setPageSize(20);
        model.setSortType(sortType);
        request.setPagePara(model);
        request.setToken(token);
        request.setType(tabType);

        // Distance is only sent when set, and the cast drops the fraction, e.g. 2.7 becomes 2.
        if (distance != 0) {
            request.setDistance((int) distance);
        }

        // A non-empty hot-word code replaces the tab code set above as the group channel code.
        if (!StringUtil.emptyOrNull(mHotWordsType)) {
            request.setGroupChannelCode(mHotWordsType);
        }
        request.setTravelRecordVersion("20190530");
        return request;
    }

    private void registerPraiseAndFollowEvent() {
        // Other screens post like and follow changes under this name; each payload carries an
        // actionKey and an actionContent object.
        CtripEventCenter.getInstance().register("tripshoot_pagedatasync", "tripshoot_pagedatasync", new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String responseCode, JSONObject respJson) {
                        try {
                            // A missing key makes getString or getJSONObject throw JSONException,
                            // which the catch below logs, skipping the whole update.
                            String actionKey = respJson.getString("actionKey");
                            JSONObject actionContent = respJson.getJSONObject("actionContent");
                            int index = -1;
                            if ("good".equals(actionKey) && !TextUtils.isEmpty(actionContent.toString())) {
                                long tripShootId = actionContent.getLong("tripshootid");
                                boolean isGood = actionContent.getBoolean("isGood");
                                String headPhoto = actionContent.getString("headPhoto");
                                int goodCount = actionContent.getInt("goodCount");
                                // Only payloads with a non-negative id and like count and a head
                                // photo trigger the search.
                                if (tripShootId >= 0 && headPhoto != null && goodCount >= 0) {
                                    // Reads the list saved by startAction or onFinish; this local
                                    // hides the field of the same name.
                                    List<GSTravelRecordHomePageResultListModel> cardList = GSTravelRecordCardDataHelper.getCardList();
                                    for (int i = 0; i < cardList.size(); i++) {
                                        GSTravelRecordHomePageResultListModel model = cardList.get(i);
                                        // type 1: article summary card
                                        if (model.getType() == 1) {
                                            GSTravelRecordArticleSummaryCardModel article = model.getArticle();
                                            // Returning here ends the whole callback, so later
                                            // article cards are not searched and nothing is
                                            // refreshed.
                                            if (article == null) {
                                                return;
                                            }
                                            if (article.getArticleId() == tripShootId) {
                                                article.setIsLike(isGood);
                                                article.setLikeCount(goodCount);
                                                index = i;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The index found in the saved list is used directly as the
                                // adapter position, so only that card is rebound.
                                if (index >= 0) {
                                    if (mAdapter != null) {
                                        mAdapter.notifyItemChanged(index);
                                    }
                                }
                            } else if ("focusAuthor".equals(actionKey) && !TextUtils.isEmpty(actionContent.toString())) {
                                String focusClientAuth = actionContent.getString("focusClientAuth");
                                int followStatus = actionContent.getInt("followStatus");
                                // Requires a non-negative follow status and a non-empty client
                                // auth to identify the author's user card.
                                if (followStatus >= 0 && !TextUtils.isEmpty(focusClientAuth)) {
                                    List<GSTravelRecordHomePageResultListModel> cardList = GSTravelRecordCardDataHelper.getCardList();
                                    for (int i = 0; i < cardList.size(); i++) {
                                        GSTravelRecordHomePageResultListModel model = cardList.get(i);
                                        // type 5: user card
                                        if (model.getType() == 5) {
                                            GSTravelRecordUserCardModel user = model.getUser();
                                            if (user == null) {
                                                // As with articles, a user card without user data
                                                // ends the callback without refreshing anything.
                                                return;
                                            }
                                            if (focusClientAuth.equals(user.getClientAuth())) {
                                                index = i;
                                                user.setFollowStatus(followStatus);
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (index >= 0) {
                                    if (mAdapter != null) {
                                        mAdapter.notifyItemChanged(index);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * Appends a load-more page to the adapter's list; a null list, passed on failure or an empty
     * body, changes nothing. It needs mAdapter set, which happens on the first successful page
     * before any load-more can run.
     */
    public void onFinish(List<GSTravelRecordHomePageResultListModel> list) {
        if (list != null) {
            // Example: with 20 cards shown and 20 new ones, the insert is reported at positions 20
            // to 39.
            int position = mAdapter.getList().size();
            mAdapter.getList().addAll(list);
            // Saved again so the like/follow handler's indexes cover appended pages too.
            GSTravelRecordCardDataHelper.saveCardList(mAdapter.getList());
            mAdapter.notifyItemRangeInserted(position, list.size());
            // After the last page the footer is switched to its no-more-loading state.
            if (!isCanLoadMore) {
                mAdapter.setCanLoadMore(false);
                mAdapter.setFooterView(R.layout.gs_load_more_view);
            }
        }
    }

    /**
     * Chosen after each first-page load: an empty list shows the no-card text instead of the grid.
     */
    private void setNoCardView() {
        if (cardList.isEmpty()) {
            showNoCard();
        } else {
            hideNoCard();
        }
    }

    /**
     * Hides every other state so only the loading layout is visible during a first-page load.
     */
    private void showLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        if (mLoadFailLayout != null) {
            mLoadFailLayout.setVisibility(View.GONE);
        }
        if (mNoCardTv != null) {
            mNoCardTv.setVisibility(View.GONE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the no-card text alone; setNoCardView decides it right after this call.
     */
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

    /**
     * Replaces the grid with the failure layout, which a ViewStub provides.
     */
    private void showLoadFail() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
        // The stub is inflated only once and its result cached; after inflation the stub leaves
        // the hierarchy and the lookup would return null.
        if (mLoadFailLayout == null) {
            ViewStub layout = mRootView.findViewById(R.id.vs_card_list);
            if (layout != null) {
                mLoadFailLayout = layout.inflate();
                View loadFailBtn = mLoadFailLayout.findViewById(R.id.btn_load_fail);
                loadFailBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry reloads page 1 for the current filters and reports sub-tab
                        // position 0.
                        startAction(0);
                    }
                });
            }
        }
        if (mLoadFailLayout != null) {
            mLoadFailLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showNoCard() {
        if (mNoCardTv != null) {
            mNoCardTv.setVisibility(View.VISIBLE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private void hideNoCard() {
        if (mNoCardTv != null) {
            mNoCardTv.setVisibility(View.GONE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts showNoCard to the UI thread; when the fragment has no activity, nothing is posted.
     */
    private void showNoCardWithUIThread() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showNoCard();
                }
            });
        }
    }
}
