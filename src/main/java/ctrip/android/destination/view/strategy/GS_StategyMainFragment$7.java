/*
 * Item click listener for the area list. It logs a trace, moves the adapter's highlight to the
 * tapped row and repaints. When the row's category id differs from the current CategoryId, it
 * resets paging to page 1, drops the book adapter and loads books for the new category.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.view.util.TraceUtil;

import java.util.HashMap;
import java.util.Map;

class GS_StategyMainFragment$7 implements AdapterView.OnItemClickListener
{
    final GS_StategyMainFragment fragment;
    
    GS_StategyMainFragment$7(final GS_StategyMainFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        final GS_StategyMainFragment$AreaAdapter areaAdapter = (GS_StategyMainFragment$AreaAdapter)fragment.arealistView.getAdapter();
        // Row 0 is logged as "c_downloaded". Other rows log "c_tab" with their position and area
        // name, under the key "postion" exactly as spelled.
        if (position == 0) {
            TraceUtil.logCode("c_downloaded");
        }
        else {
            final Map<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("postion", position);
            hashMap.put("name", fragment.arealist.get(position).getName());
            TraceUtil.logCodeWithParams("c_tab", hashMap);
        }
        areaAdapter.setSelectedIndex(position);
        areaAdapter.notifyDataSetChanged();
        // Tapping the row whose id already equals CategoryId only moves the highlight. For
        // example, with CategoryId 5, tapping a row with id 5 sends no request.
        if (fragment.CategoryId != fragment.arealist.get(position).getId()) {
            fragment.CategoryId = fragment.arealist.get(position).getId();
            fragment.pageIndex = 1;
            // pageIndex and bookadapter are reset before the load, so the request starts from page
            // 1 with no adapter carried over from the previous area.
            fragment.bookadapter = null;
            fragment.loadBookForArea(fragment.CategoryId);
        }
    }
}
