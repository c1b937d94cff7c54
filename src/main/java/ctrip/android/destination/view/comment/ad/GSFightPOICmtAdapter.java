/*
 * Binds a list of comment resource items to list rows, reusing each inflated row through a
 * ViewHolder stored in the row's tag. Each row shows the item's name, optional English name and
 * recommendation text, and a cover image, and picks a type icon from resourceType. Tapping a row
 * shows a progress dialog and asks the district sender whether the item can be commented on. A
 * positive answer opens the comment detail screen and finishes the host activity; a negative one
 * shows the server message in a dialog. Progress dialogs sit on a stack, so each show is paired
 * with a later remove, and the context must be a FragmentActivity because dialogs and navigation
 * cast it.
 */
package ctrip.android.destination.view.comment.ad;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictCommentValidResponse;
import ctrip.android.destination.business.districtEx.model.CommentPoiItemModel;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.comment.GSCommentDetail;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.view.svg.SVGImageView;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.Stack;

public class GSFightPOICmtAdapter extends BaseAdapter {
	Context mContext;
	private ArrayList<CommentPoiItemModel> commentPoiItemlist = null;
	
	String context = "%s - %s  %s 至 %s";
	String icon="http://img.example/flight_intl/airline_logo/32/%s.png";
	/**
	 * Stays empty when the two-argument constructor is used, and in that case each row's cover is
	 * resized to 85 by 55 dp.
	 */
	String OrderId="";
	
	public GSFightPOICmtAdapter(Context context,ArrayList<CommentPoiItemModel> commentPoiItemlist ) {
		// The caller's list is held directly, so it must be non-null, and changes to it show only
		// after the adapter is told its data changed.
		this.commentPoiItemlist = commentPoiItemlist;
		this.mContext = context;
	}
	
	public GSFightPOICmtAdapter(Context context,ArrayList<CommentPoiItemModel> commentPoiItemlist ,String orderId) {
		this.commentPoiItemlist = commentPoiItemlist;
		this.mContext = context;
		this.OrderId = orderId;
	}
	 
	@Override
	public int getCount() {
		return commentPoiItemlist.size();
	}
	
