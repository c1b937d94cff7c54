/*
 * Fills the POI grid from a search response for one page. On page 1, an empty result installs an
 * empty adapter with a zero-width grid. Otherwise page 1 keeps at most the first five items: a
 * copy goes to the fragment's locationItems and another list goes to a new adapter, and the grid
 * is sized at 120dp per column. Other pages leave the grid as it is. Every successful response
 * ends with showResults, and a failure shows the empty tip with a load-failure message.
 */
package ctrip.android.destination.view.travels.edit;

import android.widget.LinearLayout;

import ctrip.android.destination.business.districtEx.DistrictJournalPoiSearchResponse;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

class PoiContentDragFragmentClosure8 implements ResponseCallback {

    final int pageIndex;

    final PoiContentDragFragment dragFragment;

    PoiContentDragFragmentClosure8(final PoiContentDragFragment fragment, int pageIndex) {
        this.dragFragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(Object model) {
        DistrictJournalPoiSearchResponse response = (DistrictJournalPoiSearchResponse) model;
        handlePoiSearchResponse(response);
    }

    public void handlePoiSearchResponse(DistrictJournalPoiSearchResponse response) {
        // The empty case needs a non-null response and item list; a page-1 response whose item
        // list is null falls to the else branch, where the inner check skips the grid update.
        if (this.pageIndex == 1 && response != null && response.itemList != null && response.itemList.isEmpty()) {
            ArrayList<LocationItemModel> items = new ArrayList<>();
            this.dragFragment.poiAdapter = new LocationAdapter(this.dragFragment, this.dragFragment.getActivity(), items);
            // With no items the grid gets zero columns and a width of 0 pixels.
            this.dragFragment.poiGridView.setNumColumns(items.size());
            this.dragFragment.poiGridView.setLayoutParams(new LinearLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(items.size() * 120), LinearLayout.LayoutParams.MATCH_PARENT));
            this.dragFragment.poiGridView.setAdapter(this.dragFragment.poiAdapter);
        } else {
            // the first page shows at most five places
            int i = 5;
            if (this.pageIndex == 1 && response.itemList != null) {
                if (response.itemList.size() < 5) {
                    i = response.itemList.size();
                }
                // The two lists are separate and share the same item objects, so adding to the
                // adapter's list does not change the size of locationItems.
                ArrayList<LocationItemModel> items = new ArrayList<>();
                ArrayList<LocationItemModel> itemsAll = new ArrayList<>();
                int j = 0;
                while (j < i) {
                    items.add(response.itemList.get(j));
                    itemsAll.add(response.itemList.get(j));
                    j++;
                }
                this.dragFragment.locationItems = itemsAll;
                this.dragFragment.poiAdapter = new LocationAdapter(this.dragFragment, this.dragFragment.getActivity(), items);
                this.dragFragment.poiGridView.setNumColumns(items.size());
                this.dragFragment.poiGridView.setLayoutParams(new LinearLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(items.size() * 120), LinearLayout.LayoutParams.MATCH_PARENT));
                this.dragFragment.poiGridView.setAdapter(this.dragFragment.poiAdapter);
            }
        }

        // This also runs for pages other than 1, even though those responses leave the grid
        // unchanged.
        this.dragFragment.showResults();
    }

    @Override
    public void onFail(int type, ResponseModel errorCode) {
        PoiContentDragFragment.showEmptyTip(this.dragFragment, "加载失败");
    }
}
