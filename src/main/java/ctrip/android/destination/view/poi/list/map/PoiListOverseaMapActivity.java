/*
 * Hosts a web-based map of points of interest. onCreate reads the overlays, district, address,
 * traffic text, detail flag and POI type from the intent extras. From these it picks the category,
 * the tracking page code and the visible buttons, then loads a local HTML map page with JavaScript
 * enabled and a native bridge named gsMapNative. Category toggles, location and map requests reach
 * the page through loadUrl("javascript:...") calls. The selection flags are shared with the touch
 * listener, whose timer later sends buildMenuFlags to the page, so mapType must be non-null before
 * any touch; onCreate keeps it non-null even when reading extras fails.
 */
package ctrip.android.destination.view.poi.list.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.map.helper.GSMapCommon;
import ctrip.android.destination.view.poi.list.map.helper.GSMapType;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.MapNavigationUtil;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class PoiListOverseaMapActivity extends CtripServerActivity implements View.OnClickListener,
		CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

	private Button sightButton;
	private Button restaurantButton;
	private Button hotelButton;
	private Button shoppingButton;
	private Button funnyButton;
	private Button routeButton;
	private Button trafficInfoButton;
	/**
	 * Package-visible so the touch listener can hide this loading banner as soon as the user drags
	 * the map.
	 */
	TextView topTextView;
	ImageView redPoint;
	CtripWebView mapWebView;
	LinearLayout bottomPluginLayout;
	
	private PoiType poiType;
	private String address = "";
	private String traffic = "";
	/**
	 * Derived from poiType in onCreate, with SIGHT as the fallback; buildMenuFlags and
	 * hasAnyMenuSelected dereference it, so it must stay non-null after onCreate.
	 */
	GSMapType mapType;

	/**
	 * Per-category toggles shared by onClick, buildMenuFlags and hasAnyMenuSelected; in list mode
	 * the map's own category starts true and its button is hidden, so it cannot be turned off.
	 */
	private boolean sightSelected = false;
	private boolean restaurantSelected = false;
	private boolean hotelSelected = false;
	private boolean shoppingSelected = false;
	private boolean funnySelected = false;

	ArrayList<DestinationOverLay> dataList = new ArrayList<DestinationOverLay>();
	/**
	 * Centre and zoom of the last loadPois request; zoom is 5.0 before the first call.
	 */
	double latitude;
	double longitude;
	double zoomLevel = 5.0d;
	public boolean isDetail = false;
	public int districtId = 0;
	/**
	 * Delay timer for the post-drag reload, replaced on each qualifying drag by the touch listener
	 * and cancelled in onDestroy.
	 */
	Timer timer;
	
	/**
	 * Down point and drag flag written by the touch listener; moved is reset when a reload is
	 * scheduled.
	 */
	float downX;
	float downY;
	boolean moved;
	
	/**
	 * Serializes the overlays to a JSON array with Gson, using a registered adapter for GSMapType
	 * fields.
	 */
	static String toJson3(final List<DestinationOverLay> overLays) {
		Gson gson = new GsonBuilder().registerTypeAdapter(GSMapType.class, new PoiListOverseaMapActivity$GSMapTypeEnumSerializer()).create();
		String result = gson.toJson(overLays);
		return result;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dest_gs_oversea_map_layout);
		
		sightButton = (Button) findViewById(R.id.mBtnSight);
		hotelButton = (Button) findViewById(R.id.mBtnHotel);
		funnyButton = (Button) findViewById(R.id.mBtnFunny);
		topTextView = (TextView) findViewById(R.id.mTopTextTV);
		redPoint = (ImageView) findViewById(R.id.redpoint);
		shoppingButton = (Button) findViewById(R.id.mBtnShopping);
		restaurantButton = (Button) findViewById(R.id.mBtnRestaurant);
		mapWebView = (CtripWebView) findViewById(R.id.oversea_map_container);
		bottomPluginLayout = (LinearLayout) findViewById(R.id.mLayoutPluginBootom);
		routeButton = (Button) findViewById(R.id.mBtnBootomPluginMapRoute);
		trafficInfoButton = (Button) findViewById(R.id.mBtnBootomPluginTrafficInfo);

		hotelButton.setOnClickListener(PoiListOverseaMapActivity.this);
		funnyButton.setOnClickListener(PoiListOverseaMapActivity.this);
		sightButton.setOnClickListener(PoiListOverseaMapActivity.this);
		shoppingButton.setOnClickListener(PoiListOverseaMapActivity.this);
		restaurantButton.setOnClickListener(PoiListOverseaMapActivity.this);

		routeButton.setOnClickListener(PoiListOverseaMapActivity.this);
		trafficInfoButton.setOnClickListener(PoiListOverseaMapActivity.this);

		findViewById(R.id.mBtnBack).setOnClickListener(PoiListOverseaMapActivity.this);
		findViewById(R.id.mBtnLocation).setOnClickListener(PoiListOverseaMapActivity.this);

		// Any failure while reading extras, such as a poiType index outside PoiType.values(), is
		// caught and only printed; the fallbacks after the try keep mapType and dataList non-null.
		try {
			Intent i = getIntent();
			if (i != null) {
				// getExtras returns null when no extras were set, and the next line then throws
				// into the catch.
				Bundle b = i.getExtras();
				dataList = b.getParcelableArrayList("dataList");
				if (dataList == null)
					dataList = new ArrayList<DestinationOverLay>();
				districtId = b.getInt("districtId");
				address = b.getString("address");
				traffic = b.getString("traffic");
				isDetail = b.getBoolean("isDetail");
				// getInt returns 0 for a missing key, so an absent poiType selects the first
				// PoiType.
				int intType = b.getInt("poiType");
				poiType = PoiType.values()[intType];
				mapType = GSMapType.parse(poiType);
				if (mapType == null)
					mapType = GSMapType.SIGHT;
			}

			if (dataList != null) {
				// Stamps every overlay with the map category and the poiType ordinal; in detail
				// mode each is also marked as the main point.
				for (DestinationOverLay overLay : dataList) {
					overLay.mapType = mapType;
					overLay.type = poiType.ordinal();
					if (isDetail) {
						overLay.isMainPoi = true;
					}
				}

			}

			// Skipped when no intent was delivered, which leaves the WebView unconfigured and
			// mapType to the fallback below.
			if (mapType != null) {
				// Chooses the tracking page code from category and mode; transport uses one code
				// in both modes, and hotel detail uses an empty code.
				switch (mapType) {
				case HOTEL:
					if (isDetail) {
						PageCode = "";
					} else {
						PageCode = "Hotel_recommend_list-map";
					}
					break;
				case RESTAURANT:
					if (isDetail) {
						PageCode = "restaurant_map";
					} else {
						PageCode = "restaurant_list_map";
					}
					break;
				case SIGHT:
					if (isDetail) {
						PageCode = "sort_map";
					} else {
						PageCode = "attraction_list_map";
					}
					break;
				case SHOPPING:
					if (isDetail) {
						PageCode = "shopping_map";
					} else {
						PageCode = "shopping_list_map";
					}
					break;
				case FUNNY:
					if (isDetail) {
						PageCode = "entertainment_map";
					} else {
						PageCode = "resort_list_map";
					}
					break;
				case TRANSPORT:
					PageCode = "traffic_map";
					break;
				}
				
				// Installed before the page loads; the listener reads and writes downX, downY,
				// moved and timer on this activity.
				mapWebView.setOnTouchListener(new PoiListOverseaMapActivity$1(this));
				
				// In list mode the map already shows its own category, so that button is hidden
				// and its flag preset true; in detail mode all buttons stay visible and start
				// unselected.
				if (! isDetail) {
					switch (mapType) {
					case HOTEL:
						hotelButton.setVisibility(View.GONE);
						hotelSelected = true;
						break;
					case RESTAURANT:
						restaurantButton.setVisibility(View.GONE);
						restaurantSelected = true;
						break;
					case SIGHT:
						sightButton.setVisibility(View.GONE);
						sightSelected = true;
						break;
					case SHOPPING:
						shoppingButton.setVisibility(View.GONE);
						shoppingSelected = true;
						break;
					case FUNNY:
						funnyButton.setVisibility(View.GONE);
						funnySelected = true;
						break;
					}
				}
				
				// The locate button shows only when both district ids are non-zero and equal.
				int local = CityModelHelper.getLocalDistrictId();
				if (local != 0 && districtId != 0 && local == districtId) {
					findViewById(R.id.mBtnLocation).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.mBtnLocation).setVisibility(View.GONE);
				}
				
				// Detail mode with at least one overlay sets up the bottom bar; searchCarsNearby
				// relies on this size check because it reads dataList.get(0).
				if (isDetail && dataList!= null && dataList.size() > 0) {
					CityModel loc = CityModelHelper.getCahcheLocationCity();
					// Routing is hidden when no location is cached or when the cached city is
					// domestic.
					if (loc == null || loc.countryEnum == CityModel.CountryEnum.Domestic)
						routeButton.setVisibility(View.GONE);
					if (StringUtil.emptyOrNull(traffic))
						trafficInfoButton.setVisibility(View.GONE);
					
					searchCarsNearby(findViewById(R.id.btn_map_taxi));
					((View)routeButton.getParent()).setVisibility(View.VISIBLE);
					// The whole bottom bar hides only when neither the route button nor the
					// traffic button remains visible.
					if (trafficInfoButton.getVisibility() == View.GONE && routeButton.getVisibility() == View.GONE) {
						bottomPluginLayout.setVisibility(View.GONE);
					}
				}

				// JavaScript is enabled and the gsMapNative bridge added before loadUrl, because a
				// bridge added later is only exposed to pages loaded after it.
				mapWebView.getSettings().setDefaultTextEncodingName("UTF-8");
				mapWebView.getSettings().setJavaScriptEnabled(true);
				mapWebView.addJavascriptInterface(new PoiListOverseaMapActivity$GSGoogleMapJsInterface(this), "gsMapNative");

				mapWebView.setWebChromeClient(new PoiListOverseaMapActivity$2(this));
				mapWebView.loadUrl("file:///android_asset/third_res_destination/GSGoogleMap.html");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Fallbacks for paths that skipped or aborted the try, since later touch and flag code
		// dereference mapType and dataList.
		if (mapType == null)
			mapType = GSMapType.SIGHT;
		if (dataList == null)
			dataList = new ArrayList<DestinationOverLay>();
	}
	
	/**
	 * Tells whether a category other than the map's own preset one is on. Detail mode counts all
	 * five, since none is preset there; types outside the five cases, such as TRANSPORT, fall to
	 * the default, which also counts all five.
	 */
	public boolean hasAnyMenuSelected() {
		if (isDetail) {
			return funnySelected || hotelSelected || restaurantSelected || shoppingSelected || sightSelected;
		}
		switch (mapType) {
		case HOTEL:
			return funnySelected || sightSelected || restaurantSelected || shoppingSelected;
		case RESTAURANT:
			return funnySelected || hotelSelected || shoppingSelected || sightSelected;
		case SIGHT:
			return funnySelected || hotelSelected || restaurantSelected || shoppingSelected;
		case SHOPPING:
			return funnySelected || hotelSelected || restaurantSelected || sightSelected;
		case FUNNY:
			return hotelSelected || sightSelected || restaurantSelected || shoppingSelected;
		default:
			return funnySelected || hotelSelected || restaurantSelected || shoppingSelected || sightSelected;
		}
	}

	/**
	 * Tells the page that a category changed by calling rightMenuClick with the type's ordinal and
	 * its new state; does nothing until the WebView and mapType exist.
	 */
	private void sendMenuClick(GSMapType type, boolean selected) {
		if (mapWebView != null && mapType != null) {
			mapWebView.loadUrl("javascript:rightMenuClick(" + type.ordinal() + ","
					+ selected + ")");
		}
	}

	/**
	 * Records the requested centre and zoom and shows a loading banner. If the network check
	 * passes, it starts a district POI search whose callback receives the same zoom and
	 * coordinates. With no network it hides the banner and shows a load-failed toast instead.
	 */
	public void loadPois(final int districtId, final double zoom, final double lat, final double lon) {
		zoomLevel = zoom;
		latitude = lat;
		longitude = lon;
		topTextView.setVisibility(View.VISIBLE);
		topTextView.setText("加载中...");
		if (!NetworkStateUtil.checkNetworkState()) {
			topTextView.setVisibility(View.GONE);
			Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// Coordinates and zoom go to the search as strings, so 35.5 is sent as "35.5".
		GSMapCommon.requestDistrictPoiSearch(districtId, String.valueOf(lat),
				String.valueOf(lon), String.valueOf(zoom), new PoiListOverseaMapActivity$3(this, zoom, lat, lon));
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped so a toggle is not flipped twice.
		if (CheckDoubleClick.isFastDoubleClick())
			return;
		int id = v.getId();
        // Each category button flips its flag and swaps its background between the default and
        // normal drawables. It logs a trace code only when turning on, then reports the new state
        // to the page.
        if (id == R.id.mBtnSight) {
            if (sightSelected) {
                sightSelected = false;
                sightButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_sight_default);
            } else {
                TraceUtil.logCode("map_around_attraction");
                sightSelected = true;
                sightButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_sight_normal);
            }
            sendMenuClick(GSMapType.SIGHT, sightSelected);
        } else if (id == R.id.mBtnRestaurant) {
            if (restaurantSelected) {
                restaurantSelected = false;
                restaurantButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_restaurant_default);
            } else {
                TraceUtil.logCode("map_around_restaurant");
                restaurantSelected = true;
                restaurantButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_restaurant_normal);
            }
            sendMenuClick(GSMapType.RESTAURANT, restaurantSelected);
        } else if (id == R.id.mBtnHotel) {
            if (hotelSelected) {
                hotelSelected = false;
                hotelButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_hotel_default);
            } else {
                TraceUtil.logCode("map_around_hotel");
                hotelSelected = true;
                hotelButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_hotel_normal);
            }
            sendMenuClick(GSMapType.HOTEL, hotelSelected);
        } else if (id == R.id.mBtnShopping) {
            if (shoppingSelected) {
                shoppingSelected = false;
                shoppingButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_shopping_default);
            } else {
                TraceUtil.logCode("map_around_shopping");
                shoppingSelected = true;
                shoppingButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_shopping_normal);
            }
            sendMenuClick(GSMapType.SHOPPING, shoppingSelected);
        } else if (id == R.id.mBtnFunny) {
            if (funnySelected) {
                funnySelected = false;
                funnyButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_funny_default);
            } else {
                TraceUtil.logCode("map_around_resort");
                funnySelected = true;
                funnyButton.setBackgroundResource(R.drawable.dest_gs_nmap_menu_funny_normal);
            }
            sendMenuClick(GSMapType.FUNNY, funnySelected);
        } else if (id == R.id.mBtnBack) {
            TraceUtil.logCode("map_back");
            // Back goes through onKeyDown with the back key, so it takes the same finish path as
            // the hardware key.
            onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_BACK));
        } else if (id == R.id.mBtnLocation) {
            if (isDetail) {
                TraceUtil.logCode("c_map_locate");
            } else {
                TraceUtil.logCode("map_locate");
            }
            // A cached fix moves the map at once; otherwise a fresh locate runs first.
            if (CityModelHelper.isLocationCacheAvailable()) {
                moveToMyLocation();
            } else {
                startLocating();
            }
        } else if (id == R.id.mBtnBootomPluginMapRoute) {
            TraceUtil.logCode("c_map_guide");
            // Route needs the current position, so it starts locating; what happens with the
            // result is left to the callback passed in startLocating.
            startLocating();
        } else if (id == R.id.mBtnBootomPluginTrafficInfo) {
            TraceUtil.logCode("c_map_access");
            DialogHelper.showTitleInfo(PoiListOverseaMapActivity.this, "交通信息",
                    traffic, null);
        }
	}
	
	// Bit mask of the selected menu categories passed to the map page.
	final int buildMenuFlags() {
		// Example: sight and restaurant on give 1 + 8 = 9. Hotel on adds 32 when the map itself is
		// a hotel map and 16 otherwise.
		int flags = 0;
		if (sightSelected) {
			flags += 1;
		}
		if (shoppingSelected) {
			flags += 2;
		}
		if (funnySelected) {
			flags += 4;
		}
		if (restaurantSelected) {
			flags += 8;
		}
		if (hotelSelected) {
			if (mapType.equals(GSMapType.HOTEL)) {
				flags += 32;
			} else {
				flags += 16;
			}
		}
		return flags;
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// Only the location-failure dialog's confirm button retries locating; other tags,
		// including the no-network dialog's, do nothing here.
		if ("location_fail_dialog".equals(tag)) {
		    startLocating();
		}
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
	}

	@Override
	public void onSingleBtnClick(String tag) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = true;
		// 4 is Android's back key code; it finishes the activity and reports the key as handled,
		// while other keys get the default handling.
		if (4 == keyCode) {
			finish();
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling the timer stops a pending post-drag reload from firing after the activity is
		// gone.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Sends the cached latitude and longitude to the page's setMyLocation.
	 */
	final void moveToMyLocation() {
		LatLng myLocation = new LatLng(CityModelHelper.getCachedLatitude(), CityModelHelper.getCachedLongitude());
		if (myLocation == null || mapWebView == null) {
			return;
		}
		mapWebView.loadUrl("javascript:setMyLocation(" + myLocation.latitude + "," + myLocation.longitude + ")");
	}

	/**
	 * With location enabled and the network up, shows a cancelable progress dialog tagged
	 * location_dialog and starts locating with a callback object. Without network it shows the
	 * no-network dialog instead. With location disabled it shows a single-button dialog with an
	 * empty tag.
	 */
	private void startLocating() {
		if (CityModelHelper.isGetLocationEnable()) {
			if (!NetworkStateUtil.checkNetworkState()) {
				showNoNetworkDialog();
				return;
			}

			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.PROGRESS, "location_dialog");
			builder.setBussinessCancleable(true).setSpaceable(false)
					.setBackable(true);
			builder.setDialogContext(getString(R.string.gs_locating));
			CtripDialogExchangeModel model = builder.creat();
			CtripDialogManager.showDialogFragment(
					getSupportFragmentManager(), model, null, this);
			CityModelHelper.startLocating(new PoiListOverseaMapActivity$4(this));
		} else {
			showSingleDialog("",
				getString(2131298620), getString(2131298621), getString(R.string.gs_data_error_open_and_relocate),
				true, true);
		}
	}

    /**
     * Two-button dialog tagged nonetwork, built with setBackable and setSpaceable set to false;
     * its button callbacks come back to this activity.
     */
    private void showNoNetworkDialog() {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE,"nonetwork");
        builder.setDialogTitle(getString(R.string.gs_nonetwork_tip));
        builder.setDialogContext(getString(R.string.gs_set_network));
        builder.setPostiveText(getString(R.string.gs_goto_set)).setNegativeText(getString(R.string.gs_cancel));
        builder.setBackable(false).setSpaceable(false);
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
    }

    /**
     * Builds a single-button dialog from the given texts and flags, with this activity as its
     * callback.
     */
    protected void showSingleDialog(String tag, String title, String context, String singleText, boolean spaceable, boolean backable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setDialogContext(context);
        builder.setTag(tag);
        builder.setDialogTitle(title);
        builder.setBackable(backable).setSpaceable(spaceable).setSingleText(singleText);
        CtripDialogExchangeModel dialogModel = builder.creat();
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), dialogModel, null, this);
    }

	/**
	 * Offers navigation from the cached position, labelled as the current location, to the first
	 * overlay. It passes that overlay's coordinates under both the plain and _google keys, plus
	 * the address. An empty list shows nothing.
	 */
	final void showNavigationDialog() {
		if (dataList != null && dataList.size() != 0) {
			DestinationOverLay destinationOverLay = dataList.get(0);
			Bundle sendInfoBundle = new Bundle();
			sendInfoBundle.putString("mGeoLatStr", destinationOverLay.latitude);
			sendInfoBundle.putString("mGeoLongStr",
					destinationOverLay.longitude);
			sendInfoBundle.putString("mGeoLatStr_google",
					destinationOverLay.latitude);
			sendInfoBundle.putString("mGeoLongStr_google",
					destinationOverLay.longitude);
			MapNavigationUtil.getInstance(this).popMapNavigationDialog(String.valueOf(CityModelHelper.getCachedLongitude()),
					String.valueOf(CityModelHelper.getCachedLatitude()), "当前位置", sendInfoBundle, address);
		}
	}

	/**
	 * Sends a car search request with the cached position, its formatted address, the first
	 * overlay's coordinates and the address, and hands the result to a callback holding the given
	 * view. The caller must ensure dataList is non-empty. The formatted address falls back to an
	 * empty string when no cached address or text exists.
	 */
	private void searchCarsNearby(View view) {
		String formattedAddress = "";
		if (CityModelHelper.getCacheAddress() != null) {
			formattedAddress = CityModelHelper.getCacheAddress().formattedAddress;
			if (formattedAddress == null)
				formattedAddress = "";
		}
		DestinationSender.getTtdSender().sendDDistrictHasCarSearcht(
				new PoiListOverseaMapActivity$5(this, view),
				String.valueOf(CityModelHelper.getCachedLatitude()),
				String.valueOf(CityModelHelper.getCachedLongitude()),
				formattedAddress,
				dataList.get(0).latitude,
				dataList.get(0).longitude, address);
	}
}
