/*
 * Drives a 2D AMap map inside PoiListGaodeMapActivity. The constructor installs the map listeners.
 * Once the map loads, fitCamera frames and draws the activity's own overlays. Each finished camera
 * move starts a 600 ms timer that calls requestSelectedTypes, which folds the selected categories
 * into a bit mask for requestPois. Results are merged into one overlay list per category by
 * mergeOverLays and drawn by showMarkers. ignoreCameraCount lets the code skip camera callbacks
 * caused by its own moveCamera calls; selectedOverLay and detailOverLay track which info window is
 * open.
 */
package ctrip.android.destination.view.poi.list.map.helper;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictPoiSearchForMapResultModel;
import ctrip.android.destination.view.external.HotelDetailJumper;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.poi.list.map.PoiListGaodeMapActivity;
import ctrip.android.destination.view.poi.list.service.inter.IRequestCallback;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("InflateParams")

/*
 * 高德地图服务提供类
 */
public class GSAMapHelper {
	/*
	 * 关联的activity
	 */
	PoiListGaodeMapActivity activity;
	/**
	 * Created once from the activity and passed to GSAMapMarkerFactory for every marker and
	 * info-window view built here.
	 */
	LayoutInflater inflater;
	/*
	 * 高德地图实例
	 */
	private AMap aMap;
	/**
	 * Holds the single pending debounce task; it is replaced on each counted camera stop and
	 * dropped by cancelTimer.
	 */
	Timer timer;
	/*
	 * 当前选中（点击）的地图点位
	 */
	DestinationOverLay selectedOverLay;
	/*
	 * 需要忽略的地图变化次数：
	 * 添加标注并移动相机时、移动相机以显示点位时设置
	 */
	int ignoreCameraCount = 0;
	/**
	 * Plain markers added through addMarker, kept apart from the overlay markers. addMarker
	 * destroys an earlier entry whose non-null title equals the new marker's title before adding
	 * the new one.
	 */
	private ArrayList<Marker> markers = new ArrayList<Marker>();
	/*
	 * 保存交通信息
	 */
	ArrayList<DestinationOverLay> transportOverLays=new ArrayList<DestinationOverLay>();
	/*
	 * 保存景点
	 */
	ArrayList<DestinationOverLay> sightOverLays=new ArrayList<DestinationOverLay>();
	/*
	 * 保存美食
	 */
	ArrayList<DestinationOverLay> restaurantOverLays=new ArrayList<DestinationOverLay>();
	/*
	 * 保存购物
	 */
	ArrayList<DestinationOverLay> shoppingOverLays=new ArrayList<DestinationOverLay>();
	/*
	 * 保存酒店信息
	 */
	ArrayList<DestinationOverLay> hotelOverLays=new ArrayList<DestinationOverLay>();
	/*
	 * 保存娱乐
	 */
	ArrayList<DestinationOverLay> funnyOverLays=new ArrayList<DestinationOverLay>();
	
