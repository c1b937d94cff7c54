/*
 * Shows the comment summary for one itinerary location: its address, total comment count, overall
 * rating and the user's own comment with pictures, plus entries to write a comment or delete the
 * location. The location model comes in through the constructor and is read by nearly every
 * method. onCreate registers a local broadcast receiver, initView inflates and wires the views,
 * and initData decides whether to call loadComments. loadComments either shows the hotel
 * placeholder at once or sends a search request whose callback binds the response into the views.
 * The receiver is unregistered in onDestroyView, and subclasses decide what deleting the location
 * means through onPoiRemoved.
 */
package ctrip.android.destination.view.travels.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictPoiCommentSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.business.districtEx.model.PoiCommentItemModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.GSCommentDetail;
import ctrip.android.destination.view.common.HorizonImageItemAdapter;
import ctrip.android.destination.view.common.ReqCallback;
import ctrip.android.destination.view.common.pic.viewer.ImageListFragment;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.support.RatingBarHelper;
import ctrip.android.destination.view.travels.cenum.TravelsPoiType;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.cache.ApplicationCache;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Abstract because removal handling is left to subclasses through onPoiRemoved.
 */
public abstract class PoiCommentFragment extends GSBaseFragment {
	/**
	 * The location being shown; initView reads poiName from it without a null check, so it must be
	 * set before the view is built.
	 */
	ItineraryLocationViewModel locationModel;
	/**
	 * Last successful search result; initData skips the request while this is non-null.
	 */
	DistrictPoiCommentSearchResponse searchResponse;
	
	LinearLayout myCommentLayout;
	TextView addressView;
	TextView totalCommentView;
	RatingBar rateStarBar;
	LinearLayout cmtTipLayout; 	//有评论
	/**
	 * Made visible only for hotel locations, which get no comment data.
	 */
	TextView hotelEmptyTipView;
	LinearLayout sightCommentLayout;
	RatingBar sightRatingBar;
	TextView sightContentView;
	TextView sightTipView;
	TextView sightTimeView;
	LinearLayout restCommentLayout;
	RatingBar restRatingBar;
	TextView restContentView;
	TextView restTipView;
	TextView restTimeView;
	HorizontalListView sightImagesList;
	HorizontalListView restImagesList;
	LinearLayout goCommentLayout;
	FrameLayout4Loading loadingView;
	TextView localTip;
	
