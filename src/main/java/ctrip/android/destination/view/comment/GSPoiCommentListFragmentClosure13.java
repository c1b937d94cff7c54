/*
 * Click handler for an item's linked travel entry: it logs a trace event and opens the item's
 * business id in one of two viewers chosen by its business sub-type.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.util.TraceUtil;

class GSPoiCommentListFragmentClosure13 implements View.OnClickListener {

    final GSPoiCommentListFragment fragment;
    final SightCommentItemModel itemModel;

    GSPoiCommentListFragmentClosure13(GSPoiCommentListFragment fragmentIn, SightCommentItemModel itemModelIn)
    {
        fragment = fragmentIn;
        itemModel = itemModelIn;
    }

    @Override
    public void onClick(View v) {
        TraceUtil.trace("c_comments_travel");
        // Sub-type 2 opens an H5 travel-note page with arguments "0" and the id; sub-type 1 opens
        // the native note detail view; any other value only logs the trace.
        if(itemModel.businessSubType == 2)
        {
            GSH5Util.openUrl(fragment.getActivity(),"", GSH5Url.TRAVEL_NOTE, new Object[]{"0", Integer.valueOf(itemModel.businessId)});

        }
        else if(itemModel.businessSubType == 1)
        {
            TrNoteDetailHomeView.open(fragment.getActivity(),itemModel.businessId, "", "", 0);
        }
    }
}
