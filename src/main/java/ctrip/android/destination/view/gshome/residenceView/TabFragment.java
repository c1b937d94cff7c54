/*
 * Shows one tab of content cards as a paged RecyclerView list with a footer row that reports
 * loading or no more data. newInstance packs the tab model, location and optional first-page items
 * into arguments, and onCreate reads them back. onCreateView shows preloaded items at once;
 * without them it shows a loading view, and requestPage fetches page 1 before setupList builds the
 * list. Scrolling to the end calls loadMore, which adds cards before the footer. The callbacks
 * share page, hasMore, loadingMore and emptyResult, and most of them apply their results through
 * handler after a one-second delay.
 */
package ctrip.android.destination.view.gshome.residenceView;

import ctrip.android.destination.R;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetGsContentCardResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardTabModel;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.MultiRecyclerAdapter;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.holder.GSBaseViewHolder;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.holder.GSFootViewHolder;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Foot;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Normal;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Visitable;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Fragment for a single tab; the first-page items can come from arguments or be fetched, and later
 * pages are appended as the user scrolls.
 */
public class TabFragment extends Fragment {
    /**
     * Argument keys; TITLE holds the whole GsContentCardTabModel rather than a title string.
     */
    public static final String TITLE = "title";
    public static final String INDEX = "index";
    public static final String HAS_MORE = "has_more";
    public static final String CARD_CONTENT = "card_content";
    public static final String RESIDENCE_LAT = "residence_lat";

    public static final String RESIDENCE_LNG = "residence_lng";
    /**
     * Supplies tabType for requests and tabName for the adapter and trace parameters; requestPage
     * does nothing while this is null.
     */
    private GsContentCardTabModel tabModel;
    private ImageView backToTopView;
    /**
     * Only the tab with index 0 fetches on its own in onCreateView; other tabs wait for a call to
     * requestData.
     */
    private int index;


    // recyclerView 内容列表相关
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private MultiRecyclerAdapter adapter;
    /**
     * Written by onScrolled and read by onScrollStateChanged to decide whether the end of the list
     * has been reached.
     */
    private int lastVisiblePosition;

    private RelativeLayout contentLayout;
    private FrameLayout4Loading loadingView; // 内容列表 loading
    private View rootView;

    // 分页相关
    private int page = 2;

    /**
     * Null means no items were preloaded, which sends onCreateView down the loading path;
     * otherwise it holds the first page, shown without a request, which is why page starts at 2.
     */
    private ArrayList<GsContentCardItemModel> cardItems = new ArrayList<>();

    // 列表数据
    private ArrayList<Visitable> visitables = new ArrayList<>();

    public RecyclerView getmRecyclerView() {
        return recyclerView;
    }

    /**
     * True while a request is in flight; it keeps repeated idle scroll events from starting
     * overlapping requests, and each callback clears it.
     */
    private boolean loadingMore = false;

    /**
     * Starts true so requestData can fire; failure and non-empty data set it false, so after a
     * failure only the refresh click on the loading view retries.
     */
    private boolean emptyResult = true;
    private boolean hasMore = true;
    private double residenceLat;
    private double residenceLng;

