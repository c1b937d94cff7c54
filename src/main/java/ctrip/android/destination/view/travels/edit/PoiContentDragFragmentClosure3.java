/*
 * Handles the add-place tap by opening a place search centred on a coordinate taken from the
 * itinerary's images, then merges the chosen place into the fragment's POI grid. It ignores rapid
 * repeat taps, and without a network it shows a dialog and stops. Otherwise it walks
 * itineraryNodes for the first image whose attachAttribute gives a usable coordinate and passes
 * that latitude and longitude to the search fragment. When a place is picked, the anonymous
 * override trims the back stack, drops places whose name is already listed, records the place in
 * poiNodeMap, and grows the grid by one 120dp column.
 */
package ctrip.android.destination.view.travels.edit;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

class PoiContentDragFragmentClosure3 implements View.OnClickListener {

    final PoiContentDragFragment dragFragment;

    PoiContentDragFragmentClosure3(final PoiContentDragFragment fragment) {
        this.dragFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (!NetworkStateUtil.checkNetworkState()) {
                DialogHelper.showNoNetwork(this.dragFragment.getActivity());
                return;
            }
            TraceUtil.logClick("c_poi_entry_addplace");
            TraceUtil.logPageTrace("GS11301", "目的地|游记|关联照片|添加地点");
            String latitude = "";
            String longitude = "";
            // take the first image whose attached coordinate is usable as the search origin
            int i = 0;
            // Stops at the first usable coordinate; if none is usable, the values passed on are
            // those of the last image whose attribute split into exactly two parts, or empty
            // strings if no image did.
            while (true) {
                if (i >= this.dragFragment.itineraryNodes.size()) {
                    break;
                }
                ItineraryBaseNodeViewModel node = this.dragFragment.itineraryNodes.get(i);
                if (node instanceof ItineraryImageViewModel) {
                    ItineraryImageViewModel imageViewModel = (ItineraryImageViewModel) node;
                    if (!StringUtil.emptyOrNull(imageViewModel.mediaElementModel.attachAttribute)) {
                        // The regex "[|]" matches a literal pipe, so "31.2|121.4" yields two
                        // parts; any other part count leaves the previous latitude and longitude
                        // unchanged.
                        String[] strArray = imageViewModel.mediaElementModel.attachAttribute.split("[|]");
                        if (strArray != null && strArray.length == 2) {
                            latitude = strArray[0];
                            longitude = strArray[1];
                        }
                        // A parse or range-check exception only prints its trace, and the loop
                        // moves on to the next node.
                        try {
                            if (CityModelHelper.isAvailableCoordinate(StringUtil.toDouble(latitude), StringUtil.toDouble(longitude))) {
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                i++;
            }
            // The latitude and longitude are fixed at this point, so later edits to the nodes do
            // not change the search origin.
            SpotSearchFragment fragment = new PoiContentDragFragmentClosure3x1(this, latitude, longitude) {

                @Override
                public void onLocationSelected(LocationItemModel poi) {
                    if (poi == null) {
                        return;
                    }
                    PoiContentDragFragmentClosure3.this.dragFragment.showPoiList();
                    // Pops every entry except the bottom one, for example two pops when the count
                    // is 3, which closes the search screens pushed over this one.
                    int backStackCount = getFragmentManager().getBackStackEntryCount();
                    if (backStackCount > 1) {
                        for (int i = 1; i < backStackCount; i++) {
                            getFragmentManager().popBackStack();
                        }
                    }
                    // Duplicates are matched by poiName only, and the return comes after the list
                    // is shown and the stack is popped, so a repeat pick just closes the search.
                    if (PoiContentDragFragmentClosure3.this.dragFragment.poiAdapter != null) {
                        ArrayList<LocationItemModel> items = PoiContentDragFragmentClosure3.this.dragFragment.poiAdapter.getItems();
                        for (LocationItemModel item : items) {
                            if (item.poiName.equals(poi.poiName)) {
                                return;
                            }
                        }
                    }
                    // The new place starts with an empty node list in poiNodeMap before it is
                    // shown in the grid.
                    PoiContentDragFragmentClosure3.this.dragFragment.poiNodeMap.put(poi, new ArrayList<>());
                    ArrayList<LocationItemModel> items;
                    if (PoiContentDragFragmentClosure3.this.dragFragment.poiAdapter == null) {
                        items = new ArrayList<>();
                        items.add(poi);
                        PoiContentDragFragmentClosure3.this.dragFragment.poiAdapter = new LocationAdapter(PoiContentDragFragmentClosure3.this.dragFragment, getActivity(), items);
                        PoiContentDragFragmentClosure3.this.dragFragment.poiGridView.setAdapter(PoiContentDragFragmentClosure3.this.dragFragment.poiAdapter);
                    } else {
                        items = PoiContentDragFragmentClosure3.this.dragFragment.poiAdapter.getItems();
                        // With an existing adapter the place is inserted at index 1, so the first
                        // item keeps its position.
                        items.add(1, poi);
                    }
                    // The column count must match the item count, or the fixed-width cells would
                    // wrap onto a second row.
                    PoiContentDragFragmentClosure3.this.dragFragment.poiGridView.setNumColumns(items.size());
                    // Each column is 120dp wide, so the grid width grows with the item count. For
                    // example, 3 items need 360dp converted to pixels.
                    PoiContentDragFragmentClosure3.this.dragFragment.poiGridView.setLayoutParams(new LinearLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(items.size() * 120), LinearLayout.LayoutParams.MATCH_PARENT));
                    PoiContentDragFragmentClosure3.this.dragFragment.poiAdapter.notifyDataSetChanged();

                    // The Handler binds to the calling thread's looper and runs the follow-up 250
                    // ms later.
                    new Handler().postDelayed(new PoiContentDragFragmentClosure3x1x1(this), 250L);
                }
            };
            // The search fragment is added under its own tag name on the activity's support
            // fragment manager.
            CtripFragmentExchangeController.addFragment(this.dragFragment.getActivity().getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }
}
