/*
 * Handles taps on first-label rows. It checks the three-tag limit across all rows, then opens
 * MerchantSecondLabelFilterFragment with that row's second labels, its title and the current total
 * checked count, registering an ActivityResultListener bound to the tapped position.
 */
package ctrip.android.destination.view.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.merchant.gsenum.FirstItemModel;
import ctrip.foundation.util.StringUtil;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final MerchantFirstLableFilterFragment fragment;
	final MerchantFirstLabelAdapter adapter;

	ItemClickListener(MerchantFirstLableFilterFragment f, MerchantFirstLabelAdapter a){
		fragment = f;
		adapter = a;
	}
	 @Override
     public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
     	MerchantFirstLabelAdapter$ViewHolder holder = (MerchantFirstLabelAdapter$ViewHolder)view.getTag();
     	// A tap on the footer from showTags gives a null holder, because the footer has no view
     	// tag, and is ignored; the size check keeps the later get in range.
     	if (holder == null || position >= fragment.firstItems.size()) {
     		return;
     	}
     	
     	int checkedNum = fragment.countCheckedItems(fragment.firstItems);
     	// Empty content means this row has nothing checked yet; rows that already have checked
     	// labels can still be opened at the limit so they can be edited.
     	if((checkedNum >=3) && StringUtil.emptyOrNull(holder.contentTextView.getText().toString().trim())){//已选择标签达到3个且当前项无已选标签，则提示最多只能选择3个标签
     		fragment.showMaxSelectionToast();
     		return;
     	}
     	
     	FirstItemModel item = fragment.firstItems.get(position);
     	Bundle bundle = new Bundle();
     	bundle.putSerializable("SELECTED_ITEM_LIST", item.getSecondItemList());
     	bundle.putString("KEY_TITLE", item.getTitle());
     	bundle.putInt("SELECTED_NUM", checkedNum);

     	GSGenericFragmentActivity.launchForResult(fragment.getActivity(), MerchantSecondLabelFilterFragment.class, bundle, new ActivityResultListener(this,position));
     }
	
}
