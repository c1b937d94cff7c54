/*
 * Applies a sort chosen from the sort popup: it logs a trace for positions 0 to 2, updates the
 * button text, and reloads page 1 as a filter load.
 */
package ctrip.android.destination.view.comment;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.view.util.TraceUtil;

class GSPoiCommentListFragmentClosure4 implements AdapterView.OnItemClickListener {

    final GSPoiCommentListFragment fragment;

    GSPoiCommentListFragmentClosure4(GSPoiCommentListFragment fragmentIn) {
        fragment = fragmentIn;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                TraceUtil.trace("c_conmments_rank_default");
                break;
            case 1:
                TraceUtil.trace("c_conmments_rank_time");
                break;
            case 2:
                TraceUtil.trace("c_conmments_rank_helpful");
                break;
            default:
                break;
        }
        fragment.selectSortPosition = position;
        fragment.tvSortButton.setText(fragment.sortName[position]);
        fragment.mSortPopWindow.dismiss();

        // For example, position 2 gives sortType 3.
        fragment.sortType = fragment.selectSortPosition + 1;// sortType从1开始,而selectSortPosition从0开始
        // Sort changes reuse the filter-load path so the list is replaced, and the saved page
        // index lets a failed request roll back.
        fragment.isfilterLoad = true;
        fragment.lastPageindex = fragment.mPageIndex; // 加载失败时用于恢复页码
        fragment.mPageIndex = 1;
        fragment.loadCmtList(fragment.mPageIndex);
    }
}
