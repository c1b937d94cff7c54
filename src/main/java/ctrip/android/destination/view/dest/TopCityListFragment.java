/*
 * Shows a paged list of hot cities for one district, whose id and name come from the arguments
 * built by newArguments. onCreateView fills a TopCityListHolder with the title, loading view,
 * list, adapter and load-more helper, then requests page 1. Scrolling to the bottom makes
 * DestinationLoadMore request the next page, and the loading view's refresh button requests page 1
 * again. Each response appends its cities to the adapter and tells the list whether more remain.
 * Tapping a row logs trace codes and opens that city through DestJumper.
 */
package ctrip.android.destination.view.dest;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictHotCityListSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictHotCityItemModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.common.DestinationLoadMore;
import ctrip.android.destination.view.common.ReqCallback;
import ctrip.android.destination.view.util.TraceCode;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripTitleView;

public class TopCityListFragment extends Fragment {

    /**
     * These keys must match the ones read in onCreateView and loadHotCities.
     */
    public static Bundle newArguments(int districtId, String disName) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_DISTRICT_ID", districtId);
        bundle.putString("KEY_NAME", disName);
        return bundle;
    }

    /**
     * Null before onCreateView and after onDestroyView; the request callbacks check it before
     * touching any view.
     */
    TopCityListHolder holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = new TopCityListHolder();
        View root = inflater.inflate(R.layout.dest_gs_top_city_list_fragment, null);
        CtripTitleView vTitleBar = (CtripTitleView) root.findViewById(R.id.titlebar);
        // The arguments are required here and in loadHotCities, and both read them without a null
        // check.
        String disName = getArguments().getString("KEY_NAME");
        vTitleBar.setTitleText("全部" + disName + "目的地");
        holder.loadingView = (FrameLayout4Loading) root.findViewById(R.id.lv_loading);
        holder.loadingView.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests page 1 again; its cities are added to whatever the adapter already
                // holds.
                loadHotCities(1);
            }
        });
        holder.listView = (CtripBottomRefreshListView) root.findViewById(R.id.lv_content);
        holder.listView.setVisibility(View.VISIBLE);
        holder.listView.setPromptText("没有更多结果了");
        holder.listView.setLoadingText("加载中...");
        holder.itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                TraceUtil.logTraceCode(TraceCode.gdrmcscstm_GS11809);
                TraceUtil.logCode("c_more_popularity_city_entry");
                // Takes the item from the adapter reached through parent, so pos indexes the same
                // adapter the list view reports.
                DistrictHotCityItemModel data = (DistrictHotCityItemModel) parent.getAdapter().getItem(pos);
                DestJumper.jump(getActivity(), data.districtId, data.districtName, false);
            }
        };
        holder.listView.setOnItemClickListener(holder.itemClickListener);
        holder.adapter = new HotCityAdapter(getActivity());
        holder.listView.setAdapter(holder.adapter);

        holder.loadMoreHelper = new DestinationLoadMore() {
            @Override
            protected void loadPage(int pageIndex) {
                loadHotCities(pageIndex);
            }
        };
        holder.listView.setOnLoadMoreListener(holder.loadMoreHelper);
        View emptyView = root.findViewById(R.id.no_content_view);
        TextView tvEmpty = ((TextView) (emptyView.findViewById(R.id.empty_msg_tv)));
        tvEmpty.setText("暂无热门城市");
        holder.listView.setEmptyView(emptyView);
        // Requests the first page as soon as the view is built.
        loadHotCities(1);
        return root;
    }

    protected void loadHotCities(final int pageIndex) {
        DestinationSender.getDistrictLinkedSender().getHotCityList(new ReqCallback(this, holder.loadingView, pageIndex) {
            @Override
            protected void onReqSuccess(Object response) {
                handleSearchResponse((DistrictHotCityListSearchResponse) response);
            }

            protected void handleSearchResponse(DistrictHotCityListSearchResponse response) {
                // A response can arrive after the view is destroyed or while the activity is
                // finishing; in that case it is dropped.
                if (holder == null || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                holder.adapter.addAll(response.hotCityList);
                // Say totalCount is 45 and pages hold 20. After two pages the adapter holds 40, so
                // the list is reset and can load more. After the third page it holds 45, and
                // onAllLoaded ends loading.
                if (holder.adapter.getCount() < response.totalCount) {
                    holder.listView.resetAll();
                    holder.listView.onLoadMoreComplete();
                } else {
                    holder.listView.onAllLoaded();
                }
            }

            @Override
            public void onReqFail(int errorType, String errorCode) {
                if (holder == null || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Steps the page counter back so the next scroll retries the failed page instead
                // of skipping it.
                holder.loadMoreHelper.rollBackPage();
                holder.listView.resetAll();
                holder.listView.onLoadMoreComplete();
            }

        }, getArguments().getInt("KEY_DISTRICT_ID"), pageIndex);
    }

    @Override
    public void onDestroyView() {
        // Clearing the holder makes pending request callbacks find null and return without
        // touching views.
        holder = null;
        super.onDestroyView();
    }
}
