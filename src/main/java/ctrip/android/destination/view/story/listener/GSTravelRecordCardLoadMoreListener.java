/*
 * Callback contract for paged card loading, with a start signal, a load request and a finish step
 * that receives the current page's card models.
 */
package ctrip.android.destination.view.story.listener;

import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;

import java.util.List;

public interface GSTravelRecordCardLoadMoreListener {
    void onStartLoad(boolean isLastPage);
    void onLoadMore();
    void onFinish(List<GSTravelRecordHomePageResultListModel> currentPageFullScreenCardResultList);
}