	/*
	 * 详情页的点位
	 */
	private DestinationOverLay detailOverLay = null;
	/*
	 * 上次是否有选中类别
	 */
	private boolean lastHasSelectedType=false;

	 
	/**
	 * Needs a SupportMapFragment with id mapFragment in the activity layout. When getMap returns
	 * null, no listener is installed and the map stays inert.
	 */
	public GSAMapHelper(final PoiListGaodeMapActivity activity) {
		super();
		this.activity=activity;
		inflater=LayoutInflater.from(activity);
		/*
		 * 初始化地图
		 */
		aMap=((SupportMapFragment)activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment)).getMap();
		if (aMap != null) {
			/*
			 * 初始化
			 */
			aMap.getUiSettings().setZoomControlsEnabled(false);
			/*
			 * Map加载完成
			 */
			aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
				public void onMapLoaded() {
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// fitCamera ends with aMap.clear(), so the location marker has to be
							// added after it or it would be wiped. fitCamera also removes overlays
							// with invalid coordinates from activity.destinationOverLays.
							fitCamera(activity.destinationOverLays);
							/*
							 * 如果有定位，添加定位标注
							 */
							if(CityModelHelper.isLocationCacheAvailable()){
								// The cached coordinates are turned into strings because addMarker
								// parses strings. isMove is false, so the camera stays put and
								// ignoreCameraCount is not touched.
								addMarker(new String[]{String.valueOf(CityModelHelper.getCachedLatitude()), String.valueOf(CityModelHelper.getCachedLongitude())}, R.drawable.destination_gsmap_current, "", false);
							}
						}
					});
				}
			});
			/*
			 * 地图变化
			 */
			aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

				@Override
				public void onCameraChangeFinish(CameraPosition position) {
					// On the list page every camera stop is handled; on the detail page one is
					// handled only while some category is selected.
					if (!activity.isDetail||activity.hasSelectedType()) {
						// Each pending ignore absorbs one callback. For example, after fitCamera
						// moves to bounds it sets 3, so the next three stops trigger no request.
						// The detail page never consults the count.
						if(!activity.isDetail&&ignoreCameraCount>0){
							ignoreCameraCount--;
						}
						else{
							// Cancelling the earlier timer means only the last stop within 600 ms
							// leads to a request.
							if(timer!=null){
								timer.cancel();
								timer=null;
							}
							timer=new Timer();
							timer.schedule(new TimerTask() {
								
								@Override
								public void run() {
									// TimerTask runs on a timer thread, so the request is posted
									// to the UI thread because it touches views and the map.
									if(!activity.isFinishing()){
										activity.runOnUiThread(new Runnable() {
											
											@Override
											public void run() {
												requestSelectedTypes();
												
											}
										});}
								}
							}, 600);
						}
					}
				}
				
				@Override
				public void onCameraChange(CameraPosition arg0) {
					// The title is hidden while the map moves; requestPois shows it again when a
					// request starts.
					activity.titleView.setVisibility(View.GONE);
				}
			});
			//点击地图
			aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
				
				@Override
				public void onMapClick(LatLng arg0) {
				}
			});
			//点击标注
			aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
				
				@Override
				public boolean onMarkerClick(Marker marker) {
					// Closes the previously selected marker's window when a different marker is
					// clicked.
					if(selectedOverLay!=null&&selectedOverLay.marker!=null&&!selectedOverLay.marker.equals(marker)){
						selectedOverLay.marker.hideInfoWindow();
					}
					// The object is the overlay attached by showMarkers through setObject.
					// addMarker sets no object on its markers.
					final DestinationOverLay overLay=(DestinationOverLay) marker.getObject();
					// In detail or selected-category mode a click toggles the info window;
					// otherwise it opens the overlay's page at once. Returning true marks the
					// click as handled.
					if(activity.isDetail||activity.hasSelectedType()){
						
						selectedOverLay=overLay;
						if(marker.isInfoWindowShown()){
							marker.hideInfoWindow();
						}else{
							marker.showInfoWindow();
						}
					}else{
						if(overLay!=null){
							TraceUtil.logCode("c_map_around_point");
							openOverLay(overLay);
						}
					}
					return true;
				}
			});
			//自定义信息窗口
			aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
				
				@Override
				public View getInfoWindow(Marker arg0) {
					// Returning null here makes the map use its default window frame around the
					// view from getInfoContents.
					return null;
				}
				
				@Override
				public View getInfoContents(Marker marker) {
					final DestinationOverLay overLay=(DestinationOverLay) marker.getObject();
					View view = null;
					if (overLay!=null) {
						// The card opens the overlay's page when clicked, unless the overlay is
						// the main POI.
						GSAMapMarkerFactory.MakerDetailItem model=GSAMapMarkerFactory.createDetailItem(inflater, overLay, true);
						view=model.rootView;
						view.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View view) {
								if(!overLay.isMainPoi){
									TraceUtil.logCode("c_map_around_card");
									openOverLay(overLay);
								}
							}
						});
						// Records the overlay whose window is being drawn, so the marker click
						// handler can hide it later.
						selectedOverLay=overLay;
					}
					return view;
				}
			});
			
		}
	}
	/*
	 * 添加标注
	 * 1 经纬度
	 * 2 资源
	 * 3 是否居中
	 */
	public void addMarker(String[] location, int resId, String text, boolean isMove){
		// location is {latitude, longitude} as strings; a null map or an array shorter than two is
		// ignored.
		if(aMap!=null&&location!=null&&location.length>=2){
			double latitude=StringUtil.toDouble(location[0]);
			double longitude=StringUtil.toDouble(location[1]);
			// Coordinates rejected by isAvailableCoordinate are dropped without adding a marker.
			if(CityModelHelper.isAvailableCoordinate(latitude , longitude)){
				LatLng latLng = new LatLng(latitude, longitude);
				BitmapDescriptor iconDescriptor=BitmapDescriptorFactory.fromResource(resId);
				MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(iconDescriptor);
				Marker marker = aMap.addMarker(markerOptions);
				// Removes at most one earlier marker with a matching title. The break stops the
				// loop right after remove, so the shifted indices are never read.
				for (int i = 0; i < markers.size(); i++) {
					Marker mk = markers.get(i);
					if(mk.getTitle()!=null&&marker.getTitle()!=null&&mk.getTitle().equals(marker.getTitle())){
						mk.hideInfoWindow();
						mk.setVisible(false);
						mk.destroy();
						markers.remove(i);
						break;
					}
				}
				markers.add(marker);
				/*
				 * 是否移动到定位点
				 */
				if(isMove){
					// Keeps the current zoom. The count is set to 1, not increased, so it absorbs
					// exactly the next camera stop.
					aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, aMap.getCameraPosition().zoom));
					ignoreCameraCount=1;
				}
			}
		}
	}
	/*
	 * 打开点位
	 */
	private void openOverLay(final DestinationOverLay overLay){
		TraceUtil.logCode("");
		// For hotels in the user's local district, check-in is today and check-out is tomorrow;
		// otherwise it is 14 to 15 days ahead. The day offsets are int products: 15*24*60*60*1000
		// = 1,296,000,000 fits in an int before being added to the long curTime.
		long curTime = System.currentTimeMillis();
		if(GSMapType.HOTEL.equals(overLay.mapType)){
			boolean isLocalCity=CityModelHelper.getLocalDistrictId()==activity.districtId;
			if(isLocalCity){
				String startDate = HotelDetailJumper.formatT.format(new Date(curTime));
				String endDate = HotelDetailJumper.formatT.format(new Date(
						curTime + 1 * 24 * 60 * 60 * 1000));
				HotelDetailJumper.goToHotel(
						activity,
						overLay.itemID,
						startDate,
						endDate,
						overLay.isInChina?1:2);

			}else{
				String startDate = HotelDetailJumper.formatT.format(new Date(curTime
						+ 14 * 1 * 24 * 60 * 60 * 1000));
				String endDate = HotelDetailJumper.formatT.format(new Date(curTime
						+ 15 * 1 * 24 * 60 * 60 * 1000));
				HotelDetailJumper.goToHotel(
						activity,
						overLay.itemID,
						startDate,
						endDate,
						overLay.isInChina?1:2);
			}
		}else{
			// Every non-hotel overlay opens the POI detail page with its id, name and type.
			PoiDetailActivity.openPoiDetail(activity, overLay.itemID,
					overLay.itemName, overLay.getPoiType());
		}
	}
	/*
	 * 当前地图的中心点
	 */
	final String[] getCameraCenter(){
		// The center is returned as strings. requestPois later compares these strings exactly to
		// tell whether the camera moved while a request was pending.
		CameraPosition cameraPosition = aMap.getCameraPosition();
		LatLng target = cameraPosition.target;
		String[] center={String.valueOf(target.latitude),String.valueOf(target.longitude)};
		return center;
	}
	/*
	 * 中心点到地图顶部距离
	 */
	final float getCenterDistance(){
		// Distance in metres from the map center to the point at the top middle of the screen
		// width, used as the search radius. It stays 0 when the map is absent or the projection
		// call throws.
		float cameraTop = 0;
		if(aMap!=null){
			CameraPosition cameraPosition = aMap.getCameraPosition();
			LatLng target = cameraPosition.target;
			DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			int CameraWidth = dm.widthPixels;
			try{
				cameraTop = AMapUtils.calculateLineDistance(
						target,
						aMap.getProjection().fromScreenLocation(
								new Point(CameraWidth / 2, 0)));
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return cameraTop;
	}
	/*
	 * 取消定时器
	 */
	public void cancelTimer(){
		// Stops a pending debounce so no request fires after this call.
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
	}
	/*
	 * 刷新选中类别对应的图钉
	 */
	public void refreshType(GSMapType type,boolean isSelected) {
		// Deselecting destroys that category's markers and swaps in a new empty list.
		if (!isSelected) {
			/*
			 * 删除数据
			 */
			switch (type) {
			case SIGHT:
				clearMarkers(sightOverLays);
				sightOverLays.clear();
				sightOverLays=null;
				sightOverLays=new ArrayList<DestinationOverLay>();
				break;
			case RESTAURANT:
				clearMarkers(restaurantOverLays);
				restaurantOverLays.clear();
				restaurantOverLays=null;
				restaurantOverLays=new ArrayList<DestinationOverLay>();
				break;
			case HOTEL:
				clearMarkers(hotelOverLays);
				hotelOverLays.clear();
				hotelOverLays=null;
				hotelOverLays=new ArrayList<DestinationOverLay>();
				break;
			case SHOPPING:
				clearMarkers(shoppingOverLays);
				shoppingOverLays.clear();
				shoppingOverLays=null;
				shoppingOverLays=new ArrayList<DestinationOverLay>();
				break;
			case FUNNY:
				clearMarkers(funnyOverLays);
				funnyOverLays.clear();
				funnyOverLays=null;
				funnyOverLays=new ArrayList<DestinationOverLay>();
				break;
			default:
				break;
			}

		} else {
			// Selecting requests only that category's bit, using the same values as
			// requestSelectedTypes.
			switch (type) {
			case SIGHT:
				requestPois(1);
				break;
			case RESTAURANT:
				requestPois(8);
				break;
			case HOTEL:
				if(activity.mapType.equals(GSMapType.HOTEL)){
					requestPois(32);
				}else{
					requestPois(16);
				}
				break;
			case SHOPPING:
				requestPois(2);
				break;
			case FUNNY:
				requestPois(4);
				break;
			default:
				break;
			}
			/*
			 * 关闭已经打开的详情
			 */
			if(detailOverLay!=null&&detailOverLay.marker!=null){
				detailOverLay.marker.hideInfoWindow();
			}
		}
		/*
		 * 重置地图点位属性
		 */
		ArrayList<DestinationOverLay> overLays =currentTypeList();
		if(!activity.isDetail){
			if(lastHasSelectedType!=activity.hasSelectedType()){
				clearMarkers(overLays);
				showMarkers(overLays);
				lastHasSelectedType=activity.hasSelectedType();
			}
		}
		aMap.invalidate();
	}
	/*
	 * 根据当前选中的类别请求
	 */
	final void requestSelectedTypes(){
		// Bit values: sight 1, shopping 2, funny 4, restaurant 8, hotel 16, or 32 on a hotel-type
		// map. For example, sight plus restaurant gives 9.
		int poiType =0;
		if(activity.sightSelected){
			poiType+=1;
		}
		if(activity.shoppingSelected){
			poiType+=2;
		}
		if(activity.funnySelected){
			poiType+=4;
		}
		if(activity.restaurantSelected){
			poiType+=8;
		}
		if(activity.hotelSelected){
			if(activity.mapType.equals(GSMapType.HOTEL)){
				poiType+=32;
			}else{
				poiType+=16;
			}
		}
		// When no category is selected the mask is 0 and no request is sent.
		if(poiType!=0){
			requestPois(poiType);
		}
	}
	/*
	 * 请求数据，type为各类别位标志的组合
	 */
	private void requestPois(int type){
		// The visible title acts as a loading indicator until a result or failure hides it.
		activity.titleView.setVisibility(View.VISIBLE);
		activity.titleView.setText("");
		/*
		 * 检测网络状态
		 */
		if(!NetworkStateUtil.checkNetworkState()){
			activity.titleView.setVisibility(View.GONE);
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();;
			return;
			
		}
		/*
		 * 保存相机坐标
		 */
		final String[] ss=getCameraCenter();
		if(ss==null){
			activity.titleView.setVisibility(View.GONE);
			return;
		}
		/*
		 * 保存地图的中心点距离顶部的距离
		 */
		final float centerDistance=getCenterDistance();
		// The radius is sent in kilometres; for example, 2500 m becomes "2.5".
		GSMapCommon.requestDistrictPoiSearch(type,ss[0],ss[1],String.valueOf(centerDistance/1000.0), new IRequestCallback<List<DistrictPoiSearchForMapResultModel>>() {

			@Override
			public void onSuccess(List<DistrictPoiSearchForMapResultModel> model,
					int code) {
				// Results are ignored when Checker.needBreak(activity) is true.
				if(!Checker.needBreak(activity)){
					activity.titleView.setVisibility(View.GONE);
					/*
					 * 如果当前相机位置不是刚才请求的坐标
					 * 则不刷新
					 */
					String[] ss1 = getCameraCenter();
					// The result is dropped when the center strings or the radius differ from
					// those at request time; the newer camera position has its own request.
					if (ss1==null||getCenterDistance()!=centerDistance || !ss[0].equals(ss1[0])||!ss[1].equals(ss1[1])) {
						return;
					}
					// Response poiType codes differ from the request bits: 0 sight, 1 shopping, 2
					// funny, 3 restaurant, 4 to 7 transport, 8 and 9 hotel; any other code is
					// ignored.
					if (model!=null&&model.size()!=0) {
						ArrayList<DestinationOverLay> transports=new ArrayList<DestinationOverLay>();
						ArrayList<DestinationOverLay> sights=new ArrayList<DestinationOverLay>();
						ArrayList<DestinationOverLay> restaurants=new ArrayList<DestinationOverLay>();
						ArrayList<DestinationOverLay> shoppings=new ArrayList<DestinationOverLay>();
						ArrayList<DestinationOverLay> hotels=new ArrayList<DestinationOverLay>();
						ArrayList<DestinationOverLay> funnys=new ArrayList<DestinationOverLay>();
						for (DistrictPoiSearchForMapResultModel districtPoiSearchResultModel : model) {
							switch (districtPoiSearchResultModel.poiType) {
							case 0:
								/*
								 * 景点
								 */
								sights.addAll(GSMapCommon.toOverLays(districtPoiSearchResultModel.itemList, GSMapType.SIGHT));
								
								break;
							case 1:
								/*
								 * 购物
								 */
								shoppings.addAll(GSMapCommon.toOverLays(districtPoiSearchResultModel.itemList, GSMapType.SHOPPING));
								
								break;
							case 2:
								/*
								 * 娱乐
								 */
								funnys.addAll(GSMapCommon.toOverLays(districtPoiSearchResultModel.itemList, GSMapType.FUNNY));
								
								break;
							case 3:
								/*
								 * 美食
								 */
								restaurants.addAll(GSMapCommon.toOverLays(districtPoiSearchResultModel.itemList, GSMapType.RESTAURANT));
								
								break;
							case 4:
							case 5:
							case 6:
							case 7:
								/*
								 * 交通 机场火车站 汽车站 在地市列表里面是定成4，5，6，7的
								 */
								transports.addAll(GSMapCommon.toOverLays(districtPoiSearchResultModel.itemList, GSMapType.TRANSPORT));
								
								break;
							case 8:
							case 9:
								/*
								 * 酒店
								 */
								hotels.addAll(GSMapCommon.toOverLays(districtPoiSearchResultModel.itemList, GSMapType.HOTEL));
								
								break;
							default:
								break;
							}
						}
						/*
						 * 合并到已有的点集合，移除不在当前区域的旧点
						 */
						mergeOverLays(transportOverLays, transports);
						if(activity.sightSelected){
							mergeOverLays(sightOverLays, sights);
						}
						if(activity.restaurantSelected){
							mergeOverLays(restaurantOverLays, restaurants);
						}
						if(activity.hotelSelected){
							mergeOverLays(hotelOverLays, hotels);
						}
						if(activity.shoppingSelected){
							mergeOverLays(shoppingOverLays, shoppings);
						}
						if(activity.funnySelected){
							mergeOverLays(funnyOverLays, funnys);
						}
					}else{
						
						Toast.makeText(activity, "当前范围内没有结果", Toast.LENGTH_SHORT).show();
					}
				}
			}
			@Override
			public void onNoNetwork() {
			}
			@Override
			public void onFail(ResponseModel e) {
				if(!Checker.needBreak(activity)){
					activity.titleView.setVisibility(View.GONE);
					/*
					 * 如果当前相机位置不是刚才请求的坐标
					 * 则不刷新
					 */
					String[] ss1 = getCameraCenter();
					// Failure uses the same staleness check, so a toast appears only for the
					// current camera position.
					if (ss1==null||getCenterDistance()!=centerDistance || !ss[0].equals(ss1[0])||!ss[1].equals(ss1[1])) {
						return;
					}
					Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();;
				}
			
			}
		});
	}
	/*
	 * 合并
	 */
	private void mergeOverLays(ArrayList<DestinationOverLay> oldList,ArrayList<DestinationOverLay> newList){
		/*
		 * 回收不在当前区域中的点
		 */
		LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion()
				.latLngBounds;
		// Drops old overlays that have no position or lie outside the visible region, except the
		// main POI, and destroys their markers. i-- revisits the index that remove shifted.
		if (latLngBounds != null) {
			for (int i = 0; i < oldList.size(); i++) {
				DestinationOverLay overLay = oldList.get(i);
				LatLng latLng = overLay.getLatLng();
				if ((latLng == null || !latLngBounds.contains(latLng))&& !overLay.isMainPoi) {
					if (overLay.marker != null) {
						overLay.marker.setVisible(false);
						overLay.marker.destroy();
						overLay.marker=null;
					}
					oldList.remove(i);
					i--;
				}
			}
		}
		
		if(newList!=null){
			for (DestinationOverLay overLay : newList) {
				/*
				 * 如果不在点集合中，添加到集合里面
				 */
				if(!oldList.contains(overLay)){
					/*
					 * 详情页状态下，当前详情点不加入集合
					 */
					if(!(activity.isDetail&&activity.mapType.equals(overLay.mapType)&&detailOverLay!=null&&detailOverLay.equals(overLay))){
						oldList.add(overLay);
					}
				}
			}
		}
		/*
		 * 添加图钉
		 */
		showMarkers(oldList);
	}
	/*
	 * 移动相机以显示所有点位
	 */
	private void fitCamera(ArrayList<DestinationOverLay> overlays){
		// -1 marks that no valid coordinate has been seen yet. The loop removes invalid entries
		// from the passed list and records whether any two valid points differ.
		double correctLatitude=-1;
		double correctLongitude=-1;
		boolean notEqual=false;
		for (int i = 0; i < overlays.size(); i++) {
			DestinationOverLay overLay = overlays.get(i);
			double lat=StringUtil.toDouble(overLay.latitude);
			double lng=StringUtil.toDouble(overLay.longitude);
			if(!CityModelHelper.isAvailableCoordinate(lat, lng)){
				overlays.remove(i);
				i--;
			}else{
				if(correctLatitude==-1){
					correctLatitude=lat;
					correctLongitude=lng;
				}else{
					if(!notEqual){
						if(correctLatitude!=lat||correctLongitude!=lng){
							notEqual=true;
						}
					}
				}
			}
		}
		/*
		 * 如果有多个点
		 */
		if(overlays.size()>1){
			/*
			 * 所有点都在一个位置，则放大.否则设置合适的经纬度
			 */
			if(notEqual){
				/*
				 * 移动相机到合适位置
				 */
				LatLngBounds.Builder builder = new LatLngBounds.Builder();
				for (DestinationOverLay overLay : overlays) {
					LatLng latLng = overLay.getLatLng();
					builder.include(latLng);
				}
				// Frames every point with 1 pixel of padding.
				aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
						builder.build(), 1));
				/*
				 * 移动相机会触发OnCameraChangeListener，需忽略随后的回调
				 */
				ignoreCameraCount = 3;
			}else{
				// When all points share one spot, bounds would be a single point, so the camera
				// centers there at zoom 14.
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(overlays.get(0).getLatLng(), 14.0F));
				ignoreCameraCount =2;
			}
		}else if(overlays.size()==1){
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(overlays.get(0).getLatLng(), 14.0F));
			ignoreCameraCount =2;
		}
		/*
		 * 清除当前所有的图钉
		 */
		aMap.clear();
		/*
		 * 如果是详情界面,则显示第一个点的信息窗口
		 */
		if(activity.isDetail&&activity.destinationOverLays.size()>0){
			// On the detail page the first overlay becomes detailOverLay and its info window opens
			// once it has a marker.
			detailOverLay=activity.destinationOverLays.get(0);
			/*
			 * 绘制点标注
			 */
			showMarkers(activity.destinationOverLays);
			if(detailOverLay!=null&&detailOverLay.marker!=null){
				detailOverLay.marker.showInfoWindow();
			}
		}
		/*
		 * 非详情界面，把这些点加入当前类别并显示
		 */
		if(!activity.isDetail&&activity.destinationOverLays.size()>0){
				// On the list page the activity's overlays join the current category list, so
				// mergeOverLays keeps and prunes them with the fetched results.
				ArrayList<DestinationOverLay> overLays = currentTypeList();
				if (overLays != null) {
					overLays.addAll(activity.destinationOverLays);
					showMarkers(overLays);
				}
		}
	}
	/*
	 * 当前页面对应的数据
	 */
	private ArrayList<DestinationOverLay> currentTypeList(){
		// Returns null for any map type not listed; fitCamera checks for that before use.
		ArrayList<DestinationOverLay> overLays=null;
		switch (activity.mapType) {
		case SIGHT:
			overLays=sightOverLays;
			break;
		case RESTAURANT:
			overLays=restaurantOverLays;
			break;
		case HOTEL:
			overLays=hotelOverLays;
			break;
		case SHOPPING:
			overLays=shoppingOverLays;
			break;
		case FUNNY:
			overLays=funnyOverLays;
			break;
		case TRANSPORT:
			overLays=transportOverLays;
			break;
		default:
			break;
		}
		return overLays;
	}
	/*
	 * 清除标注
	 */
	private void clearMarkers(ArrayList<DestinationOverLay> list) {
		// A null list is tolerated. Overlays stay in the list with marker set to null, so
		// showMarkers can recreate them.
		if(list!=null){
			for (int i = 0; i < list.size(); i++) {
				DestinationOverLay overLay = list.get(i);
				if (overLay.marker != null) {
					overLay.marker.setVisible(false);
					overLay.marker.destroy();
					overLay.marker = null;
				}
			}
		}
	}
	/**
	 * Detail pages always use the point style. List pages use the full style only while no
	 * category is selected. setObject links each marker back to its overlay for the click and
	 * info-window handlers.
	 */
	private void showMarkers(ArrayList<DestinationOverLay> overlays){
		for (int j = 0; j < overlays.size(); j++) {
			DestinationOverLay overLay = overlays.get(j);
			if(overLay.marker==null){
				if(activity.isDetail){
					MarkerOptions markerOpt = GSAMapMarkerFactory
							.createPointMarker(inflater, overLay);
					overLay.marker=aMap.addMarker(markerOpt);
					overLay.marker.setObject(overLay);
				}else{
					/*
					 * 无选中点
					 */
					MarkerOptions markerOpt = !activity.hasSelectedType()?GSAMapMarkerFactory
							.createMarkerOptions(inflater, overLay):GSAMapMarkerFactory
							.createPointMarker(inflater, overLay);
					overLay.marker=aMap.addMarker(markerOpt);
					overLay.marker.setObject(overLay);
				}
			}
		}
		for (Marker marker : markers) {
			marker.setVisible(false);
			marker.setVisible(true);
		}
	}
}
