/*
 * Shows a list of flight orders, each with an airline logo, route and times, and lets the user
 * start a comment on flights not yet commented. getView reuses rows through ViewHolder and chooses
 * per row whether the row is clickable. A click either validates the comment with a request shown
 * behind a progress dialog, or opens a deep link directly, depending on whether an order id was
 * given at construction. Progress dialogs are kept on a stack so each removeProcessView dismisses
 * the most recently shown one.
 */
package ctrip.android.destination.view.comment.ad;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictCommentValidResponse;
import ctrip.android.destination.business.districtEx.model.FlightModelModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.comment.GSCommentDetail;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.viewmodel.ResponseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Stack;

public class GSFightCmtAdapter extends BaseAdapter {
	private ArrayList<FlightModelModel> flightInfoList;
	Context mContext;
	/**
	 * Format for the route line: departure district, arrival district, departure date and time,
	 * then arrival time.
	 */
	String context = "%s - %s  %s 至 %s";
	/**
	 * Logo URL template; the airline code fills the placeholder.
	 */
	String icon = "http://pic.airline-img.example/flight_intl/airline_logo/32/%s.png";
	/**
	 * Stays empty with the two-argument constructor, which sends clicks through the validation
	 * request; a non-empty value sends them to the deep link instead.
	 */
	String OrderId = "";
	CtripProcessDialogFragment ctripProcessDialogFragment;
	/**
	 * Every dialog shown is pushed here and popped by removeProcessView, in last-in first-out
	 * order.
	 */
	private Stack<CtripProcessDialogFragment> mProcessDialogFragments = new Stack<CtripProcessDialogFragment>();
	
	public GSFightCmtAdapter(Context mContext,ArrayList<FlightModelModel> flightInfoList){
		this.flightInfoList = flightInfoList;
		this.mContext = mContext;
	}
	
	public GSFightCmtAdapter(Context mContext, ArrayList<FlightModelModel> flightInfoList, String orderId){
		this.flightInfoList = flightInfoList;
		this.mContext = mContext;
		OrderId = orderId;
	}
	@Override
	public int getCount() {
		return flightInfoList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return flightInfoList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return handleViews(position, convertView, parent, flightInfoList);
	}
	
	private View handleViews(int position, View convertView, ViewGroup parent,
			ArrayList<FlightModelModel> flightInfoList) {
		final FlightModelModel item = flightInfoList.get(position);
		
		ViewHolder holder=null;
		View view = null;
		// A new row is inflated and its views are looked up once, then cached in the tag; recycled
		// rows read the cached holder back.
		if(convertView==null){
			holder=new ViewHolder();
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_comment_flightorderitem,null);
			holder=findViews(holder,view);
			view.setTag(holder);
		}else{
			view=convertView;
			holder=(ViewHolder)view.getTag();
		}
		ImageLoaderHelper.displaySmallImage(holder.icon, String.format(icon, item.airlineCode));
		holder.flightName.setText(item.airlineName + " " + item.flightNo);
		
