/*
 * Lets the user pick a point on an embedded web map and submit it as a new POI, using a name and
 * type passed in by the intent. initView loads a local HTML map into a WebView and exposes
 * MapDataDAO to its script. When the page reports it has loaded, the activity registers a
 * center-change listener and moves the map to a starting position. The script then keeps
 * centerLatitude and centerLongitude current. The title button checks those values and either
 * submits them or asks for login first, and onActivityResult resubmits after login. A successful
 * submission hands the created POI back to the caller and closes the activity.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.amap.api.maps2d.model.LatLng;

import ctrip.business.login.CtripLoginManager;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalPoiAddResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.DistanceHelper;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.destination.view.travels.cenum.TravelsPoiType;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.location.CTGeoAddress;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class PoiCreateMapActivity extends GSBaseActivity {

	/**
	 * Hosts the map page and receives the javascript: calls that move the map and register the
	 * center listener.
	 */
	private CtripWebView mapWebView;

	EditText poiNameEdit;

	ImageView poiTypeIcon;

	/**
	 * Last map center reported by the page through MapDataDAO.onMapCenterChanged; both fields stay
	 * 0 until the first report.
	 */
	double centerLatitude;

	double centerLongitude;
	@Override
	public void initView() {
		setContentView(R.layout.dest_gs_itinerary_create_spot);

		poiNameEdit = (EditText) findViewById(R.id.ite_poi_name);
		// The name field is read-only, so the name can only come from the "name" extra; without
		// that extra the empty-name check rejects every submit.
		poiNameEdit.setFocusable(false);
		poiNameEdit.setEnabled(false);
		poiTypeIcon = (ImageView) findViewById(R.id.ite_poi_type_tv);

		Intent intent = getIntent();
		// Without a "type" extra the icon never gets a tag, and the submit button refuses with the
		// empty-type message.
		if (intent != null && intent.hasExtra("type")) {
			int type = intent.getIntExtra("type", SpotTypeEnum.SIGHT.type);
			SpotTypeEnum spotTypeEnum = SpotTypeEnum.getSpotEnumByType(type);
			applySpotType(SpotTypeEnum.getSpotEnumByType(type));

			String name = intent.getStringExtra("name");
			if (!StringUtil.emptyOrNull(name)) {
				poiNameEdit.setText(name);
				poiNameEdit.setSelection(name.length());
			}
		}

		mapWebView = (CtripWebView) findViewById(R.id.ite_poi_map);
		// The page reaches MapDataDAO under the name mapDAO; it is added before loadUrl so that
		// the page load already sees it.
		mapWebView.addJavascriptInterface(new MapDataDAO(), "mapDAO");
		mapWebView.loadUrl("file:///android_asset/DestGoogleMap.html");

		final CtripTitleView CtripTitleView = (CtripTitleView) findViewById(R.id.ite_spot_title);
		CtripTitleView.setOnTitleClickListener(new ctrip.base.logical.component.widget.CtripTitleView.OnTitleClickListener() {

			public void onTitleClick(View view) {
			}

			public void onButtonClick(View view) {
				if (!NetworkStateUtil.checkNetworkState()) {
					DialogHelper.showNoNetwork(PoiCreateMapActivity.this);
					return;
				}

				String name = poiNameEdit.getText().toString();

				if (StringUtil.emptyOrNull(name)) {
					Toast.makeText(PoiCreateMapActivity.this, "新创建的poi名称不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				// The tag holds the SpotTypeEnum set by applySpotType, and its type value is what
				// gets submitted.
				if(poiTypeIcon.getTag() == null) {
					Toast.makeText(PoiCreateMapActivity.this, "新创建的poi类型为空", Toast.LENGTH_SHORT).show();
					return;
				}

				// 将经度归一化到 [-180, 180]
			    if(centerLongitude > 180) {
				    // Wraps by whole turns of 360, so 370 becomes 10 and -200 becomes 160; the
				    // field itself is changed, so a resubmission after login uses the wrapped
				    // value.
				    while(centerLongitude > 180) {
				        centerLongitude -= 360;
				    }
				} else if(centerLongitude < -180) {
                    while(centerLongitude < -180) {
                        centerLongitude += 360;
                    }
				}
				if(!CityModelHelper.isAvailableCoordinate(centerLatitude, centerLongitude)) {
					Toast.makeText(PoiCreateMapActivity.this, "无效的地点，请拖拽到地图有效的区域", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// 提交poi必须要求登录
				if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
					
					// Only a member login submits at once; any other status goes through
					// requestLogin, and the submission resumes in onActivityResult.
					submitPoi(centerLatitude, centerLongitude, name, ((SpotTypeEnum) poiTypeIcon.getTag()).type);
				} else {
					requestLogin();
				}

			}

			public void onLogoClick(View view) {

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			// requestLogin builds its model with 1 and this class's name; only a result carrying
			// this class's name and a tag of 1, 2 or 3 triggers a submit, using the current name,
			// type tag and map center.
			int resultTag = bundle.getInt("login callback tag", -1);
			String resultFragmentTag = bundle.getString("login fragment tag");
			if (this.getClass().getName().equals(resultFragmentTag)) {
				// 登录成功的回调标记
				switch (resultTag) {
				case 1:
				case 2:
				case 3:
					submitPoi(centerLatitude, centerLongitude, poiNameEdit.getText().toString(), ((SpotTypeEnum) poiTypeIcon.getTag()).type);
					break;
				default:
					break;
				}
			}
		}
	}

	private void moveMapCenter(double latitude, double longitude, int zoom) {
		
		if (mapWebView != null) {
            LatLng latLng = new LatLng(latitude, longitude);
			// Calls a script function of the loaded page with the numbers in Java's double text
			// form; 31.2, 121.5 and zoom 13 give setMapCenterAndZoom(31.2,121.5,13).
			mapWebView.loadUrl("javascript:setMapCenterAndZoom(" + latLng.latitude + "," + latLng.longitude + "," + zoom + ")");
		}
	}

	final void registerMapCenterListener() {
		if (mapWebView != null) {
			// After this call the page reports center moves back through
			// MapDataDAO.onMapCenterChanged.
			mapWebView.loadUrl("javascript:setMapCenterChangedListener()");
		}
	}
	
	/**
	 * 定位到合理的位置
	 */
	final void locateInitialPosition() {
		// Tries the sources in order and stops at the first pair CityModelHelper accepts: the
		// latitude and longitude string extras, then the last usable POI of the current note, then
		// the cached located address, each at zoom 13. If none passes, it uses a fixed default
		// center at zoom 2. Missing or empty extras leave 0,0, which goes through the same check.
		try {
			double latitude = 0;
			double longitude = 0;
			int zoom = -1;

			Intent intent = getIntent();
			if (intent != null && intent.hasExtra("latitude") && intent.hasExtra("longitude")) {
				String latitudeStr = intent.getStringExtra("latitude");
				String longitudeStr = intent.getStringExtra("longitude");
				
				if (!StringUtil.emptyOrNull(latitudeStr) && !StringUtil.emptyOrNull(longitudeStr)) {
					latitude = Double.parseDouble(latitudeStr);
					longitude = Double.parseDouble(longitudeStr);
					
				}
			}
			
			// 如果指定了有效的经纬度，则直接返回
			if (CityModelHelper.isAvailableCoordinate(latitude, longitude)) {
				moveMapCenter(latitude, longitude, 13);
				return;
			}
			
			// 找前一个景点位置
			ItineraryLocationViewModel lastPoi  = findValidPoiNode();
			if(lastPoi != null) {
				latitude = Double.parseDouble(lastPoi.latitude);
				longitude = Double.parseDouble(lastPoi.longitude);
				
				if (CityModelHelper.isAvailableCoordinate(latitude, longitude)) {
					moveMapCenter(latitude, longitude, 13);
					return;
				}
			}
			
			// 使用缓存的定位地址
			CTGeoAddress cacheCTGeoAddress = CityModelHelper.getCacheAddress();
			if (cacheCTGeoAddress != null) {
				latitude = cacheCTGeoAddress.getLatitude();
				longitude = cacheCTGeoAddress.getLongitude();
				if (CityModelHelper.isAvailableCoordinate(latitude, longitude)) {
					moveMapCenter(latitude, longitude, 13);
					return;
				}
			}

			// 都无效时使用默认中心点和缩放级别
			latitude = 21.9;
			longitude = 110.100;
			zoom = 2;
			
			moveMapCenter(latitude, longitude, zoom);
		} catch (NumberFormatException e) {
			// A malformed number in the extras or in a note node ends positioning here, and the
			// map is not moved.
			e.printStackTrace();
		}
	}

	protected void requestLogin() {
		CtripLoginModel model = (new CtripLoginModel.LoginModelBuilder(1, this.getClass().getName())).creat();
		CtripLoginManager.goLogin(model, this);
	}

	private void applySpotType(SpotTypeEnum spotType) {
		poiTypeIcon.setImageResource(spotType.res);
		// The whole enum is stored so that both submit paths can read its type back.
		poiTypeIcon.setTag(spotType);
	}

	private void submitPoi(final double latitude, final double longitude, String name, int type) {
		// The loading dialog is dismissed in both callback paths, and the coordinates are sent in
		// their default string form, so 31.2 is sent as "31.2".
		showLoadingDialog(false, "", false, false, "提交中", null);
		DestinationSender.getDistrictAction().addDistrictJournalPoi(new ResponseCallback() {

			@Override
			public void onSuccess(Object response) {
				handleAddResponse((DistrictJournalPoiAddResponse) response);
			}

			public void handleAddResponse(DistrictJournalPoiAddResponse response) {
				dismissLoadingDialog();
				// Success needs both the result flag and a created item; the item goes back to the
				// caller under the "poi" extra.
				if (response.result && response.poiItemModel != null) {
					Intent intent = new Intent();
					intent.putExtra("poi", response.poiItemModel);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					Toast.makeText(PoiCreateMapActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFail(int errCode, ResponseModel extra) {
				dismissLoadingDialog();
				Toast.makeText(PoiCreateMapActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
			}
		}, type, name, "" + latitude, "" + longitude);

	}
	
	private ItineraryLocationViewModel findValidPoiNode() {
		// Reads the node list of the note currently being edited, held by TrNoteEditFragment.
		ArrayList<ItineraryBaseNodeViewModel> itineraryNodes = TrNoteEditFragment.getCurrentNote().nodeList;
		if(itineraryNodes == null || itineraryNodes.isEmpty()) {
			return null;
		}
		
		// Scans from the end, so the latest POI wins; nodes of other kinds, POIs of empty or
		// unknown type and POIs whose coordinates DistanceHelper rejects are skipped, and null
		// means none qualified.
		for (int i = itineraryNodes.size() - 1; i >= 0; i--) {
			ItineraryBaseNodeViewModel barCell = itineraryNodes.get(i);
			if (barCell.eNodeType != DestIteNodeEnum.POI) {
				continue;
			}
			
			ItineraryLocationViewModel node = (ItineraryLocationViewModel) barCell;
			if (node.poiType == TravelsPoiType.EMPTY.type || node.poiType == TravelsPoiType.UNKNOWN.type || !DistanceHelper.isValidLocation(Double.valueOf(node.latitude), Double.valueOf(node.longitude))) {
				continue;
			}

			return node;
		}
		return null;
	}

	/**
	 * Bridge called by the map page's script. The list methods report zero items, so the page gets
	 * no markers from here, and the click and zoom callbacks do nothing.
	 */
	public final class MapDataDAO {

		@JavascriptInterface
		public boolean isOpenZoomControl() {
			// The page is asked to show its own zoom control only on API levels below Honeycomb.
			return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
		}

		@JavascriptInterface
		public int getDataSize() {
			return 0;
		}

		@JavascriptInterface
		public String getItemName(int index) {
			return "";
		}

		@JavascriptInterface
		public double getItemLat(int index) {
			return 0;
		}

		@JavascriptInterface
		public double getItemLon(int index) {
			return 0;
		}

		@JavascriptInterface
		public String getMarkerIcon(int index) {
			return "";
		}

		@JavascriptInterface
		public void onMapLoaded() {
			// Bridge calls arrive on a WebView thread rather than the UI thread, so the follow-up
			// loadUrl calls are posted to the main looper; the listener is registered before the
			// first recentering.
			Handler mainHandler = new Handler(getMainLooper());

			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					registerMapCenterListener();
					locateInitialPosition();
				}
			});
		}

		@JavascriptInterface
		public void onMapLoadFailed() {
			Handler mainHandler = new Handler(getMainLooper());

			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(PoiCreateMapActivity.this, "网络故障，地图加载失败！", Toast.LENGTH_LONG).show();
				}
			});
		}
		
		@JavascriptInterface
		public void onMarkerClicked(int index) {

		}

		@JavascriptInterface
		public void onInfoWindowClicked(int index) {

		}

		@JavascriptInterface
		public void onStarMarkerClicked() {

		}

		@JavascriptInterface
		public void onMapCenterChanged(double latitude, double longitude) {
			// Runs on the bridge thread; the button handler on the UI thread reads these fields
			// later.
			centerLatitude = latitude;
			centerLongitude = longitude;
		}

		@JavascriptInterface
		public void onMapZoomChanged(int zoomLevel) {

		}
	}
}
