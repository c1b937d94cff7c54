/*
 * List adapter that renders one row per FlightModelModel: airline logo, name and flight number,
 * route and times, and either a tap target or a commented label depending on commentStatus. Rows
 * reuse their views through a ViewHolder kept in each view's tag. OrderId decides what a tap does.
 * When it is empty, the tap calls the comment-validity service, then fetches the write-comment
 * page config and opens the comment screen. When it is non-empty, the tap opens an add-comment
 * route URL built from the row and flag.
 */
package ctrip.android.destination.view.comment.adapter;

import ctrip.android.destination.R;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictCommentValidResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.WriteCommentPageConfigResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.FlightModelModel;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;
import ctrip.android.destination.repository.remote.old.sender.inter.DistrictLinkedSender;
import ctrip.android.destination.repository.remote.old.sender.inter.ModuleManager;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.comment.GSCommentUtil;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.DialogHelper;
import ctrip.android.destination.view.util.GS_ProcessDialog;
import ctrip.android.destination.view.util.TraceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GSFightCmtAdapter extends BaseAdapter {

	Context mContext;
	/**
	 * Row text format: takeoff city, landing city, formatted takeoff time, then 至 and the landing
	 * time.
	 */
	String context = "%s - %s  %s 至 %s";
	String icon = "http://img.example/flight_intl/airline_logo/32/%s.png";
	/**
	 * Empty by default, which makes clicks take the service-call path; it must not be null,
	 * because the click handler calls equals on it.
	 */
	String OrderId = "";
	/**
	 * Read only by the route-URL path, where it fills the flightclass parameter; the two-argument
	 * constructor leaves it null.
	 */
	String flag;
	/**
	 * Shared progress dialog, shown while the validity call runs and removed in both of its
	 * callbacks.
	 */
	final GS_ProcessDialog processDialog = GS_ProcessDialog.getInstance();
	private ArrayList<FlightModelModel> flightInfoList;

	
	public GSFightCmtAdapter(Context context, ArrayList<FlightModelModel> flightInfoList){
		this.flightInfoList = flightInfoList;
		this.mContext  = context;
	}
	
	/**
	 * A non-empty OrderId here switches clicks to the route URL, with flag passed along as
	 * flightclass.
	 */
	public GSFightCmtAdapter(Context context, ArrayList<FlightModelModel> flightInfoList,String OrderId, String flag){
		this.flightInfoList = flightInfoList;
		this.mContext  = context;
		this.OrderId = OrderId;
		this.flag = flag;
	}
	
	@Override
	public int getCount() {
		// The list is held by reference from the constructor and must be non-null, or this call
		// throws.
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
		return handleViews(position,convertView,parent,flightInfoList);
	}
	
	/**
	 * hotelOrderInfo is the flightInfoList passed in from getView. A recycled convertView already
	 * carries its ViewHolder in its tag, so findViews runs only for newly inflated rows.
	 */
	private View handleViews(int position, View convertView, ViewGroup parent,final ArrayList<FlightModelModel> hotelOrderInfo) {
		ViewHolder holder;
		final FlightModelModel itemModel = hotelOrderInfo.get(position);
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_fight_cmt_item, null);
			findViews(holder,convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		ImageLoaderHelper.displayImage(holder.icon, String.format(icon, itemModel.airlineCode) );
		
		holder.arrow_wr.setVisibility(View.GONE);
		holder.flightName.setText(itemModel.airlineName+" "+itemModel.flightNo);
		String takeOffTime = "";
		String landingTime = "";
		// Both times are parsed from yyyyMMddHHmmss before either one is formatted, so a
		// ParseException on either leaves both strings empty. Takeoff is shown as MM-dd HH:mm and
		// landing only as HH:mm.
		try {
			Date time1 = null;
			Date time2 = null;
			SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
			time1 = fmt.parse(itemModel.takeOffTime);
			time2 = fmt.parse(itemModel.landingTime);
			
			fmt = new SimpleDateFormat("MM-dd HH:mm");
			takeOffTime = fmt.format(time1);
			fmt = new SimpleDateFormat("HH:mm");
			landingTime = fmt.format(time2);
		} catch (ParseException e) {
		}
	
		final View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TraceUtil.write("c_moreflightorder");
				// An empty OrderId selects the service path; mContext must be a FragmentActivity
				// for the casts in this branch.
				if(OrderId.equals("")){
					processDialog.showProcessView((FragmentActivity)mContext, false, "", false, false, "点评加载中", null);
					final DistrictLinkedSender sender = ModuleManager.getDistrictLinkedSender();
					// After the callback come globalPoiId, 10, globalPoiId again, the order id and
					// flight number joined by a semicolon (orderId 100 and flightNo A1 give
					// 100;A1), and 0.
					sender.sendDistrictCommentValid(new DataEvent<DistrictCommentValidResponse>() {
						
						@Override
						public void onSuccess(final DistrictCommentValidResponse response) {
							processDialog.removeProcessView();
							// A null response only removes the dialog, as onFail does; nothing
							// else is shown.
							if(response != null){
								if(response.result){
									// finish() on the host activity is called right after this
									// request is issued, not inside its callbacks.
									sender.getWriteCommentPageConfig(new DataEvent<WriteCommentPageConfigResponse>() {
										
										@Override
										public void onSuccess(WriteCommentPageConfigResponse response2) {
											WriteCommentPageConfigResponse configResponse = new WriteCommentPageConfigResponse();
											// A non-zero resultCode falls back to a fresh default
											// config, so the comment screen still opens.
											if (response2.resultCode==0) {//请求成功
												configResponse=response2;
											}
											
											GSCommentUtil.goWithActivity((FragmentActivity)mContext
													,  response.districtId
													,  response.resourceId
													,  response.resourceName
													,  response.address
													,  10
													,  "flight_order_list"
													,  "" 
													, itemModel.orderId
													, itemModel.globalPoiId
													,  response.ruleTitle
													,  response.ruleUrl
													, itemModel.airlineCode
													,  itemModel.flightNo
													, "N"
													, configResponse);
										}
										
										@Override
										public void onFail(int errCode, ResponseModel model) {
											// The failure is traced with the server's error info,
											// then the comment screen opens with a default config
											// and the same arguments as the success branch.
											Map<String, Object> paraMap = new HashMap<String, Object>();
											paraMap.put("ErrorMessage", model.getErrorInfo());
											TraceUtil.write("c_get_comment_page_config_fail", paraMap);
											WriteCommentPageConfigResponse configResponse = new WriteCommentPageConfigResponse();
											
											GSCommentUtil.goWithActivity((FragmentActivity)mContext
													,  response.districtId
													,  response.resourceId
													,  response.resourceName
													,  response.address
													,  10
													,  "flight_order_list"
													,  "" 
													, itemModel.orderId
													, itemModel.globalPoiId
													,  response.ruleTitle
													,  response.ruleUrl
													, itemModel.airlineCode
													,  itemModel.flightNo
													, "N"
													, configResponse);
										}
									}, 10);
									((FragmentActivity)mContext).finish();
								}
								else{
									// A failed validation shows the server's resultMessage in an
									// info dialog with a single confirm button.
									DialogHelper.showInfo((FragmentActivity)mContext, response.resultMessage, "确定", null);
								}							
							}
						}
						
						@Override
						public void onFail(int errCode, ResponseModel models) {
							processDialog.removeProcessView();
						}
					}, itemModel.globalPoiId, 10, itemModel.globalPoiId, itemModel.orderId+";"+itemModel.flightNo, 0);
				}else {
					// A non-empty OrderId opens the add-comment route; this cast requires mContext
					// to be a GSBaseActivity, and source is left empty.
					GSH5Util.goByUrl((GSBaseActivity)mContext,
							String.format("ctrip://wireless/destination/toAddPoiCommet?poiId=%d&poiType=%d&globlePoiId=%d&orderId=%s&source=%s&airlineCode=%s&flightNo=%s&flightclass=%s",
									itemModel.globalPoiId,10,itemModel.globalPoiId,(OrderId.equals("")?itemModel.orderId:OrderId),"",itemModel.airlineCode,itemModel.flightNo,flag)
							, "");
				}
				
			}
		};
		
		// The reward background is hidden on every row.
		holder.rewardBackground.setVisibility(View.GONE);
		holder.content.setText(String.format(context, itemModel.takeOffDistrictName,itemModel.landingDistrictName,takeOffTime,landingTime));
		holder.content.setVisibility(View.VISIBLE);

		// Listeners are cleared in the commented branch because a recycled view may still hold the
		// listener from an earlier uncommented row.
		if (itemModel.commentStatus == 0) {
			holder.arrow.setVisibility(View.VISIBLE);
			holder.iscomment.setVisibility(View.GONE);
			convertView.setOnClickListener(clickListener);
			holder.arrow.setOnClickListener(clickListener);
		} else {
			holder.arrow.setVisibility(View.GONE);
			holder.iscomment.setVisibility(View.VISIBLE);
			convertView.setOnClickListener(null);
			holder.arrow.setOnClickListener(null);
		}
		
		return convertView;
	}
	
	private ViewHolder findViews(ViewHolder holder, View convertView){
		holder.icon = (ImageView)convertView.findViewById(R.id.ingredients_item_order_img);
		holder.arrow = (ImageView)convertView.findViewById(R.id.ingredients_item_arrow);
		holder.flightName = (TextView)convertView.findViewById(R.id.ingredients_item_order_name);
		holder.content = (TextView)convertView.findViewById(R.id.ingredients_item_order_content);
		holder.iscomment = (TextView)convertView.findViewById(R.id.ingredients_item_iscomment);
		holder.arrow_wr = (TextView)convertView.findViewById(R.id.ingredients_item_arrow_wr);
		holder.rewardBackground = (LinearLayout) convertView.findViewById(R.id.ingredients_order_rewardBack);
		return holder;
	}
	
    /**
     * Caches the row's child views so that rebinding a recycled row skips findViewById.
     */
    public static class ViewHolder{
    	public ImageView icon;							// 左侧图标
    	public ImageView arrow;						        // 右侧箭头
    	public TextView flightName;				        	// 航班名称
    	public TextView content;					        // 行程内容
    	public TextView iscomment;                       	// 是否已评论
    	public TextView arrow_wr;						    // 右侧带时间的箭头
    	public LinearLayout rewardBackground;		        // 获得积分文字背景
    }
}