	/**
	 * The model is handed in directly instead of through fragment arguments, which is what the
	 * lint suppression covers.
	 */
	@SuppressLint("ValidFragment")
	public PoiCommentFragment(ItineraryLocationViewModel model) {
		this.locationModel = model;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter();
        filter.addAction(GSCommentDetail.ACTION_ADDCMT_BROADCAST);
		LocalBroadcastManager.getInstance(getAppContext()).registerReceiver(commentReceiver, filter);
	}
	@Override
	public View initView(View view, ViewGroup container, Bundle savedInstanceState) {
		PageCode = "travelnotes_comments";
		// Inflated without a parent, so the layout's root layout parameters are not applied from a
		// container here.
		View rootView = layoutInflater().inflate(R.layout.dest_gs_itinerary_poi_comment, null);
		myCommentLayout = (LinearLayout)rootView.findViewById(R.id.my_comment);
		addressView = (TextView)rootView.findViewById(R.id.address);
		totalCommentView = (TextView)rootView.findViewById(R.id.total_comment);
		rateStarBar = (RatingBar)rootView.findViewById(R.id.rate_star);
		cmtTipLayout = (LinearLayout)rootView.findViewById(R.id.cmt_tip_lt);
		hotelEmptyTipView = (TextView)rootView.findViewById(R.id.hotel_empty_tip);
		
		sightCommentLayout = (LinearLayout)rootView.findViewById(R.id.sight_cmt_lt);
		sightRatingBar = (RatingBar)rootView.findViewById(R.id.sight_star);
		sightContentView = (TextView)rootView.findViewById(R.id.sight_content);
		sightTipView = (TextView)rootView.findViewById(R.id.tv_sight_tip);
		sightTimeView = (TextView)rootView.findViewById(R.id.tv_sight_time);
		restCommentLayout = (LinearLayout)rootView.findViewById(R.id.rest_cmt_lt);
		restRatingBar = (RatingBar)rootView.findViewById(R.id.rest_star);
		restContentView = (TextView)rootView.findViewById(R.id.rest_content);
		restTipView = (TextView)rootView.findViewById(R.id.tv_rest_tip);
		restTimeView = (TextView)rootView.findViewById(R.id.tv_rest_time);
		
		sightImagesList = (HorizontalListView)rootView.findViewById(R.id.lv_sight_cmt_images);
		restImagesList = (HorizontalListView)rootView.findViewById(R.id.lv_rest_cmt_images);
		loadingView = (FrameLayout4Loading)rootView.findViewById(R.id.page_fm_loading);
		// The retry action on the loading view repeats the same request.
		loadingView.setRefreashClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadComments();
			}
		});
		goCommentLayout = (LinearLayout)rootView.findViewById(R.id.go_comment);
		goCommentLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the title setup below, the click path guards against a missing model
				// before logging and navigating.
				if (null != locationModel) {
					TraceUtil.logCode("c_poi_entry_comments");
					goComment();
				}
			}
		});
		localTip = (TextView)rootView.findViewById(R.id.local_tip);
		localTip.setVisibility(View.GONE);
		CtripTitleView titleView = (CtripTitleView)rootView.findViewById(R.id.titleView);
		titleView.setTitleText(locationModel.poiName);
		Button delBtn = (Button)rootView.findViewById(R.id.poi_del);
		delBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				TraceUtil.logCode("c_poi_entry_delete");
				showDeleteDialog();
			}
		});
		return rootView;
	}
	
	/**
	 * Members go straight to the comment screen; anyone else is sent to login first, and only a
	 * RESULT_OK login continues. After login the call is posted 500 ms later on a new Handler and
	 * recomputes the id and type. The title and document id are always empty strings and the last
	 * argument is always 0.
	 */
	final void goComment() {
		int suggestType = getSuggestType();
		String suggestTitle = "";
		String docID = "";
		if(ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
			LoginHelper.startLogin(getActivity(), new OnActivityResultCallback() {
				@Override
				public void onActivityResult(int requestCode, int resultCode,Intent data) {
					if(resultCode != Activity.RESULT_OK) {
						return;
					}
					new Handler().postDelayed(new Runnable() {
						public void run() {
							// resourceId is a string, converted with StringUtil.toInt for the
							// comment screen.
							int suggestID = StringUtil.toInt(locationModel.resourceId);
							int suggestType = getSuggestType();
							String suggestTitle = "";
							String docID = "";
							GSCommentDetail.goWithCheck(PoiCommentFragment.this, suggestID, suggestType,suggestTitle,docID,0);
						};
					}, 500);
					
				}
			});
		} else {
			GSCommentDetail.goWithCheck(this, StringUtil.toInt(locationModel.resourceId), suggestType,
					suggestTitle,docID,0);
		}
	}

	/**
	 * Fires on ACTION_ADDCMT_BROADCAST and reloads the comments so a newly added comment appears.
	 */
	private BroadcastReceiver commentReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			loadComments();
		}
	};
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onCreate; without it the receiver would outlive the view
		// and keep reloading into it.
		LocalBroadcastManager.getInstance(getAppContext()).unregisterReceiver(commentReceiver);
	}
	
	/**
	 * Maps the location type to the suggest resource type for the comment screen: restaurant,
	 * sight and shopping each get their PoiType value, and hotels or any other type get 0.
	 */
	final int getSuggestType(){
		int suggestType = 0;
		if (locationModel.poiType == TravelsPoiType.REST.type) {
			suggestType = PoiType.RESTAURANT.suggestResourceType;;
		} else if (locationModel.poiType == TravelsPoiType.SIGHT.type) {
			suggestType = PoiType.SIGHT.suggestResourceType;
		} else if (locationModel.poiType == TravelsPoiType.SHOPPING.type) {
			suggestType = PoiType.SHOPPING.suggestResourceType;
		}
		return suggestType;
	}
	
	@Override
	public void initData() {
		// Local locations have no server data, so the loader is hidden and the local tip shown
		// instead of sending a request.
		if (locationModel.isLocal) {
			loadingView.setVisibility(View.GONE);
			localTip.setVisibility(View.VISIBLE);
		} else if (null == searchResponse) {
			loadComments();
		} 
	}
	
	final void loadComments() {
		// comment type sent with the request, 3 for any other POI type
		int _type = 3;
		// Scans every TravelsPoiType for the one whose type code matches; for a shopping location
		// the loop ends with _type 2, while a hotel leaves it at 3.
		for (TravelsPoiType type : TravelsPoiType.values()) {
			if (type.type == locationModel.poiType) {
				switch (type) {
				case REST:
					_type = 1;
					break;
				case SIGHT:
					_type = 0;
					break;
				case SHOPPING:
					_type = 2;
					break;
				default:
					break;
				}
			}
		}
		// Hotels never send a request: the address comes from the local model, comment areas are
		// hidden and the loading view is dismissed directly.
		if (locationModel.poiType == TravelsPoiType.HOTEL.type) {
			setAddress(locationModel.address);
			cmtTipLayout.setVisibility(View.GONE);
			goCommentLayout.setVisibility(View.GONE);
			myCommentLayout.setVisibility(View.GONE);
			hotelEmptyTipView.setVisibility(View.VISIBLE);
			loadingView.hideLoading();
		} else {
			// The resourceId is converted with StringUtil.toInt, as goComment does for the same
			// field.
			DestinationSender.getInstance().sendDistrictPoiCommentSearchRequest(new ReqCallback(this,loadingView) {
				@Override
				public void onReqSuccess(Object result) {
					bindSearchResponse((DistrictPoiCommentSearchResponse)result);
				}
				
				public void bindSearchResponse(DistrictPoiCommentSearchResponse response) {
					// Storing the response is what stops initData from reloading later.
					searchResponse = response;
					setAddress(response.address);
					if (locationModel.poiType == TravelsPoiType.HOTEL.type) {
						cmtTipLayout.setVisibility(View.GONE);
						goCommentLayout.setVisibility(View.GONE);
						myCommentLayout.setVisibility(View.GONE);
						hotelEmptyTipView.setVisibility(View.VISIBLE);
					} else {
						// The count text is set first and then hidden when the count is 0, so an
						// empty location shows no "0条点评" label.
						totalCommentView.setText(response.commentCount + "条点评");
						if (response.commentCount == 0) {
							totalCommentView.setVisibility(View.GONE);
						}
						// The server star value goes through RatingBarHelper before reaching the
						// bar.
						rateStarBar.setRating(RatingBarHelper.getRatingStar(response.star));
						if (!response.isCanComment) {
							goCommentLayout.setVisibility(View.GONE);
						} else {
							goCommentLayout.setVisibility(View.VISIBLE);
						}
						// The user's own comment is shown only when the model exists and carries a
						// non-empty star value; otherwise the whole block is hidden.
						if (null != response.commentModel && !StringUtil.emptyOrNull(response.commentModel.star)) {
							myCommentLayout.setVisibility(View.VISIBLE);
							bindComment(response.commentModel);
						} else {
							myCommentLayout.setVisibility(View.GONE);
						}
					}
				}
			}, StringUtil.toInt(locationModel.resourceId), _type);
		}
	}

	private void setAddress(String address) {
		// Null or empty addresses show the "暂无" placeholder after the prefix.
		if (TextUtils.isEmpty(address)) {
			addressView.setText("地址：暂无");
		} else {
			addressView.setText("地址："+address);
		}
	}
	
	private void bindComment(PoiCommentItemModel model) {
		// Restaurants use the restaurant layout; sights, shopping and every other type fall
		// through to the sight layout.
		if (locationModel.poiType == TravelsPoiType.REST.type) {
			restCommentLayout.setVisibility(View.VISIBLE);
			sightCommentLayout.setVisibility(View.GONE);
			bindRestComment(model);
		} else {
			sightCommentLayout.setVisibility(View.VISIBLE);
			restCommentLayout.setVisibility(View.GONE);
			bindSightComment(model);
		}
	}
	
	private void bindSightComment(PoiCommentItemModel model) {	
		// The star string becomes a float rounded to a whole star, so "3.6" gives 4; zero or
		// negative results set the bar to 0.
		float rating = StringUtil.toFloat(model.star);
		if(rating>0){
			sightRatingBar.setRating(Math.round(rating));
		}else{
			sightRatingBar.setRating(0);
		}
		
		// The suggested play time is shown only for sights with a value; otherwise the tip view
		// keeps its current text.
		if (locationModel.poiType == TravelsPoiType.SIGHT.type && !StringUtil.emptyOrNull(model.playTime)) {
			sightTipView.setText("建议游玩"+model.playTime);
		}
		sightTimeView.setText(DateUtil.getShowWeekByDate5(model.commentTime));
		bindImages(sightImagesList, model.commentPictruesList);
		sightContentView.setText(model.content);
	}
	
	private void bindRestComment(PoiCommentItemModel model) {
		float  rating = StringUtil.toFloat(model.star);
		if(rating>0){
			restRatingBar.setRating(Math.round(rating));
		}else{
			restRatingBar.setRating(0);
		}	
		restContentView.setText(model.content);
		restTipView.setText(formatPrice(model.price));
		restTimeView.setText(DateUtil.getShowWeekByDate5(model.commentTime));
		bindImages(restImagesList, model.commentPictruesList);
	}
	
	/**
	 * Builds the per-person price label: "45" gives the prefix, the RMB currency sign and 45,
	 * while "0" or "-5" gives the prefix followed by "暂无". A string that fails to parse leaves
	 * hasPrice true, so it is appended unchanged after the currency sign.
	 */
	private String formatPrice(String price) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("人均 ");
		boolean hasPrice = true;
		try {
			int intPriceValue = Integer.parseInt(price);
			if(intPriceValue <= 0) {
				hasPrice = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(!hasPrice) {
			buffer =  buffer.append("暂无");
		} else {
			buffer =  buffer.append(StringUtil.getFormatCurrency("RMB")).append(price);
		}
		
		return buffer.toString();
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void bindImages(final HorizontalListView imagesView, ArrayList<DistrictPictrueItemModel> pictures) {
		if (null != pictures && !pictures.isEmpty()) {
			imagesView.setVisibility(View.VISIBLE);
			final HorizonImageItemAdapter adapter = new HorizonImageItemAdapter(getActivity());
			adapter.addAll(pictures);
			imagesView.setAdapter(adapter);
			imagesView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ImageListFragment.goWithActivity(getActivity(), position, adapter.getImageInfos());
				}
			});
			LayoutParams lp = imagesView.getLayoutParams();
			lp.height = adapter.getItemHeight();
		} else {
			imagesView.setVisibility(View.GONE);
		}
		
	}
	
	final void showDeleteDialog() {
		// Only the confirm button has a listener; it closes the top fragment first and then
		// reports the removed location. Cancel passes null.
		DialogHelper.showDialog(getActivity(), 
				"该地点下的照片、照片描述、随记会同时被删除，确定要删除这个地点吗?", "确定", "取消", new OnClickListener() {
					@Override
					public void onClick(View v) {
						removeTopFragment();
						onPoiRemoved(locationModel);
					}
				}, null);
	}
	
	/**
	 * Called after the confirm tap with this fragment's location model so the subclass can remove
	 * it from its itinerary.
	 */
	abstract void onPoiRemoved(ItineraryLocationViewModel model) ;

}
