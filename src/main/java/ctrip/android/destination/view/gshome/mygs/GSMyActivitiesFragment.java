/*
 * Shows a paged list of activity items for one search type, fetched by a search request that
 * carries that type and a key value from the fragment arguments. onActivityCreated builds the
 * adapter and requests page 1, and each load-more scroll advances pageNo and requests the next
 * page. Every response goes through showResult, which appends the items and sets the list footer
 * from the total count. Only page 1 drives the loading view and its retry button. A failed later
 * page rolls pageNo back. Tapping an item clears its notice count and opens its detail web page.
 */
package ctrip.android.destination.view.gshome.mygs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictMyActivitySearchResponse;
import ctrip.android.destination.business.districtEx.model.SimpleActivityItemModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.DefaultDataEvent;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.ArgumentsUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class GSMyActivitiesFragment extends GSBaseFragment {


    /**
     * 瀑布流
     */
    private CtripBottomRefreshListView activityList;

    /**
     * 加载控件
     */
    private FrameLayout4Loading loadingView;
    private View noDataView;


    /**
     * Created in onActivityCreated, so it is null before then; onResume checks for that.
     */
    GSMyActivitysAdapter adapter;
    /**
     * 当前页码
     */
    int pageNo = 1;
    /**
     * Filled from the "KEY_VALUE" argument in onViewCreated, which runs before onActivityCreated
     * makes the first request; sent with every page request.
     */
    private String keyValue = "";

    private View.OnClickListener refreshClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The retry button belongs to the loading view, which only page-1 requests use, so a
            // retry asks for page 1.
            loadPage(1);
        }
    };


    private CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener = new CtripBottomRefreshListView.OnLoadMoreListener() {
        public void onLoadMore() {
            // Incremented before the request, so after page 1 the first scroll asks for page 2.
            pageNo++;
            loadPage(pageNo);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on return, for example after coming back from a detail page.
        if (adapter != null) adapter.notifyDataSetChanged();

    }

    @Override
    public View initView(View container, ViewGroup viewContainer, Bundle savedInstanceState) {
        View view = layoutInflater().inflate(R.layout.dest_gs_mycommunity_activity_layout, null);

        ((CtripTitleView) view.findViewById(R.id.dest_common_head)).setTitleText(getArguments().getString("title"));

        activityList = (CtripBottomRefreshListView) view.findViewById(R.id.gs_activity_list);
        activityList.setLoadingText("正在加载...");
        activityList.setPromptText("没有更多内容了");
        activityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                SimpleActivityItemModel model = (SimpleActivityItemModel) adapter.getItem(position);
                // Clears the count on the model itself, so it stays cleared when the row is drawn
                // again.
                model.noticeCount = 0;
                adapter.notifyDataSetChanged();
                String info = null;
                if (info == null) {
                    String districtId = !StringUtil.emptyOrNull(String.valueOf(model.districtId)) ?
                            String.valueOf(model.districtId) : "districtId";
                    // The URL template is filled with the district id and the item id.
                    String url = String.format(GSH5Url.ACTIVITY_DETAIL_URL,
                            districtId, model.id);
                    GSH5Util.openH5Page(getActivity(), "结伴详情", url, new Object[0]);
                }
                if (info != null)
                    startActivity(null);
            }
        });

        activityList.setOnLoadMoreListener(loadMoreListener);
        loadingView = (FrameLayout4Loading) view.findViewById(R.id.loading_view);
        loadingView.setRefreashClickListener(refreshClickListener);
        noDataView = view.findViewById(R.id.no_data_layout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults to "" when the argument is absent.
        if (this.getArguments() != null) this.keyValue = ArgumentsUtil.getString(this.getArguments(), "KEY_VALUE", "");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only search type 4 makes the adapter show each item's state image.
        boolean showState = getArguments().getInt("search_type") == 4;
        adapter = new GSMyActivitysAdapter(getActivity(), showState);
        activityList.setAdapter(adapter);

        loadPage(1);
    }

    protected void showResult(boolean isFirst, DistrictMyActivitySearchResponse response) {
        ArrayList<SimpleActivityItemModel> list = response.itemList;
        // The no-data view appears only when the first page comes back empty; an empty later page
        // takes the else branch.
        if (isFirst && list.isEmpty()) {
            activityList.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else {
            // Compares the count before this page is appended. For example, on page 1 with
            // totalCount 15 the adapter holds 0 items, 0 < 15, so the footer is reset for more
            // loading; once the count reaches totalCount, the list is marked fully loaded.
            if (adapter.getCount() < response.totalCount) {
                activityList.resetAll();
                activityList.onLoadMoreComplete();
            } else activityList.onAllLoaded();
            // With totalCount 15, for example, the default footer is hidden as well.
            if (response.totalCount < 20) activityList.hideDefaultFooterView();
            // Items are appended, never replaced, so the list grows page by page.
            for (SimpleActivityItemModel model : list) adapter.add(model);
            activityList.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }

    }


    final void loadPage(final int page) {
        int searchType = getArguments().getInt("search_type");
        // Page 1 passes loadingView so the event can show loading and its retry button; later
        // pages pass null and load without it.
        DestinationSender.getDestinationActivitySender().sendDistrictMyActivitySearchRequest(new DefaultDataEvent<DistrictMyActivitySearchResponse>(getActivity(), page == 1 ? loadingView : null) {
            @Override
            public void onDataReceived(DistrictMyActivitySearchResponse response) {
                showResult(page == 1, response);
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                // Undoes the increment from the load-more listener; pageNo never drops below 1.
                if (pageNo > 1) pageNo--;
            }
        }, searchType, page, keyValue);
    }
}