		String timeStart = "";
		String timeEnd = "";
		// Both times are parsed from the yyyyMMddHHmmss form. Departure is shown as MM-dd HH:mm
		// and arrival as HH:mm only.
		try {
			Date date = new SimpleDateFormat("yyyyMMddHHmmss").parse(item.takeOffTime);
			Date date2 = new SimpleDateFormat("yyyyMMddHHmmss").parse(item.landingTime);
			timeStart = new SimpleDateFormat("MM-dd HH:mm").format(date);
			timeEnd = new SimpleDateFormat("HH:mm").format(date2);
		} catch (ParseException e) {}
		holder.content.setText(String.format(context, item.takeOffDistrictName,item.landingDistrictName, timeStart, timeEnd));
		// Status 0 means no comment exists yet. Only such rows show the arrow and get a click
		// handler.
		if (item.commentStatus == 0) {
			holder.arrow.setVisibility(View.VISIBLE);
			holder.iscomment.setVisibility(View.GONE);
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// An empty OrderId means the comment must first be checked by the server
					// before the comment page can open.
					if(OrderId.equals("")){
						showProcessView(false, "", false, false, "点评加载中", null);
						// The request is sent with the poi id, the type 10, and an order key made
						// of orderId and flightNo joined by a semicolon.
						DestinationSender.getInstance().sendDistrictCommentValid(new ResponseCallback<DistrictCommentValidResponse>() {
							
							@Override
							public void onSuccess(DistrictCommentValidResponse response) {
								// The dialog is removed on success and on failure, so the stack
								// stays balanced with the one showProcessView call.
								removeProcessView();
								if (response != null) {
									// A valid result opens the comment page and closes the current
									// activity. An invalid one only shows the server message. A
									// null response just closes the dialog.
									if (response.result) {
										PoiType poiType = PoiType.parseCommentPoiType(10);
										// mContext must be a FragmentActivity here, or the cast
										// throws.
										GSCommentDetail.goWithActivity((FragmentActivity)mContext, response.resourceId, response.resourceName, 
												response.address, poiType.suggestResourceType, "", item.orderId, item.globalPoiId,
												response.ruleTitle, response.ruleUrl, item.airlineCode, item.flightNo);
										((FragmentActivity)mContext).finish();
									} else {
										DialogHelper.showInfo((FragmentActivity)mContext,response.resultMessage,"确定", null);
									}
								}
							}
							
							@Override
							public void onFail(int transactionCode, ResponseModel exception) {
								removeProcessView();
							}
						},item.globalPoiId, 10, item.globalPoiId, item.orderId + ";" + item.flightNo);
					}else{
						// Here OrderId is non-empty, so it is the order id placed in the link. The
						// source stays empty.
						String source = "";
						String poiLink = "ctrip://wireless/destination/toAddPoiCommet?poiId=%d&poiType=%d&globlePoiId=%d&orderId=%s&source=%s&airlineCode=%s&flightNo=%s";
						// Requires mContext to be a GSBaseActivity.
						GSH5Util.openUrl((GSBaseActivity)mContext, String.format(poiLink, item.globalPoiId, 10,item.globalPoiId, OrderId.equals("") ? item.orderId : OrderId
								, source,item.airlineCode,item.flightNo), "");
					}
				}
			});
		} else {
			holder.arrow.setVisibility(View.GONE);
			holder.iscomment.setVisibility(View.VISIBLE);
			// The listener is cleared because a recycled row may still carry the handler from an
			// earlier uncommented flight.
			view.setOnClickListener(null);
		}
		return view;
	}
	/**
	 * Does nothing when no dialog is showing. Each call undoes exactly one showProcessView.
	 */
	public void removeProcessView(){
		if(mProcessDialogFragments != null && !mProcessDialogFragments.isEmpty()){
			mProcessDialogFragments.peek().dismiss();
			mProcessDialogFragments.pop();
		}
	}
	/**
	 * 显示正在加载
	 * @param isbottom 点击进度框时是否可以消失
	 * @param bussinessTag 业务唯一标示
	 * @param istop 该框是否可以被业务取消
	 * @param isSpaceable 是否含透明背景
	 * @param msg 显示的文字
	 * @param singClicklistener 点击响应
	 */
	public void showProcessView(boolean isbottom,String bussinessTag,boolean istop,boolean isSpaceable,String msg,View.OnClickListener singClicklistener){
		showProcessView(isbottom, bussinessTag, istop, isSpaceable, msg,null, singClicklistener);
	}

	/**
	 * 显示正在加载
	 * @param isbottom 点击进度框时是否可以消失
	 * @param bussinessTag 业务唯一标示
	 * @param istop 该框是否可以被业务取消
	 * @param isSpaceable 是否含透明背景
	 * @param msg 显示的文字
	 * @param listener 点击进度框时候，取消进度框的回调事件
	 * @param singClicklistener 点击响应
	 */
	public void showProcessView(boolean isbottom,String bussinessTag,boolean istop,boolean isSpaceable,String msg,View.OnClickListener listener,View.OnClickListener singClicklistener){
		// Requires mContext to be a FragmentActivity, since the dialog is added through its
		// support fragment manager.
		CtripProcessDialogFragment dialogFragment = new CtripProcessDialogFragment();
		//设置进度框显示的文字
		dialogFragment.setContentTxt(msg);
		//设置是否需要透明背景
		dialogFragment.setSpaceable(isSpaceable);
		//设置点击进度框时候是否可以消失
		dialogFragment.setCancleable(isbottom);
		//设置该框是否可以被业务取消
		dialogFragment.setBussinessCancelable(istop);
		//设置该业务的唯一标识。
		dialogFragment.setmBussinessCode(bussinessTag);
		//设置点击进度框时候，取消进度框的回调事件
		dialogFragment.setmDismissClickLister(listener);
		if(null != singClicklistener) {
			dialogFragment.setSingleClickListener(singClicklistener);
		}
		FragmentManager manager = ((FragmentActivity) mContext).getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.add(dialogFragment, "CtripProcessDialog");
		// Allowing state loss lets the dialog be added even after the activity has saved its
		// state, at the risk that it is not restored.
		transaction.commitAllowingStateLoss();
		// The dialog is pushed after the commit so that removeProcessView can find and dismiss it.
		mProcessDialogFragments.push(dialogFragment);
	}
	
	/**
	 * The IDs come from the gs_comment_flightorderitem layout, so that layout must contain all
	 * five views.
	 */
	private ViewHolder findViews(ViewHolder holder, View view) {
		holder.icon = (ImageView) view.findViewById(R.id.flight_icon);
		holder.arrow = (ImageView) view.findViewById(R.id.arrow_icon);
		holder.flightName = (TextView) view.findViewById(R.id.flightName);
		holder.content = (TextView) view.findViewById(R.id.flightDesc);
		holder.iscomment = (TextView) view.findViewById(R.id.done_txt);
		return holder;
	}

}
