/*
 * Reacts to a choice in the type dropdown. It removes the fragment tagged tag_listdate, records
 * the index and shows the type name. It then maps the index to a poiType while relabelling the
 * opening-time and tag fields, and drops the chosen tags when they were picked for a different
 * type.
 */
package ctrip.android.destination.view.merchant;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripDropdownListView;

class GSMerchantAddFragmentClosure6
    implements CtripDropdownListView.OnDropdownItemClickListener
{
    final GSMerchantAddFragment fragment;

    GSMerchantAddFragmentClosure6(GSMerchantAddFragment paramGSMerchantAddFragment)
    {
        this.fragment = paramGSMerchantAddFragment;
    }

    public void onDropdownItemClick(int paramInt, Object paramObject)
    {
        CtripFragmentExchangeController.removeFragment(this.fragment.getFragmentManager(), "tag_listdate");
        this.fragment.selectedTypeIndex = paramInt;
        this.fragment.typeText.setText(this.fragment.getTypeNames()[paramInt]);
        // Index and poiType differ: items 0, 1, 2 and 3 give poiType 0, 2, 3 and 1; items 2 and 3
        // also hide the ticket layout.
        switch (paramInt)
        {
            case 0: 
            this.fragment.poiType = 0;
            this.fragment.openTimeText.setText("开放时间");
            this.fragment.tagsLabelText.setText("标签");
            this.fragment.ticketLayout.setVisibility(View.VISIBLE);
            break;
            case 1: 
            this.fragment.poiType = 2;
            this.fragment.openTimeText.setText("开放时间");
            this.fragment.tagsLabelText.setText("标签");
            this.fragment.ticketLayout.setVisibility(View.VISIBLE);
            break;
            case 2: 
            this.fragment.poiType = 3;
            this.fragment.openTimeText.setText("营业时间");
            this.fragment.tagsLabelText.setText("菜系");
            this.fragment.ticketLayout.setVisibility(View.GONE);
            break;
            case 3: 
            this.fragment.poiType = 1;
            this.fragment.openTimeText.setText("营业时间");
            this.fragment.tagsLabelText.setText("标签");
            this.fragment.ticketLayout.setVisibility(View.GONE);
            break;
            // Any other index falls back to poiType 0 but leaves the ticket layout's visibility as
            // it was.
            default: 
            this.fragment.poiType = 0;
            this.fragment.openTimeText.setText("开放时间");
            this.fragment.tagsLabelText.setText("标签");
            break;
        }
        // pendingIndex holds the POI type the tag picker returned with the current tags. For
        // example, tags picked for type 3 survive choosing item 2 (poiType 3) but are cleared by
        // item 0 (poiType 0), and the tag field is redrawn from the emptied list.
        if (this.fragment.poiType != this.fragment.pendingIndex)
        {
            this.fragment.firstLabels.clear();
            this.fragment.secondTags.clear();
            this.fragment.tagsEdit.setText(GSMerchantAddFragment.joinTagNames(this.fragment, this.fragment.secondTags));
        }
    }
}