    /**
     * Created with the fragment, so posted runnables run on that thread's looper; all delayed UI
     * updates go through it.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabModel = (GsContentCardTabModel) getArguments().getSerializable(TITLE);
            index = getArguments().getInt(INDEX);
            hasMore = (boolean) getArguments().getBoolean(HAS_MORE);
            cardItems = (ArrayList<GsContentCardItemModel>) getArguments().getSerializable(CARD_CONTENT);
            if (getArguments().containsKey(RESIDENCE_LNG)) {
                // A value of -180 is treated as no location and stored as 0, so a longitude of
                // -180 becomes 0 in the request.
                if (getArguments().getDouble(RESIDENCE_LNG) != -180) {
                    residenceLng = getArguments().getDouble(RESIDENCE_LNG);
                } else {
                    residenceLng = 0;
                }
            }
            if (getArguments().containsKey(RESIDENCE_LAT)) {
                if (getArguments().getDouble(RESIDENCE_LAT) != -180) {
                    residenceLat = getArguments().getDouble(RESIDENCE_LAT);
                } else {
                    residenceLat = 0;
                }
            }
        }
    }

    // 切换 loading / 内容 状态
    private void switchState(int state) {
        // Both views are hidden first, so exactly one is visible for LOADING or DISPLAY and
        // neither for any other value.
        loadingView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        switch (state) {
            case LOADING:
                loadingView.setVisibility(View.VISIBLE);
                break;
            case DISPLAY:
                contentLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * State codes passed to switchState.
     */
    public static final int LOADING = 0;
    public static final int DISPLAY = 1;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab, container, false);
        loadingView = rootView.findViewById(R.id.ll_content_loading);
        contentLayout = rootView.findViewById(R.id.rl_content);
        // No preloaded items, so the first page has to be fetched.
        if (cardItems == null) {
            switchState(LOADING);
            // Page 1 is requested first; a successful response increments it to 2 for the next
            // load.
            page = 1;
            if (index == 0) {
                requestData();
            }
            // The retry button repeats the request for the current page, which is still 1 until a
            // first page succeeds.
            loadingView.setRefreashClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLoadingVisible(true);
                    requestPage(page);
                }
            });
        } else {
            switchState(DISPLAY);
            setupList();
        }
        return rootView;
    }

    /**
     * Guarded because loadingView exists only after onCreateView.
     */
    private void setLoadingVisible(boolean isShow) {
        if (loadingView != null) {
            if (isShow) {
                loadingView.showFeelingLoadingView();
            } else {
                loadingView.hideAllMask();
            }
        }
    }


    public void requestData() {
        // Runs only while no result has arrived and no items are held, so calls after a successful
        // load do nothing.
        if (emptyResult && (cardItems == null || cardItems.isEmpty())) {
            setLoadingVisible(true);
            requestPage(page);
        }
    }

    /**
     * Builds the adapter list with a footer as its final element; the load-more code casts the
     * last element to Foot and relies on that order.
     */
    private void setupList() {
        backToTopView = rootView.findViewById(R.id.iv_back_top);
        backToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.TraceLog("o_gs_destination_c_top", new HashMap());
                recyclerView.smoothScrollToPosition(0);
            }
        });
        // cardItems must be non-null here; both callers set it first.
        visitables = buildVisitables(cardItems);
        if (!hasMore) {
            visitables.add(new Foot(Foot.State.NoMore));
        } else {
            visitables.add(new Foot(Foot.State.Loading));
        }

        adapter = new MultiRecyclerAdapter(getContext(), visitables);
        adapter.setTabName(tabModel.tabName);
        layoutManager = new LinearLayoutManager(getActivity());
        // 获取Fragment的recyclerView
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // 设置为线性布局
        recyclerView.setLayoutManager(layoutManager);
        // 适配器
        recyclerView.setAdapter(adapter);
        // 设置滚动
        addScrollListener();

        // 先隐藏再显示，刷新列表
        recyclerView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps each card in a Normal carrying its templateType.
     */
    private ArrayList<Visitable> buildVisitables(ArrayList<GsContentCardItemModel> data) {
        ArrayList<Visitable> visitables = new ArrayList<>();
        for (GsContentCardItemModel itemModel : data) {
            visitables.add(new Normal(itemModel, itemModel.templateType));
        }
        return visitables;
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires once scrolling stops with the last row in view; for 10 cards plus the
                // footer, getItemCount is 11 and position 10 meets the test.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                    if (loadingMore || !hasMore) {
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("actiontype", "browse");
                    params.put("theme", tabModel.tabName);
                    params.put("actioncode", "o_gs_destination_c_theme_loading");
                    TraceUtil.TraceLog("o_gs_destination_c_theme_loading", params);
                    // Set before the post so idle events arriving before loadMore runs are
                    // ignored.
                    loadingMore = true;
                    // The last element is the footer, set back to Loading in case it showed
                    // another state.
                    if (visitables.size() > 0) {
                        Foot foot = ((Foot) visitables.get(visitables.size() - 1));
                        foot.setState(Foot.State.Loading);
                        setState(foot);
                    }

                    // Defers the request to a later message on the handler's looper instead of
                    // starting it inside the scroll callback.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMore(page);
                        }
                    });
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的ItemPosition
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int first = layoutManager.findFirstVisibleItemPosition();
                // getChildAt indexes attached children, so the position is offset by the first
                // visible one; with first 5 and last 12 it reads child 7.
                View child = recyclerView.getChildAt(lastVisiblePosition - first);
                // Writes a trace for the last visible card; the footer holder is excluded.
                if (child != null && recyclerView.getChildViewHolder(child) instanceof GSBaseViewHolder
                        && !(recyclerView.getChildViewHolder(child) instanceof GSFootViewHolder)) {
                    ((GSBaseViewHolder) recyclerView.getChildViewHolder(child)).writeTrace();
                }
                // The back-to-top button appears once the last visible position passes 20 and
                // hides again at 20 or below.
                if (lastVisiblePosition > 20) {
                    if (backToTopView.getVisibility() == View.GONE) {
                        backToTopView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (backToTopView.getVisibility() == View.VISIBLE) {
                        backToTopView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Loads the first page, ten cards per request, and builds the list from it.
     */
    private void requestPage(int requestPage) {
        if (tabModel == null) {
            return;
        }
        GSApiManager.getGsContentCard(residenceLat, residenceLng, requestPage, 10, tabModel.tabType, new GSCallback() {
            @Override
            public void onSuccess(@Nullable Object object) {
                GetGsContentCardResponse response = (GetGsContentCardResponse) object;
                handleResponse(response);
            }

            @Override
            public void onFailure(@Nullable Integer code, @Nullable String msg) {
                // After one second it shows the exception view with code 90002 and clears
                // emptyResult, leaving retry to the refresh click.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        emptyResult = false;
                        setLoadingVisible(false);
                        loadingView.showExceptionView(90002);
                        loadingMore = false;
                    }
                }, 1000);
            }

            // hasMore is set at once, but the view update waits one second; an empty page shows
            // the no-data view and builds no list.
            public void handleResponse(@Nullable GetGsContentCardResponse response) {
                hasMore = response.hasMore;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (response.items.isEmpty()) {
                            setLoadingVisible(false);
                            emptyResult = true;
                            loadingView.showNoDataView();
                        } else {
                            emptyResult = false;
                            setLoadingVisible(false);
                            // The response items replace cardItems before setupList, and page
                            // moves on so the next load asks for the following page.
                            cardItems = response.items;
                            switchState(DISPLAY);
                            setupList();
                            page++;
                        }
                        loadingMore = false;
                    }
                }, 1000);
            }
        });
    }

    /**
     * Fetches page requestPage and appends its cards; success is applied immediately, while
     * failure waits one second.
     */
    private void loadMore(int requestPage) {
        GSApiManager.getGsContentCard(residenceLat, residenceLng, requestPage, 10, tabModel.tabType, new GSCallback() {
            @Override
            public void onSuccess(@Nullable Object object) {
                GetGsContentCardResponse response = (GetGsContentCardResponse) object;
                handleResponse(response);
            }

            @Override
            public void onFailure(@Nullable Integer code, @Nullable String msg) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolls the list back by 31 dp on failure; the toast is skipped once the
                        // fragment has no context.
                        recyclerView.smoothScrollBy(0, -DeviceUtil.getPixelFromDip(31));
                        // 吐司提示加载失败
                        if (getContext() != null) {
                            showErrorToast();
                        }
                        loadingMore = false;
                    }
                }, 1000);
            }

            public void handleResponse(@Nullable GetGsContentCardResponse response) {
                // Inserts before the footer; with 11 elements the new cards go in at index 10 and
                // the footer moves to the end.
                visitables.addAll(visitables.size() - 1, buildVisitables(response.items));
                adapter.setItems(visitables);
                adapter.notifyDataSetChanged();

                page++;
                hasMore = response.hasMore;
                // When the server reports no more pages, a footer still showing Loading switches
                // to NoMore.
                if (!response.hasMore) {
                    Foot foot = ((Foot) visitables.get(visitables.size() - 1));
                    if (foot.getState().equals(Foot.State.Loading)) {
                        foot.setState(Foot.State.NoMore);
                        setState(foot);
                    }
                }
                loadingMore = false;
            }
        });
    }

    /**
     * Shows a custom-layout toast centred on screen.
     */
    private void showErrorToast() {
        Toast toast = new Toast(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.main_toast_row_with_nearby_entrance, null);
        toast.setView(inflate);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Updates the footer's holder directly instead of notifying the adapter; getContext must be an
     * Activity, and the child at the last position's offset is cast to GSBaseViewHolder.
     */
    protected void setState(final Foot foot) {

        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    // The footer's position is visitables.size() - 1, offset by the first visible
                    // position as in onScrolled.
                    View child = recyclerView.getChildAt(visitables.size() - 1 - first);
                    if (child != null) {
                        GSBaseViewHolder baseViewHolder = (GSBaseViewHolder) recyclerView.getChildViewHolder(child);
                        baseViewHolder.changeView(foot);
                    }
                }
            }
        });
    }

    /**
     * index and hasMore are stored as boxed values, which getInt and getBoolean in onCreate still
     * read back.
     */
    public static TabFragment newInstance(int index,
                                          double residenceLat,
                                          double residenceLng,
                                          GsContentCardTabModel tabModel,
                                          ArrayList<GsContentCardItemModel> itemModelList,
                                          boolean hasMore) {
        TabFragment fragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TITLE, tabModel);
        bundle.putSerializable(INDEX, index);
        bundle.putSerializable(HAS_MORE, hasMore);
        bundle.putSerializable(CARD_CONTENT, itemModelList);
        bundle.putDouble(RESIDENCE_LAT, residenceLat);
        bundle.putDouble(RESIDENCE_LNG, residenceLng);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TabFragment newInstance(int index,
                                          double residenceLat,
                                          double residenceLng,
                                          GsContentCardTabModel tabModel) {
        // With no items and hasMore true, the fragment starts in the loading state and fetches its
        // first page itself.
        return newInstance(index, residenceLat, residenceLng, tabModel, null, true);
    }

}
