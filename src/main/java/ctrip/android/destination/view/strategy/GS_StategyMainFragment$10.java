/*
 * Handles the reply to one paged book-list request for one area, whose id it keeps. A success
 * counts only while that area is still selected in the fragment. Its items become guide models,
 * and any found in the fragment's local task map are marked downloaded with their saved progress.
 * On page 1 the rows replace the list; on later pages they are appended. A failure installs a
 * retry handler and shows an error view only when no rows are listed.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.CyWikiListSearchResponse;
import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.help.DateHelper;
import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.strategy.model.StrategyAreaModel;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.Iterator;

class GS_StategyMainFragment$10 implements ResponseCallback {
    final GS_StategyMainFragment fragment;
    final int categoryId;

    GS_StategyMainFragment$10(GS_StategyMainFragment fragment, int i) {
        this.fragment = fragment;
        this.categoryId = i;
    }

    @Override
    public void onSuccess(Object result) {
        showWikiList((CyWikiListSearchResponse) result);
    }

    public void showWikiList(CyWikiListSearchResponse wikiListres) {
        // 忽略已切换区域后返回的结果
        if (this.categoryId == this.fragment.CategoryId) {
            if (wikiListres.categoryList.size() > 0) {
                ArrayList<GSStrategyModel> wikiList = new ArrayList<>();
                for (CyWikiDataModel list : wikiListres.categoryList) {
                    GSStrategyModel temp2 = new GSStrategyModel();
                    temp2.cyDestinationId = list.cyDestId;
                    temp2.JsonUrl = list.jsonUrl;
                    temp2.NameZhCn = list.name;
                    temp2.NameEn = list.eName;
                    temp2.ImageUrl = list.imgUrl;
                    temp2.JsonHash = list.jsonHash;
                    temp2.goodCount = list.goodCount;
                    temp2.isNew = list.isNew;
                    temp2.wikiSize = list.wikiSize;
                    // The date stamped here is the time this list was received, not the time of
                    // any download.
                    temp2.downLoadDate = DateHelper.getCurrentDate();
                    wikiList.add(temp2);
                }
                for (GSStrategyModel wiki : wikiList) {
                    // loadBookForArea filled the task map from the local guide.json, so a hit
                    // means this guide has a local record whose progress is copied.
                    if (this.fragment.mTaskModelMap.containsKey(wiki.cyDestinationId)) {
                        wiki.hasAlreadyDownLoad = true;
                        wiki.progress = this.fragment.mTaskModelMap.get(wiki.cyDestinationId).progress;
                    }
                }
                // Page 1, or no adapter yet, starts a new adapter and drops earlier rows; any
                // later page appends, e.g. 10 rows plus a second page of 10 gives 20.
                if (this.fragment.bookadapter == null || this.fragment.pageIndex == 1) {
                    this.fragment.bookadapter = new GS_StategyMainFragment$BooksAdapter(this.fragment, wikiList, false);
                    this.fragment.bookListView.setAdapter(this.fragment.bookadapter);
                } else {
                    this.fragment.bookadapter.WikiList.addAll(wikiList);
                    this.fragment.bookadapter.notifyDataSetChanged();
                }
                this.fragment.booksLayout.hideStatusView();
                StrategyAreaModel temp = new StrategyAreaModel();
                // If no area in arealist has the current CategoryId, temp stays a fresh model and
                // its default total is used below.
                Iterator<StrategyAreaModel> it = this.fragment.arealist.iterator();
                while (it.hasNext()) {
                    StrategyAreaModel area = it.next();
                    if (area.getId() == this.fragment.CategoryId) {
                        temp = area;
                        break;
                    }
                }
                // Example: a total of 25 with 20 rows shown leaves more pages, so load-more is
                // reset and the footer shown; once the next page brings 30 rows, 30 ≥ 25 closes
                // loading.
                if (temp.getTotal() <= this.fragment.bookListView.getAdapter().getCount()) {
                    this.fragment.bookListView.onAllLoaded();
                    this.fragment.bookListView.hideDefaultFooterView();
                } else {
                    this.fragment.bookListView.resetAll();
                    this.fragment.bookListView.onLoadMoreComplete();
                    this.fragment.bookListView.showDefaultFooterView();
                }
            } else {
                this.fragment.bookListView.onAllLoaded();
                this.fragment.booksLayout.hideStatusView();
                // The empty-state view appears only when nothing is listed, so an empty later page
                // leaves earlier rows in place.
                if (this.fragment.bookadapter == null || this.fragment.bookadapter.getCount() == 0) {
                    this.fragment.booksLayout.showStatusView(99, R.layout.gs_strategy_noload_layout, "您当前区域无攻略", false, FrameLayout4Loading.Emoji.NODATA);
                }
            }
            this.fragment.bookListView.setOnItemClickListener(new GS_StategyMainFragment$10$1(this));
        }
    }

    @Override
    public void onFail(int errorcode, ResponseModel responseModel) {
        this.fragment.booksLayout.hideStatusView();
        // Retry goes back through loadBookForArea with this callback's area id and the fragment's
        // current pageIndex.
        this.fragment.booksLayout.setRefreashClickListener(new GS_StategyMainFragment$10$2(this));
        if (this.fragment.bookadapter == null || this.fragment.bookadapter.getCount() == 0) {
            this.fragment.booksLayout.showStatusView(98, R.layout.gs_strategy_noload_layout, "网络不给力，请再试试吧", true, FrameLayout4Loading.Emoji.MU);
            return;
        }
        // With rows already shown, the error only ends the load-more state and hides the footer,
        // keeping the list.
        this.fragment.bookListView.resetAll();
        this.fragment.bookListView.onLoadMoreComplete();
        this.fragment.bookListView.hideDefaultFooterView();
    }
}
