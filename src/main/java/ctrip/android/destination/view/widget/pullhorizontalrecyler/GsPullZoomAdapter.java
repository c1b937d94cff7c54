/*
 * Base adapter that owns a DistrictPoiModel list and registers GsPullZoomItemHolder for that model
 * class. Its getItem returns null and its getItemCount returns 0, so it shows nothing until a
 * subclass overrides both to read listData, as the footer adapter does.
 */
package ctrip.android.destination.view.widget.pullhorizontalrecyler;

import android.view.ViewGroup;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiModel;

import java.util.ArrayList;
import java.util.List;

public class GsPullZoomAdapter extends GsRecyclerListAdapter {
    /**
     * Left empty here; subclasses fill it and index into it.
     */
    protected List<DistrictPoiModel> listData = new ArrayList<>();

    public GsPullZoomAdapter() {
        addViewType(DistrictPoiModel.class, new ViewHolderFactory() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent) {
                return createHolder(parent);
            }

            public GsPullZoomItemHolder createHolder(ViewGroup parent) {
                return new GsPullZoomItemHolder(parent);
            }
        });

    }
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
