/*
 * Shows first-level merchant tags, each with its checked second-level tags, and lets the user pick
 * at most three second-level tags in all. Tags come from the arguments when present, otherwise
 * from a server tag search whose callback calls showTags. Tapping a row opens the second-level
 * screen through ItemClickListener, and its result updates the row through ActivityResultListener.
 * Going back returns the checked tags, the full first-label list and the poi type to the caller
 * with RESULT_OK.
 */
package ctrip.android.destination.view.merchant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.FirstTagItemModel;
import ctrip.android.destination.business.districtEx.model.SecondTagItemModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.sender.destination.inter.MerchantsSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.merchant.gsenum.FirstItemModel;
import ctrip.android.destination.view.merchant.gsenum.SecondItemModel;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.controller.BusinessController;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MerchantFirstLableFilterFragment extends GSBaseFragment {
	
	FrameLayout4Loading loadingView;
	
	private ListView listView;
	
	private int poiType;
	
	public  static String POI_TYPE_KEY = "poiType";
	
	/**
	 * The last second-label list returned by the second screen; ActivityResultListener writes it
	 * and passes it to joinCheckedNames.
	 */
	ArrayList<SecondItemModel> selectedSecondItems = new ArrayList<SecondItemModel>();
	
	/**
	 * Row positions index this list, and it is the same list handed to the adapter in showTags.
	 */
	ArrayList<FirstItemModel> firstItems = new ArrayList<FirstItemModel>();
	

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Bundle bundle = getArguments();
        // Replaces the empty default; a non-empty list here skips the server request in loadTags.
        firstItems = (ArrayList<FirstItemModel>)bundle.getSerializable("SELECTED_MERCHANT_FIRSTLABEL_LIST");
        poiType = bundle.getInt(MerchantFirstLableFilterFragment.POI_TYPE_KEY);
    }
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	View view = inflater.inflate(R.layout.dest_merchant_first_label_filter, container, false);
    	
    	CtripTitleView titleBar = (CtripTitleView)view.findViewById(2131625217);
    	titleBar.setTitleText("选择标签");
    	
    	loadingView = (FrameLayout4Loading) view.findViewById(R.id.first_label_loading_view);
    	listView = (ListView) view.findViewById(R.id.first_label_listView);
    	
    	setupLoading();
    	
    	loadTags();

    	return view;
    }
    
    /**
     * Wires the retry click to RefreshClickListener and shows the loading state; both need
     * loadingView to have been found in the layout.
     */
    private void setupLoading() {
        if (loadingView == null) {
            throw new IllegalAccessError();
        }
        loadingView.setRefreashClickListener(new RefreshClickListener(this));
        loadingView.showLoading();
    }
    
    /**
     * Shows the passed-in list directly when it has entries; otherwise it asks the merchants
     * sender for tags of poiType, with TagSearchCallback receiving the response.
     */
    final void loadTags(){
    	if (firstItems.size() > 0){
    		showTags(null);
    	} else {
            MerchantsSender merchantSender = DestinationSender.getMerchantsSender();
            merchantSender.getDistrictMerchantsTagSearch(new TagSearchCallback(this, this, loadingView), poiType);//获取标签列表    		
    	}
    }
    
    //获取选中的二级标签的最初的显示在第一个listItem中的列表
    final String joinCheckedNames(ArrayList<SecondItemModel> secondItems){
    	String checkedText = "";
		for (SecondItemModel item : secondItems){
			if (item.getChecked()){
				checkedText = checkedText + item.toString() + ",";
			}
		}
		
		// Cuts the trailing comma: checked A and B build "A,B," which becomes "A,B". With nothing
		// checked, the string stays empty and is returned as is.
		if (!StringUtil.emptyOrNull(checkedText)){
			checkedText = checkedText.substring(0,checkedText.length()-1);
		}
		return checkedText;
    }
    
    
    /**
     * Centres the toast using half its default offsets.
     */
    final void showMaxSelectionToast(){
        Toast toast = Toast.makeText(BusinessController.getApplication().getBaseContext(), "最多只能选择3个标签", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, toast.getXOffset()/2, toast.getYOffset()/2);
        toast.show();
    }


    
    /**
     * Maps server tags to view models. Each first tag uses its id for both id arguments and starts
     * with empty strings, and every second tag starts unchecked.
     */
    private ArrayList<FirstItemModel> convertToFirstItems(ArrayList<FirstTagItemModel> tagList){
    	ArrayList<FirstItemModel> fltems = new ArrayList<FirstItemModel>();
    	for (FirstTagItemModel tag : tagList){
    		FirstItemModel fitem = new FirstItemModel(tag.tagName, "", tag.tagId, tag.tagId, "");
    		ArrayList<SecondItemModel> sitems = new ArrayList<SecondItemModel>();
    		for (SecondTagItemModel stag : tag.secondTagList){
    			SecondItemModel sitem = new SecondItemModel(stag.tagId, stag.tagId, stag.tagName, "", false);
    			sitems.add(sitem);
    		}
    		fitem.setSecondItemList(sitems);
    		fltems.add(fitem);
    	}
    	return fltems;
    }
    
    /**
     * The total number of checked second labels across all rows; ItemClickListener compares it
     * with the limit of 3 and forwards it to the second screen.
     */
    final int countCheckedItems(ArrayList<FirstItemModel> firstItems){
    	int checkedItemNum = 0;
    	for (FirstItemModel fitem : firstItems){
    		for (SecondItemModel sitem : fitem.getSecondItemList()){
    			if (sitem.getChecked()){
    				checkedItemNum ++;
    			}
    		}
    	}
    	return checkedItemNum;
    }
    
    /**
     * Copies each checked second label's type id and text into a server tag model, in row order,
     * for the result intent.
     */
    private ArrayList<SecondTagItemModel> collectCheckedSecondTags(ArrayList<FirstItemModel> firstItems){
        ArrayList<SecondTagItemModel> sTagList = new ArrayList<SecondTagItemModel>();
        for (FirstItemModel fItem : firstItems) {
            List<SecondItemModel> secItems = fItem.getSecondItemList();
            for (SecondItemModel sItem : secItems) {
                if(sItem.getChecked()) {
                    SecondTagItemModel sTag = new SecondTagItemModel();
                    sTag.tagId = sItem.getTypeId();
                    sTag.tagName = sItem.getText();
                    sTagList.add(sTag);
                }
            }
        }
        return sTagList;
    }
    
    /**
     * Always ends the screen with RESULT_OK. It sends the checked tags, the full row list under
     * the same key onCreate reads, and the poi type.
     */
    @Override
    public boolean onBack() {
    	Intent intent = new Intent();
    	ArrayList<SecondTagItemModel> sTagList = collectCheckedSecondTags(firstItems);
        intent.putExtra("SELECTED_SECONDTAG_LIST", sTagList);
        intent.putExtra("SELECTED_MERCHANT_FIRSTLABEL_LIST", firstItems);
        intent.putExtra(MerchantFirstLableFilterFragment.POI_TYPE_KEY, poiType);
    	getActivity().setResult(Activity.RESULT_OK, intent);
    	getActivity().finish();
        return false;
    }
    
    /**
     * Called with null to show firstItems as they are, or with server tags to rebuild firstItems
     * first. It then binds a new adapter and click listener and hides the loading view.
     */
    public void showTags(ArrayList<FirstTagItemModel> aTagList) {
    	 View footerView =  new View(BusinessController.getApplication().getBaseContext());
         footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 2));
         footerView.setBackgroundColor(Color.parseColor("#e4e4e4"));//footerView 高度为2，背景色为浅灰色
         
    	if (aTagList != null){
    		firstItems = convertToFirstItems(aTagList);
    	}
        
        MerchantFirstLabelAdapter fAdapter = new MerchantFirstLabelAdapter(getActivity().getBaseContext(), firstItems, R.layout.dest_gs_merchant_first_label_layout);
        // Taps on this footer still reach ItemClickListener, which ignores them because the footer
        // has no view tag.
        listView.addFooterView(footerView);
        listView.setAdapter(fAdapter);
        listView.setOnItemClickListener(new ItemClickListener(this, fAdapter));
      

        loadingView.hideLoading();
        
    }
    
}