	@Override
	public Object getItem(int position) {
		return commentPoiItemlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids do not stay with an item when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return handleViews(position, convertView, parent, commentPoiItemlist);
	}

	
	private View handleViews(final int position, View view, ViewGroup parent,ArrayList<CommentPoiItemModel> commentPoiItem){
		final CommentPoiItemModel itemModel = commentPoiItem.get(position);
		ViewHolder viewHolder;
		// A recycled row already carries its holder in the tag, so the views are looked up only
		// once, when the row is first inflated.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_comment_flightorderitem, null);
			viewHolder = findViews(viewHolder, view);
			view.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) view.getTag();
		}
		// Every view is set again on each bind, because a recycled row still shows the previous
		// item's state.
		viewHolder.arrow.setVisibility(View.VISIBLE);
		viewHolder.iscomment.setVisibility(View.GONE);
		viewHolder.flightName.setText(itemModel.name);
		// enName and recommandReason must be non-null; an empty string hides the matching text
		// view rather than leaving a blank line.
		if(itemModel.enName.equals("")){
			viewHolder.content.setVisibility(View.GONE);
		}else{
			viewHolder.content.setVisibility(View.VISIBLE);
			viewHolder.content.setText(itemModel.enName);
		}
		
		if (itemModel.recommandReason.equals("")) {
			viewHolder.flightFrom.setVisibility(View.GONE);
		}else{
			viewHolder.flightFrom.setVisibility(View.VISIBLE);
			viewHolder.flightFrom.setText(itemModel.recommandReason);
		}
		
		viewHolder.logo.setVisibility(View.GONE);
		viewHolder.icon.setVisibility(View.VISIBLE);
		ImageLoaderHelper.displaySmallImage(viewHolder.icon, itemModel.covImgUrl);
		
		// This mutates the cover's existing layout params; OrderId is fixed for the adapter's
		// lifetime, so every row gets the same size.
		if(OrderId.equals("")){
			LinearLayout.LayoutParams layoutP = (LinearLayout.LayoutParams) viewHolder.icon.getLayoutParams();
			layoutP.height = GSDeviceHelper.getPixelFromDip(55);
			layoutP.width = GSDeviceHelper.getPixelFromDip(85);
			viewHolder.icon.setLayoutParams(layoutP);
		}
		
		// Values 0 to 8 each pick one icon; any other value leaves whatever icon the recycled row
		// last had.
		switch (itemModel.resourceType) {
		case 0:{//poi
			viewHolder.logo.setSvgSrc(R.raw.dest_gs_s_poi, mContext);
			break;
		}
		case 1:{//购物
			viewHolder.logo.setSvgSrc(R.raw.dest_gs_s_shop, mContext);
			break;
		}
		case 2:{//娱乐
			viewHolder.logo.setSvgSrc(R.raw.dest_suggest_joy, mContext);
			break;
		}
		case 3:{//餐馆
			viewHolder.logo.setSvgSrc(R.raw.dest_gs_s_food, mContext);
			break;
		}
		case 4:{//飞机
			viewHolder.logo.setSvgSrc(R.raw.dest_gs_s_fly, mContext);
			break;
		}
		case 5:{//船
			viewHolder.logo.setSvgSrc(R.raw.dest_gs_s_boat, mContext);
			break;
		}
		case 6:{//列车
			viewHolder.logo.setSvgSrc(R.raw.dest_gs_s_train, mContext);
			break;
		}
		case 7:{//巴士
			viewHolder.logo.setSvgSrc(R.raw.dest_gs_s_bus, mContext);
			break;
		}
		case 8:{//酒店
			viewHolder.logo.setSvgSrc(R.raw.dest_gs_s_hotel, mContext);
			break;
		}
		default:
			break;
		}
		
		// A new listener is attached on every bind so it captures this row's itemModel rather than
		// the one the recycled view showed before.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProcessView(false, "",false,
						false, "点评加载中",null);
				// The item's globalPoiId is passed twice, with its resourceType, and the result
				// arrives in one of the two callbacks below, each of which pops the dialog pushed
				// just above.
				ModuleManager.getDistrictLinkedSender().sendDistrictCommentValid(
						new DataEvent<DistrictCommentValidResponse>() {
							@Override
							public void onSuccess(DistrictCommentValidResponse object) {
								removeProcessView();
								// A null response only closes the dialog and shows nothing to the
								// user.
								if(object!=null){
									if(object.result){
										PoiType type = PoiType.parseCommentPoiType(itemModel.resourceType);
										// resourceType is mapped through PoiType to get the type
										// the detail screen expects, and the current activity is
										// finished right after the detail screen is started.
										GSCommentDetail.goWithActivity((FragmentActivity) mContext, object.resourceId, object.resourceName, object.address, type.suggestResourceType, "", "", itemModel.globalPoiId, 
												object.ruleTitle, object.ruleUrl,"","");
										
										((FragmentActivity) mContext).finish();
									}else{
										DialogHelper.showInfo(((FragmentActivity) mContext), object.resultMessage,"确定",null);
									}
								}
							}

							@Override
							public void onFail(int errorCode,
									ResponseModel errorResponseModel) {
								removeProcessView();
							}
						}, itemModel.globalPoiId, itemModel.resourceType, itemModel.globalPoiId,"");
			}
		});
		return view;
	}
	
	/**
	 * Dismisses and pops only the most recently shown dialog; on an empty stack it does nothing,
	 * so an extra call is harmless.
	 */
	public void removeProcessView()
	{
		if(mProcessDialogFragments != null && ! mProcessDialogFragments.isEmpty())
		{
			mProcessDialogFragments.peek().dismiss();
			mProcessDialogFragments.pop();
		}
	}
	
	/**
	 * Forwards null into the dismiss-listener slot and passes the given listener on as the
	 * single-click listener.
	 */
	public void showProcessView(boolean cancelable , String mBussinessCode ,boolean bussinessCancelable,boolean isSpaceable , String text ,View.OnClickListener mDismissClickLister)
	{
		showProcessView(cancelable,mBussinessCode,bussinessCancelable,isSpaceable,text,null,mDismissClickLister);
	}
	
	private Stack<CtripProcessDialogFragment> mProcessDialogFragments = new Stack<CtripProcessDialogFragment>();
    CtripProcessDialogFragment ctripProcessDialogFragment;
    /**
     * Builds a fresh dialog fragment for each call, adds it through a fragment transaction and
     * pushes it, so nested shows are dismissed in reverse order.
     */
    public void showProcessView(boolean cancelable , String mBussinessCode ,boolean bussinessCancelable,boolean isSpaceable , String text , View.OnClickListener mDismissClickLisrner , View.OnClickListener mSingleClickListerner)
    {
        CtripProcessDialogFragment ctripProcessDialogFragment = new CtripProcessDialogFragment();
        ctripProcessDialogFragment.setContentTxt( text );
        ctripProcessDialogFragment.setSpaceable(isSpaceable);
        ctripProcessDialogFragment.setCancleable(cancelable);
        ctripProcessDialogFragment.setBussinessCancelable(bussinessCancelable);
        ctripProcessDialogFragment.setmBussinessCode( mBussinessCode );
        ctripProcessDialogFragment.setmDismissClickLister(mDismissClickLisrner);
        if(mSingleClickListerner != null)
        {
            ctripProcessDialogFragment.setSingleClickListener( mSingleClickListerner );
        }
        FragmentTransaction ft = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
        ft.add(ctripProcessDialogFragment, "CtripProcessDialog");
        // Allowing state loss avoids the exception a plain commit throws once the activity has
        // saved its state.
        ft.commitAllowingStateLoss();
        mProcessDialogFragments.push(ctripProcessDialogFragment);
    }

	public static class ViewHolder {
		public ImageView arrow;
		public TextView iscomment;
		public ImageView icon;
		public TextView flightName;
		public TextView content;
		public TextView flightFrom;
		public SVGImageView logo;
	}

	/**
	 * Fills the holder passed in and returns that same instance.
	 */
	private ViewHolder findViews(ViewHolder serviceViewHolder, View view) {
		serviceViewHolder.icon = (ImageView) view.findViewById(R.id.flight_icon);
		serviceViewHolder.arrow = (ImageView) view.findViewById(R.id.right_arrow);
		serviceViewHolder.flightName = (TextView) view.findViewById(R.id.flightName);
		serviceViewHolder.content = (TextView) view.findViewById(R.id.flightDesc);
		serviceViewHolder.flightFrom = (TextView) view.findViewById(R.id.flightFrom);
		serviceViewHolder.iscomment = (TextView) view.findViewById(R.id.done_txt);
		serviceViewHolder.logo = (SVGImageView)view.findViewById(R.id.logo);
		return serviceViewHolder;
	}

}
