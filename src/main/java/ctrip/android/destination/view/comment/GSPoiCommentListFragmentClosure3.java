/*
 * Applies a filter chosen from the filter popup: it updates the button text, maps the position to
 * a selectDateType code, and reloads page 1 as a filter load so the list is replaced.
 */
package ctrip.android.destination.view.comment;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.view.util.TraceUtil;

class GSPoiCommentListFragmentClosure3 implements AdapterView.OnItemClickListener {

    final GSPoiCommentListFragment fragment;

    GSPoiCommentListFragmentClosure3(GSPoiCommentListFragment fragmentIn) {
        fragment = fragmentIn;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectFilterPosition = position;
        fragment.vFilterButton.setText(fragment.filterName[position]);
        fragment.mFilterPopWindow.dismiss();

        TraceUtil.trace("c_conmments_all");
        // The previous code is saved before it changes so a failed request can restore it.
        fragment.lastselectDateType = fragment.selectDateType;
        // Codes run in reverse from position 2: position 2 gives 5 and position 6 gives 1;
        // position 0 gives 0, meaning no filter, and position 1 gives 6. Any other position leaves
        // the code unchanged.
        switch (fragment.selectFilterPosition) {
            case 0:
                TraceUtil.trace("c_conmments_all_1");
                fragment.selectDateType = 0;
                break;
            case 1:
                TraceUtil.trace("c_only_pic");
                fragment.selectDateType = 6;
                break;
            case 2:
                TraceUtil.trace("c_conmments_all_2");
                fragment.selectDateType = 5;
                break;
            case 3:
                TraceUtil.trace("c_conmments_all_3");
                fragment.selectDateType = 4;
                break;
            case 4:
                TraceUtil.trace("c_conmments_all_4");
                fragment.selectDateType = 3;
                break;
            case 5:
                TraceUtil.trace("c_conmments_all_5");
                fragment.selectDateType = 2;
                break;
            case 6:
                TraceUtil.trace("c_conmments_all_6");
                fragment.selectDateType = 1;
                break;
            default:
                break;
        }
        // The filter-load flag makes the success callback clear the old items and set a new
        // adapter.
        fragment.isfilterLoad = true;
        fragment.lastPageindex = fragment.mPageIndex; // 加载失败时用于恢复页码
        fragment.mPageIndex = 1;
        fragment.loadCmtList(fragment.mPageIndex);
    }
}
