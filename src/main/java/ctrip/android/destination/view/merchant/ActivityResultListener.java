/*
 * Receives the result of the second-label screen opened for one first-label row and writes the
 * returned selection back into that row of the fragment's list. The position captured at launch
 * picks the row, and the adapter is then told to redraw so the joined names show.
 */
package ctrip.android.destination.view.merchant;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.destination.view.merchant.gsenum.SecondItemModel;
import ctrip.android.destination.view.support.ActivityStarter;

import java.util.ArrayList;

class ActivityResultListener implements ActivityStarter.OnActivityResultCallback {
    final ItemClickListener listener;
    final int position;
    
    ActivityResultListener(ItemClickListener l,int position){
		listener = l;
		this.position = position;
	}
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Any other result code leaves the row and the fragment's selection untouched.
        if (Activity.RESULT_OK == resultCode) {
            listener.fragment.selectedSecondItems = (ArrayList<SecondItemModel>)data.getExtras().getSerializable("SELECTED_ITEM_LIST");
            String secondItemText = listener.fragment.joinCheckedNames(listener.fragment.selectedSecondItems);
            (listener.fragment.firstItems.get(position)).setContent(secondItemText);
            (listener.fragment.firstItems.get(position)).setSecondItemList(listener.fragment.selectedSecondItems);
            listener.adapter.notifyDataSetChanged();
        }
    }
}
