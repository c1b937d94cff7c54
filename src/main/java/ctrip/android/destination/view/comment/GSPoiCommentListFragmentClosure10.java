/*
 * Handles the comment-list request result and updates the fragment's list, header, bottom bar and
 * empty view from it. Results with items rebuild the header on a first load and the adapter on a
 * filter load, then append; an empty first page shows an empty view and stops. On failure after
 * the first load, the page index and filter saved before a filter or sort change are restored.
 */
package ctrip.android.destination.view.comment;

import androidx.fragment.app.Fragment;
import android.view.View;

import java.util.ArrayList;

import ctrip.android.destination.business.districtEx.DistrictSightCommentListSearchResponse;
import ctrip.android.destination.view.common.ReqCallback;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.widget.FrameLayout4Loading;

class GSPoiCommentListFragmentClosure10 extends ReqCallback<DistrictSightCommentListSearchResponse> {

    final GSPoiCommentListFragment fragment;

    GSPoiCommentListFragmentClosure10(GSPoiCommentListFragment fragmentIn, Fragment parentFragment,
            FrameLayout4Loading mProcessLayoutIn, int refId) {
        super(parentFragment, mProcessLayoutIn, refId);
        fragment = fragmentIn;
    }

    @Override
    protected void onReqSuccess(DistrictSightCommentListSearchResponse response) {
        fragment.mBottomBar.setVisibility(View.VISIBLE);
        // A null response only ends the load state and clears the running flag.
        if (response == null) {
            fragment.mRefreshListView.resetAll();
            fragment.mRefreshListView.onLoadMoreComplete();
            fragment.isrunning = false;
            return;
        }

        // On this check, a null itemList passes only when myCommentList is non-empty; later code
        // treats a null itemList as an empty one.
        if ((response.itemList != null && !response.itemList.isEmpty()) || !response.myCommentList.isEmpty()) {
            // Any old header is removed before the new one is added so two never stack;
            // getModelByType must run first because the header and rate item are read from
            // mViewModel.
            if (fragment.isFristLoad) {
                if (fragment.mRefreshListView.getHeaderViewsCount() > 0 && fragment.mHeadView != null)
                    fragment.mRefreshListView.removeHeaderView(fragment.mHeadView);

                fragment.getModelByType(response);
                fragment.mHeadView = fragment.getCmtHeadView(fragment.mViewModel, response);
                fragment.mRefreshListView.addHeaderView(fragment.mHeadView);

                fragment.rateItem = fragment.mViewModel.rateItem;
                // With the flag cleared here, the check below sees false on a first load, so the
                // adapter is rebuilt on that pass only if a filter or sort load is also pending.
                fragment.isFristLoad = false;
                if (fragment.rateItem != null) {
                    fragment.initBottomBar(fragment.rateItem, response.hasImageCommentCount);
                }
            }

            if (fragment.isfilterLoad || fragment.isFristLoad) {

                // Fresh lists and a new adapter make a filter or sort change replace the shown
                // comments; resetting the flag lets later pages append.
                fragment.itemList.clear();
                fragment.imagelistGroup.clear();
                fragment.cmtAdapter = new CmtAdapter(fragment);
                fragment.mRefreshListView.setAdapter(fragment.cmtAdapter);
                fragment.mRefreshListView.resetAll();
                fragment.mRefreshListView.onLoadMoreComplete();
                fragment.isfilterLoad = false;
            }
        } else {
            if (response.itemList == null || response.itemList.isEmpty()) {
                String name = fragment.resType.name;
                if (fragment.resType == PoiType.SHOPPING) {

                } else if (fragment.resType == PoiType.FUNNY) {

                }
                // With a filter set, an empty first page shows the filter's empty text and returns
                // before the header logic.
                if (fragment.selectDateType != 0 && fragment.mPageIndex == 1) {
                    fragment.mProcessLayout.setVisibility(View.GONE);
                    fragment.mEmptyView.setText("没有该星级对应的点评");
                    fragment.mEmptyView.setVisibility(View.VISIBLE);
                    fragment.mRefreshListView.resetAll();
                    fragment.mRefreshListView.onLoadMoreComplete();
                    fragment.isrunning = false;
                    return;
                } else if (fragment.mPageIndex == 1) {
                    fragment.subtitle.setText(response.resourceName);
                    fragment.mProcessLayout.setVisibility(View.GONE);
                    fragment.mEmptyView.setText("还没有游友评论过这个地方\n参加点评大转盘抽奖，发表首条点评，中奖概率+50%哦");
                    fragment.mEmptyView.setVisibility(View.VISIBLE);
                    fragment.mEmptyView.setOnClickListener(new GSPoiCommentEmptyClickListener(this));
                    fragment.isrunning = false;

                    return;
                }
            }
        }

        // Reached for results with items and for empty later pages; a null item list becomes an
        // empty one.
        fragment.addListContent(response.totalCount, response.itemList != null ? response.itemList : new ArrayList<>());
        if (response.itemList == null || response.itemList.isEmpty()) {
            fragment.All_Text.setVisibility(View.GONE);
        } else {
            fragment.All_Text.setVisibility(View.VISIBLE);
        }

        // The header is hidden while a filter is set and restored once it is cleared; the count
        // check keeps it from being added twice.
        if (fragment.selectDateType != 0) {
            if (fragment.mRefreshListView.getHeaderViewsCount() > 0) {
                fragment.mRefreshListView.removeHeaderView(fragment.mHeadView);
            }
        } else {
            if (fragment.mHeadView != null && fragment.mRefreshListView.getHeaderViewsCount() == 0)
                fragment.mRefreshListView.addHeaderView(fragment.mHeadView);
        }
    }

    @Override
    protected void onReqFail(int requestId, String msg) {
        fragment.mBottomBar.setVisibility(View.VISIBLE);
        // Later loads keep the current list and show a message; a first-load failure has nothing
        // to keep, so the frame shows its error view.
        if (!fragment.isFristLoad) {
            fragment.mProcessLayout.hideLoading();
            DialogHelper.showInfo(fragment.getActivity(), "网络异常,加载失败");
            fragment.mRefreshListView.resetAll();
            fragment.mRefreshListView.onLoadMoreComplete();
            fragment.mPageIndex = fragment.lastPageindex;
            fragment.selectDateType = fragment.lastselectDateType;

        } else {
            fragment.mProcessLayout.showError(requestId);
            fragment.mRefreshListView.resetAll();
            fragment.mRefreshListView.onLoadMoreComplete();
        }
    }

}
