/*
 * Lists the second-level labels of one first label and lets the user check or uncheck them,
 * keeping the total across all first labels at three or fewer. The arguments give the title, the
 * checked count so far and the list. SecondLabelClickListener edits that list and the count, and
 * the title button (TitleClickListener) returns the list to ActivityResultListener.
 */
package ctrip.android.destination.view.merchant;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.merchant.gsenum.SecondItemModel;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.controller.BusinessController;

import java.util.ArrayList;

public class MerchantSecondLabelFilterFragment<T> extends GSBaseFragment {

    private String title;
    private ListView listView;

    /**
     * Starts at the total checked count over all first labels, not just this list, so the limit of
     * 3 covers every label.
     */
    int selectedCount;

    ArrayList<SecondItemModel> items = new ArrayList<SecondItemModel>();
    
    protected FrameLayout4Loading loadingView;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Bundle bundle = getArguments();

        title = bundle.getString("KEY_TITLE");
        selectedCount = bundle.getInt("SELECTED_NUM");
        // Rows edit this list in place; it is the list the adapter shows and the one sent back.
        this.items = (ArrayList<SecondItemModel>)bundle.getSerializable("SELECTED_ITEM_LIST");
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dest_gs_merchant_item_choice_list, null);

        CtripTitleView titleBar = ((CtripTitleView)layout.findViewById(R.id.mtitle_id));
        
		titleBar.setTitleText(title);
		
		
		loadingView = (FrameLayout4Loading) layout.findViewById(R.id.loading_fl);
    	
    	listView = (ListView) layout.findViewById(R.id.merchant_search_list);
    	
    	// Only the title button returns the edited list, with RESULT_OK.
    	titleBar.setOnTitleClickListener(new TitleClickListener(this));
    	setupList();
        
		return layout;
	}


	public void setupList() {
        MerchantSecondLabelAdapter adapter = new MerchantSecondLabelAdapter(getActivity().getBaseContext(), items, R.layout.dest_gs_merchant_second_label_item_choice);
        View footerView =  new View(BusinessController.getApplication().getBaseContext());
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 2));
        footerView.setBackgroundColor(Color.parseColor("#e4e4e4"));//footerView 高度为2，背景色为浅灰色

        // Passing false for isSelectable keeps footer taps from reaching the click listener, which
        // reads a holder tag the footer does not have.
        listView.addFooterView(footerView, null, false);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new SecondLabelClickListener(this,adapter));
	}
	
	//类实现OnItemClickListener接口
	 static class SecondLabelClickListener implements AdapterView.OnItemClickListener{
		 final MerchantSecondLabelFilterFragment<?> fragment;
		 final MerchantSecondLabelAdapter adapter;
		 SecondLabelClickListener(MerchantSecondLabelFilterFragment<?> f, MerchantSecondLabelAdapter a){
				adapter = a;
				fragment = f;
		 }
		 @Override
		 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    MerchantSecondLabelAdapter$ViewHolder holder = (MerchantSecondLabelAdapter$ViewHolder)view.getTag();
		    // The row's check box mirrors the model after each bind, so its state decides between
		    // unchecking and checking.
		    if(holder.checkBox.isChecked()){
		
		    	(fragment.items.get(position)).setChecked(false);
		    	fragment.selectedCount--;
		
		    } else {
		    	// With selectedCount at 3, 3 - 3 = 0 blocks a new check, while unchecking is
		    	// always allowed and drops the count to 2.
		    	if ((3 - fragment.selectedCount) <= 0) {//已选择标签达到3个，则提示最多只能选择3个标签
		    		Toast toast = Toast.makeText(BusinessController.getApplication().getBaseContext(), "最多只能选择3个标签", Toast.LENGTH_SHORT);
		            toast.setGravity(Gravity.CENTER, toast.getXOffset()/2, toast.getYOffset()/2);
		            toast.show();
		    	} else {
			    	(fragment.items.get(position)).setChecked(true);
		
			    	fragment.selectedCount++;
		    	}
		    }

		    // Redraws the rows so the check boxes pick up the changed models.
		    adapter.notifyDataSetChanged();
	 	}
	 }
}
