/*
 * Shows a set of points of interest on a map for one category, either as a list map or as a
 * single-item detail map. setupChildViews reads the intent extras, stamps each overlay with the
 * screen's category, picks the PV page code, sets which buttons are visible, and creates the map
 * helper. In detail mode it also sets up the bottom bar (traffic info, route, taxi). Category
 * buttons flip the *Selected flags and tell the helper to show or hide that layer. The location
 * and route buttons go through startLocation, whose success path either adds a "my location"
 * marker (list) or opens navigation (detail).
 */
package ctrip.android.destination.view.poi.list.map;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictHasCarSearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.map.helper.GSAMapHelper;
import ctrip.android.destination.view.poi.list.map.helper.GSMapType;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.MapNavigationUtil;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.map.CtripBaseMapActivity;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 高德地图 activity
 */
public class PoiListGaodeMapActivity extends CtripBaseMapActivity implements View.OnClickListener,
		CtripSingleDialogFragmentCallBack {
	/** 指标数据信息 */
	public ArrayList<DestinationOverLay> destinationOverLays = new ArrayList<DestinationOverLay>();

	/** 地图 */
	public GSAMapHelper mapHelper;
	/** 景点图标 */
	private Button sightButton;
	/** 美食图标 */
	private Button restaurantButton;
	/** 住宿图标 */
	private Button hotelButton;
	/** 年玩图标 */
	private Button funnyButton;
	/** 购物图标 */
	private Button shoppingButton;
	/** 定位按钮 */
	private Button locationButton;
	/** 返回按钮 */
	private ImageView backButton;
	/** 标题 */
	public TextView titleView;

	/** 底部插件 */
	LinearLayout pluginBottomLayout;
	/** 路线按钮 */
	private Button routeButton;
	/** 交通信息 */
	private Button trafficInfoButton;
	/** 地址 */
	private String address = "";
	/** 交通信息 */
	private String traffic = "";

	/** 景点是否被选中 */
	public boolean sightSelected = false;
	/** 美食是否被选中 */
	public boolean restaurantSelected = false;
	/** 住宿是否被选中 */
	public boolean hotelSelected = false;
	/** 购物是否被选中 */
	public boolean shoppingSelected = false;
	/** 年玩是否被选中 */
	public boolean funnySelected = false;

	/** 地图类型 */
	public GSMapType mapType;
	/** 美食、住宿、景点、购物、年玩、交通 */
	public PoiType poiType;
	/** 是否详情地图 */
	public boolean isDetail = false;
	/** 来源id */
	public int districtId = 0;

	/**
	 * The locating progress dialog. Non-null means one is on screen; showProcessDialog creates one
	 * only while this is null, and dismissProcessDialog clears it so the next locate can show a
	 * new one.
	 */
	private CtripProcessDialogFragment processDialog;
	/** 坐车的RedPoint **/
	ImageView redPointView;

	public void initObjects() {
	}

	/**
	 * Inflates the layout, finds each control and routes every button's click to onClick, which
	 * dispatches by view id; setupChildViews uses these fields. The taxi entry is not found here:
	 * loadHasCarEntry looks it up and gives it its own listener.
	 */
	@Override
	public void initView() {
		setContentView(R.layout.dest_gs_fragment_scenic_spots_map);

		sightButton = (Button) findViewById(R.id.mBtnSight);
		hotelButton = (Button) findViewById(R.id.mBtnHotel);
		funnyButton = (Button) findViewById(R.id.mBtnFunny);
		backButton = (ImageView) findViewById(R.id.mBtnBack);
		titleView = (TextView) findViewById(R.id.mTopTextTV);
		redPointView = (ImageView) findViewById(R.id.redpoint);
		locationButton = (Button) findViewById(R.id.mBtnLocation);
		shoppingButton = (Button) findViewById(R.id.mBtnShopping);
		restaurantButton = (Button) findViewById(R.id.mBtnRestaurant);

		/** 底部插件 */
		pluginBottomLayout = (LinearLayout) findViewById(R.id.mLayoutPluginBootom);
		routeButton = (Button) findViewById(R.id.mBtnBootomPluginMapRoute);
		trafficInfoButton = (Button) findViewById(R.id.mBtnBootomPluginTrafficInfo);

		trafficInfoButton.setOnClickListener(this);
		routeButton.setOnClickListener(this);
		restaurantButton.setOnClickListener(this);
		locationButton.setOnClickListener(this);
		shoppingButton.setOnClickListener(this);
		sightButton.setOnClickListener(this);
		hotelButton.setOnClickListener(this);
		funnyButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * Everything that reads extras runs inside one try, so a missing bundle or a bad poiType index
	 * is caught and printed. The block after the catch then supplies a default type, an empty list
	 * and a map helper.
	 */
	@Override
	public void setupChildViews() {
		try {
			// 参数
			Intent intent = getIntent();
			if (intent != null) {
				Bundle bundle = intent.getExtras();
				// getParcelableArrayList yields null when "dataList" is absent; an empty list
				// replaces it so the loop and size checks below can run.
				destinationOverLays = bundle.getParcelableArrayList("dataList");
				if (destinationOverLays == null)
					destinationOverLays = new ArrayList<DestinationOverLay>();
				districtId = bundle.getInt("districtId");
				address = bundle.getString("address");
				traffic = bundle.getString("traffic");
				isDetail = bundle.getBoolean("isDetail");
				int type = bundle.getInt("poiType");
				// The "poiType" extra is an ordinal into PoiType.values(), e.g. 0 gives the first
				// constant. An index outside the array throws, and the catch then leaves poiType
				// unset.
				poiType = PoiType.values()[type];
				// If parse gives no map type, the screen falls back to SIGHT.
				mapType = GSMapType.parse(poiType);
				if (mapType == null) {
					mapType = GSMapType.SIGHT;
				}
			}
			// 属性复制
			if (destinationOverLays != null) {
				// Copies the screen's map type and the PoiType ordinal onto every overlay, so each
				// one carries its category. On a detail map every overlay is also flagged as a
				// main POI.
				for (DestinationOverLay o : destinationOverLays) {
					o.mapType = mapType;
					o.type = poiType.ordinal();
					if (isDetail)
						o.isMainPoi = true;
				}
			}
			// The page code depends on both the map type and the detail flag; TRANSPORT uses the
			// same code in both modes.
			if (mapType != null) {
				// PV统计
				switch (mapType) {
				case SIGHT: {
					if (isDetail) {
						PageCode = "sort_map";
					} else {
						PageCode = "attraction_list_map";
					}
					break;
				}
				case RESTAURANT: {
					if (isDetail) {
						PageCode = "restaurant_map";
					} else {
						PageCode = "restaurant_list_map";
					}
					break;
				}
				case HOTEL: {
					if (isDetail) {
						PageCode = "";
					} else {
						PageCode = "Hotel_recommend_list-map";
					}
					break;
				}
				case SHOPPING: {
					if (isDetail) {
						PageCode = "shopping_map";
					} else {
						PageCode = "shopping_list_map";
					}
					break;
				}
				case FUNNY: {
					if (isDetail) {
						PageCode = "entertainment_map";
					} else {
						PageCode = "resort_list_map";
					}
					break;
				}
				case TRANSPORT: {
					PageCode = "traffic_map";
					break;
				}
				}
				// 标题栏
				if (!isDetail) {
					// 图片
					switch (mapType) {
					// In list mode the category already on the map has its button hidden and its
					// flag set true. The user cannot toggle that base layer off, and
					// hasSelectedType leaves it out.
					case SIGHT: {
						sightButton.setVisibility(View.GONE);
						sightSelected = true;
						break;
					}
					case RESTAURANT: {
						restaurantButton.setVisibility(View.GONE);
						restaurantSelected = true;
						break;
					}
					case HOTEL: {
						hotelButton.setVisibility(View.GONE);
						hotelSelected = true;
						break;
					}
					case SHOPPING: {
						shoppingButton.setVisibility(View.GONE);
						shoppingSelected = true;
						break;
					}
					case FUNNY: {
						funnyButton.setVisibility(View.GONE);
						funnySelected = true;
						break;
					}
					default:
						break;
					}
				}

				// 定位
				int currentId = CityModelHelper.getLocalDistrictId();// 当前
				// The location button shows only when both district ids are known (non-zero) and
				// equal. For example, current 2 and source 2 show it, while current 0 hides it
				// whatever the source is.
				if (currentId != 0 && districtId != 0 && currentId == districtId) {
					// 存在、相等
					locationButton.setVisibility(View.VISIBLE);
				} else {
					// 不存在，不相等
					locationButton.setVisibility(View.GONE);
				}
				// 详情插件
				if (isDetail && destinationOverLays != null && destinationOverLays.size() > 0) {
					// 交通信息
					if (StringUtil.emptyOrNull(traffic)) {
						// With no traffic text the traffic button is hidden; the route button is
						// left as the layout sets it.
						trafficInfoButton.setVisibility(View.GONE);
					}
					View view = findViewById(R.id.btn_map_taxi);
					// The taxi request is asynchronous; if it reports a car service, its callback
					// later shows the taxi entry and forces the bottom bar visible, whatever is
					// decided just below.
					loadHasCarEntry(view);
					// 显示与隐藏
					if (trafficInfoButton.getVisibility() == View.GONE
							&& routeButton.getVisibility() == View.GONE) {
						// The bar is hidden only when both the traffic and route buttons are gone;
						// the taxi entry is not checked because its state is only known once the
						// request returns.
						pluginBottomLayout.setVisibility(View.GONE);
					} else {
						pluginBottomLayout.setVisibility(View.VISIBLE);
					}
				}
				// 地图
				mapHelper = new GSAMapHelper(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		/** 安全处理 */
		if (mapType == null)
			mapType = GSMapType.SIGHT;
		// A helper is created here if the try block failed before reaching its own construction,
		// so the click handlers and onDestroy have one to use.
		if (destinationOverLays == null)
			destinationOverLays = new ArrayList<DestinationOverLay>();
		if (mapHelper == null)
			mapHelper = new GSAMapHelper(this);
	}

	@Override
	public void onClick(View v) {
		// Taps arriving too fast after the previous one are dropped, so one gesture cannot toggle
		// a category twice.
		if (CheckDoubleClick.isFastDoubleClick()) {
			return;
		}
		int id = v.getId();
		// Each category branch flips its flag, swaps the button drawable (default when off, normal
		// when on), traces only when switching on, and then passes the new state to the helper for
		// that category.
		if (id == R.id.mBtnSight) {
			// 景点
			if (sightSelected) {
				// 清除并隐藏
				sightSelected = false;
				sightButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_sight_default);
			} else {
				// 显示并选中
				TraceUtil.trace("map_around_attraction");
				sightSelected = true;
				sightButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_sight_normal);
			}
			mapHelper.refreshType(GSMapType.SIGHT, sightSelected);
		} else if (id == R.id.mBtnRestaurant) {
			// 餐饮
			if (restaurantSelected) {
				// 清除并隐藏
				restaurantSelected = false;
				restaurantButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_restaurant_default);
			} else {
				// 显示并选中
				TraceUtil.trace("map_around_restaurant");
				restaurantSelected = true;
				restaurantButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_restaurant_normal);
			}
			mapHelper.refreshType(GSMapType.RESTAURANT, restaurantSelected);
		} else if (id == R.id.mBtnHotel) {
			// 酒店
			if (hotelSelected) {
				// 清除并隐藏
				hotelSelected = false;
				hotelButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_hotel_default);
			} else {
				// 显示并选中
				TraceUtil.trace("map_around_hotel");
				hotelSelected = true;
				hotelButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_hotel_normal);
			}
			mapHelper.refreshType(GSMapType.HOTEL, hotelSelected);
		} else if (id == R.id.mBtnShopping) {
			// 购物
			if (shoppingSelected) {
				// 清除并隐藏
				shoppingSelected = false;
				shoppingButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_shopping_default);
			} else {
				// 显示并选中
				TraceUtil.trace("map_around_shopping");
				shoppingSelected = true;
				shoppingButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_shopping_normal);
			}
			mapHelper.refreshType(GSMapType.SHOPPING, shoppingSelected);
		} else if (id == R.id.mBtnFunny) {
			// 娱乐
			if (funnySelected) {
				// 清除并隐藏
				funnySelected = false;
				funnyButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_funny_default);
			} else {
				// 显示并选中
				TraceUtil.trace("map_around_resort");
				funnySelected = true;
				funnyButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_funny_normal);
			}
			mapHelper.refreshType(GSMapType.FUNNY, funnySelected);
		} else if (id == R.id.mBtnBootomPluginTrafficInfo) {
			// Shows the traffic text passed in the extras in a titled info dialog.
			TraceUtil.trace("c_map_access");
			// 交通信息
			DialogHelper.showTitleInfo(this, "交通信息", traffic, null);
		} else if (id == R.id.mBtnBootomPluginMapRoute) {
			// 路线规划
			TraceUtil.trace("c_map_guide");
			// Route planning needs the user's position first; in detail mode a successful locate
			// leads to openNavigation.
			startLocation();
		} else if (id == R.id.mBtnLocation) {
			// 定位
			if (isDetail) {
				TraceUtil.trace("c_map_locate");
			} else {
				TraceUtil.trace("map_locate");
			}
			// A valid cached position is used straight away for the "my location" marker.
			// Otherwise startLocation fetches one, and in detail mode that path opens navigation
			// instead of placing a marker.
			if (CityModelHelper.isLocationCacheAvailable()) {
				String[] location = { String.valueOf(CityModelHelper.getCachedLatitude()),
						String.valueOf(CityModelHelper.getCachedLongitude()) };
				mapHelper.addMarker(location, 2130838450, "我的位置", true);
			} else {
				startLocation();
			}
		} else if (id == R.id.mBtnBack) {
			// 返回
			TraceUtil.trace("map_back");
			// Back goes through onKeyDown, which finishes the activity.
			onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// super.onDestroy runs first; mapHelper may be null here if it could not be created.
		if (mapHelper != null) {
			mapHelper.cancelTimer();
		}
	}

	/** 叫车 */
	private void loadHasCarEntry(final View view) {
		// The start address is an empty string when there is no cached address or it has no
		// formatted address, so the request never gets a null name.
		String startLocation = "";
		if (CityModelHelper.getCacheAddress() != null) {
			startLocation = CityModelHelper.getCacheAddress().formattedAddress;
			if (startLocation == null) {
				startLocation = "";
			}
		}
		String startLat = String.valueOf(CityModelHelper.getCachedLatitude());
		String startLng = String.valueOf(CityModelHelper.getCachedLongitude());
		// The destination is the first overlay. setupChildViews only calls this when the list is
		// non-empty, so index 0 exists.
		String endLat = destinationOverLays.get(0).latitude;
		String endLng = destinationOverLays.get(0).longitude;
		String endName = address;
		// On failure nothing changes, so the taxi entry keeps its layout visibility.
		DestinationSender.getInstance().sendDDistrictHasCarSearcht(new ResponseCallback() {
			@Override
			public void onSuccess(Object object) {
				DistrictHasCarSearchResponse hasCarResponse = (DistrictHasCarSearchResponse) object;
				handleHasCarResponse(hasCarResponse);
			}

			@Override
			public void onFail(int errType, ResponseModel obj) {

			}

			private void handleHasCarResponse(DistrictHasCarSearchResponse hasCarResponse) {
				int currentId = CityModelHelper.getLocalDistrictId();// 当前
				// The taxi entry is shown only when the server reports a car service, the activity
				// is still usable, and the user's district equals the source district (the same
				// rule as the location button).
				if (hasCarResponse != null && hasCarResponse.hasCar && !Checker.needBreak(PoiListGaodeMapActivity.this)
						&& currentId != 0 && districtId != 0 && currentId == districtId) {
					// The red dot shows while the stored flag is 0. The first tap on the taxi
					// entry stores 1, so later visits skip the dot.
					int key = PreferencesHelper.getInstance(getBaseContext()).getInt(
							"sp_destination_key_car_new_point_show", 0);
					if (key == 0) {
						redPointView.setVisibility(View.VISIBLE);
					}
					view.setVisibility(View.VISIBLE);
					pluginBottomLayout.setVisibility(View.VISIBLE);
					final String linkUrl = hasCarResponse.linkUrl;
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!CheckDoubleClick.isFastDoubleClick()) {
								TraceUtil.trace("c_map_taxi");
								redPointView.setVisibility(View.GONE);
								PreferencesHelper.getInstance(getBaseContext())
										.putInt("sp_destination_key_car_new_point_show", 1);
								GSH5Util.openUrl(PoiListGaodeMapActivity.this, linkUrl, "");
							}
						}
					});
				}
			}
		}, startLat, startLng, startLocation, endLat, endLng, endName);
	}

	/** 定位 */
	private void startLocation() {
		// There are three outcomes: locating disabled gives the enable-location dialog, no network
		// gives the network dialog, and otherwise a progress dialog is shown and a fix is
		// requested.
		if (CityModelHelper.isGetLocationEnable()) {
			if (!NetworkStateUtil.checkNetworkState()) {
				showExecuteInfoDialog(
						getResources().getString(2131296661),
						getResources().getString(2131296660),
						"net_connected_dialog", false, false,
						getResources().getString(2131298159),
						getResources().getString(2131300150));
			} else {
				showProcessDialog(false, "", true, false, "正在定位...", null);
				CityModelHelper.startLocating(new IGSLocalCallBack() {
					@Override
					public void onSucess(CityModel model, CTGeoAddress address) {
						// 界面有效
						if (!Checker.needBreak(PoiListGaodeMapActivity.this)) {
							// Detail maps go straight to navigation, and list maps drop a marker
							// at the fresh cached position. The second dismiss is harmless because
							// dismissProcessDialog ignores a null dialog.
							if (CityModelHelper.isLocationCacheAvailable()) {
								// 详情地图直接导航,非详情地图显示
								if (isDetail) {
									dismissProcessDialog();
									openNavigation();
								} else {
									String[] location = { String.valueOf(CityModelHelper.getCachedLatitude()),
											String.valueOf(CityModelHelper.getCachedLongitude()) };
									mapHelper.addMarker(location, 2130838450, "我的位置",
											true);
								}
							}
							dismissProcessDialog();
						}
					}

					@Override
					public void onFail(CTLocation.CTLocationFailType failType) {
						// 界面有效
						if (!Checker.needBreak(PoiListGaodeMapActivity.this)) {
							// This dialog's code is "gps_failure_handle_dialog"; its positive
							// button reaches onPositiveBtnClick, which calls startLocation again.
							showExecuteInfoDialog("", getString(2131298619),
									"gps_failure_handle_dialog", true, true,
									getString(2131299226),
									getString(2131300150));
							dismissProcessDialog();
						}
					}
				});
			}
		} else {
			showErrorInfo("enable_location_dialog", getString(2131298620),
					getString(2131298621), getString(2131298170),
					true, true);
		}
	}

	/**
	 * 是否已选中类型
	 */
	public boolean hasSelectedType() {
		// In list mode this is true only when a category other than the screen's own is on,
		// because the own flag was set true during setup. For example, with mapType HOTEL and only
		// hotelSelected true the result is false; turning on sight makes it true. In detail mode,
		// and for types with no case, any flag counts.
		boolean ret = false;
		if (!isDetail) {
			switch (mapType) {
			case SIGHT: {
				if (restaurantSelected || hotelSelected || shoppingSelected || funnySelected) {
					ret = true;
				}
				break;
			}
			case RESTAURANT: {
				if (sightSelected || hotelSelected || shoppingSelected || funnySelected) {
					ret = true;
				}
				break;
			}
			case HOTEL: {
				if (restaurantSelected || sightSelected || shoppingSelected || funnySelected) {
					ret = true;
				}
				break;
			}
			case SHOPPING: {
				if (restaurantSelected || hotelSelected || sightSelected || funnySelected) {
					ret = true;
				}
				break;
			}
			case FUNNY: {
				if (restaurantSelected || hotelSelected || shoppingSelected || sightSelected) {
					ret = true;
				}
				break;
			}
			default:
				if (restaurantSelected || hotelSelected || shoppingSelected || funnySelected || sightSelected) {
					ret = true;
				}
			}
		} else {
			if (restaurantSelected || hotelSelected || shoppingSelected || funnySelected || sightSelected) {
				ret = true;
			}
		}
		return ret;
	}

	/** 导航 */
	final void openNavigation() {
		// The target is the first overlay, with its coordinates written under both key pairs. The
		// origin is the cached position, passed longitude first and then latitude, and labelled as
		// the current location.
		if (this.destinationOverLays != null && destinationOverLays.size() != 0) {
			DestinationOverLay urlObj = destinationOverLays.get(0);
			Bundle bun = new Bundle();
			bun.putString("mGeoLatStr", urlObj.latitude);
			bun.putString("mGeoLongStr", urlObj.longitude);
			bun.putString("mGeoLatStr_google", urlObj.latitude);
			bun.putString("mGeoLongStr_google", urlObj.longitude);
			MapNavigationUtil.getInstance(this).popMapNavigationDialog(
					String.valueOf(CityModelHelper.getCachedLongitude()),
					String.valueOf(CityModelHelper.getCachedLatitude()), "当前位置", bun, address);
		}
	}

	@Override
	public void onPositiveBtnClick(String bussinessCode) {
		// A retry is offered after a failed locate, and "error dialog with call" phones the
		// service number; the base handler runs after either case.
		if (bussinessCode.equals("gps_failure_handle_dialog")) {
			startLocation();
		}

		if ("error dialog with call".equals(bussinessCode)) {
			CallUtil.makeCall(this, ChannelManageUtil.getTelNumberStr(), null, null);
		}
		super.onPositiveBtnClick(bussinessCode);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity directly instead of letting the base class handle the key.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The dialog's settings are the fixed values written below; the parameters are not read.
	 */
	private void showProcessDialog(boolean cancelable, String businessCode, boolean bussinessCancelable,
			boolean spaceable, String contentText, View.OnClickListener noticeViewClickListener) {
		// The dialog is added only when none exists. commitAllowingStateLoss lets the add go
		// through even after the activity state has been saved.
		if (this.processDialog == null) {
			this.processDialog = new CtripProcessDialogFragment();
			this.processDialog.setContentTxt("正在定位...");
			this.processDialog.setSpaceable(false);
			this.processDialog.setCancleable(false);
			this.processDialog.setBussinessCancelable(true);
			this.processDialog.setmBussinessCode("");
			FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
			fm.add(this.processDialog, "CtripProcessDialog");
			fm.commitAllowingStateLoss();
		}
	}

	/**
	 * Clearing the field after dismiss lets the next showProcessDialog create a new dialog.
	 */
	public void dismissProcessDialog() {
		if (this.processDialog != null) {
			this.processDialog.dismiss();
			this.processDialog = null;
		}
	}
}
