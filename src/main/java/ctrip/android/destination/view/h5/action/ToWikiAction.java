/*
 * Opens a destination's guide contents page from H5 action parameters. doAction resets the fields
 * and fills them from the map, then opens a locally stored guide for the destination id if
 * GSStrategyUtil returns one. Otherwise goToWikiById requests the guide info from the server under
 * a progress dialog and opens the first entry returned. The districtname, cyDestId and
 * categoryType fields carry values from doAction into the asynchronous callback, so they must be
 * set before the request starts.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import android.widget.Toast;

import ctrip.android.destination.business.districtEx.CyWikiInfoByDistrictIdResponse;
import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.strategy.GSStrategyContentsFragment;
import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;

public class ToWikiAction implements ActionHolder
{

    FragmentActivity fActivity;
    /**
     * Progress dialogs in show order: showProcessView pushes one and removeProcessView dismisses
     * and pops the newest.
     */
    private Stack<CtripProcessDialogFragment> mProcessDialogFragments = new Stack();
    String districtname;
    int cyDestId;
    int categoryType;
    public ToWikiAction()
    {
        districtname = "";
        cyDestId = 0;
        categoryType = 0;
    }
    
	@Override
	public void doAction(Activity owner, Map<String, String> params)
	{
		try
		{
			// Reset first so that when a key is absent, values from an earlier call on this
			// instance are not reused.
			categoryType = 0;
            districtname = "";
            cyDestId = 0;
            // A non-FragmentActivity owner throws here while cyDestId is still 0, so the catch
            // shows the parameter-error toast.
            fActivity =(FragmentActivity) owner;
            String jsonUrl = params.get("jsonUrl");
            String wikiName = params.get("wikiName");
            String shareImg = params.get("shareImg");
            // A missing or non-numeric "cyDestId" makes parseInt throw NumberFormatException with
            // cyDestId left at 0.
            cyDestId = Integer.parseInt(params.get("cyDestId"));
            String wikiEName = "";
            if(params.containsKey("wikiEName"))
                wikiEName = params.get("wikiEName");
            if(params.containsKey("districtname"))
                districtname = params.get("districtname");
            int goodCount = 0;
            if(params.containsKey("goods"))
                goodCount = Integer.parseInt(params.get("goods"));
            if(params.containsKey("categorytype"))
                categoryType = Integer.parseInt(params.get("categorytype"));
            
            // A stored guide supplies its own URL, name, count, image, size and English name
            // instead of the map values.
            GSStrategyModel strategyModel = GSStrategyUtil.getLoadStrategyById(cyDestId);
            if(strategyModel == null)
            {
            	goToWikiById(cyDestId);
            }else
            {
            	// A fixed label is stripped from the name, and the URL, name and image are
            	// Uri-decoded before being passed on.
            	GSStrategyContentsFragment.goTo(fActivity, Uri.decode(strategyModel.JsonUrl), Uri.decode(strategyModel.NameZhCn.replace("口袋攻略", "")), cyDestId, strategyModel.goodCount, Uri.decode(strategyModel.ImageUrl), categoryType, strategyModel.wikiSize, strategyModel.NameEn, false, districtname);
            }
            
		}catch (Exception e)
		{
			// A cyDestId of 0 means the id was never parsed, so there is nothing to request.
			if(cyDestId == 0)
				CommonUtil.showToast("参数错误");
			else
				goToWikiById(cyDestId);
		}

	}

    // Requests the wiki info of the destination and opens the first entry returned
    void goToWikiById(int destId)
    {
    	// The dialog is pushed before the request so the callback's removeProcessView has one to
    	// dismiss.
    	showProcessView(false, "", false, false, "口袋攻略加载中", null);
        // The request takes a list of keys; here it holds a single BaseInt10Model wrapping destId.
        ArrayList keys = new ArrayList();
        BaseInt10Model key = new BaseInt10Model();
        key.intValue = destId;
        keys.add(key);
        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onSuccess(Object result)
            {
                onWikiInfoLoaded((CyWikiInfoByDistrictIdResponse)result);
            }
            
            public void onWikiInfoLoaded(CyWikiInfoByDistrictIdResponse response)
            {
                removeProcessView();
                // Only the first entry is opened; an empty list shows the failure toast instead.
                if(response.cyWikiDatasList.size() > 0)
                {
                    CyWikiDataModel wikiInfo = (CyWikiDataModel)response.cyWikiDatasList.get(0);
                    // Uses the cyDestId field rather than destId; both call sites pass cyDestId,
                    // so they are equal.
                    GSStrategyContentsFragment.goTo(fActivity, Uri.decode(wikiInfo.jsonUrl), Uri.decode(wikiInfo.name.replace("口袋攻略", "")), cyDestId, wikiInfo.goodCount, Uri.decode(wikiInfo.imgUrl), categoryType, wikiInfo.wikiSize, wikiInfo.eName, false, districtname);
                } else
                {
                    Toast.makeText(fActivity, "口袋攻略加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int requestCode, ResponseModel ret)
            {
                Toast.makeText(fActivity, "口袋攻略加载失败", Toast.LENGTH_SHORT).show();
                removeProcessView();
            }

        };
        DestinationSender.getInstance().cyWikiInfoByDistrictIdRequest(callback, keys);
    }
    
    public void removeProcessView()
    {
        // Does nothing on an empty stack, so an extra call is harmless.
        if(mProcessDialogFragments != null && !mProcessDialogFragments.isEmpty())
        {
            mProcessDialogFragments.peek().dismiss();
            mProcessDialogFragments.pop();
        }
    }
    public void showProcessView(boolean cancelable, String bussinessCode, boolean bussinessCancelable, boolean spacable, String content, 
    		android.view.View.OnClickListener singleClickListener){
    	// Delegates with a null dismiss listener.
    	showProcessView(cancelable, bussinessCode, bussinessCancelable, spacable, content, null, singleClickListener);
    }
	public void showProcessView(boolean cancelable, String bussinessCode, boolean bussinessCancelable, boolean spacable, String content, 
			android.view.View.OnClickListener dismissClickListener, android.view.View.OnClickListener singleClickListener){
		CtripProcessDialogFragment mProcessDialog = new CtripProcessDialogFragment();
		mProcessDialog.setContentTxt(content);
		mProcessDialog.setSpaceable(spacable);
		mProcessDialog.setCancleable(cancelable);
		mProcessDialog.setBussinessCancelable(bussinessCancelable);
		mProcessDialog.setmBussinessCode(bussinessCode);
		mProcessDialog.setmDismissClickLister(dismissClickListener);
		// The dismiss listener is always set, even to null, but the single-click listener only
		// when one is given.
		if (singleClickListener != null){
			mProcessDialog.setSingleClickListener(singleClickListener);
		}
		androidx.fragment.app.FragmentTransaction ft = fActivity.getSupportFragmentManager().beginTransaction();
		ft.add(mProcessDialog, "CtripProcessDialog");
		// commitAllowingStateLoss lets the dialog be added even after the activity has saved its
		// state, where commit would throw.
		ft.commitAllowingStateLoss();
		mProcessDialogFragments.push(mProcessDialog);
	}
}
