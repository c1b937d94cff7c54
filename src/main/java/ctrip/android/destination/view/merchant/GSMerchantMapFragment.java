/*
 * Map screen for picking a merchant's location. A WebView loads a local HTML map and talks to it
 * both ways: the fragment calls page functions through javascript: URLs, and the page calls back
 * into the mapDAO bridge, which sets latitude and longitude and runs MapSearchTask. The touch
 * listener, the location button and the locator callbacks share the latitude, longitude, address,
 * searchTask and ignoreLocation fields. The title button hands the final point back to the caller.
 */
package ctrip.android.destination.view.merchant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.location.CTGeoAddress;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.foundation.util.NetworkStateUtil;

public class GSMerchantMapFragment extends GSBaseFragment
{
  /**
   * Created at the end of onViewCreated, so it is null until then; the bridge and the touch
   * listener post to it.
   */
  MapHandler mapHandler;
  private TextView addressView;
  private View refreshingView;
  /**
   * Last known address text; cleared to empty while the map is dragged and shown in addressView
   * afterwards.
   */
  String address;
  /**
   * Current search, cancelled before a new search or a location request starts.
   */
  MapSearchTask searchTask;
  /**
   * Set by the progress view's listener; the next locator callback clears it and does nothing
   * else.
   */
  boolean ignoreLocation;
  /**
   * Chosen point; the title button treats a longitude of 0 as nothing picked.
   */
  double latitude;
  double longitude;
  private CtripWebView webView;
  private IGSLocalCallBack locationCallback = new GSMerchantMapFragment$5(this);

  /**
   * Static access so the touch listener can toggle the private loading state.
   */
  static void setLoadingState(GSMerchantMapFragment paramFragment, boolean paramBoolean)
  {
    paramFragment.setLoadingState(paramBoolean);
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    return paramLayoutInflater.inflate(R.layout.dest_gs_merchant_add_map, null);
  }

  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);

    ((CtripTitleView)paramView.findViewById(2131624061)).setOnTitleClickListener(new GSMerchantMapFragment$1(this));

    // The bridge is added before the page loads so the page's scripts can reach mapDAO.
    this.webView = ((CtripWebView)paramView.findViewById(R.id.map));
    this.webView.addJavascriptInterface(new GSMerchantMapFragment$MapDataDAO(this), "mapDAO");
    this.webView.loadUrl("file:///android_asset/DestGoogleMap.html");
    this.webView.setOnTouchListener(new GSMerchantMapFragment$2(this));

    this.addressView = ((TextView)paramView.findViewById(R.id.address_tv));
    this.refreshingView = paramView.findViewById(R.id.refreshing_view);

    ((Button)paramView.findViewById(R.id.map_location_btn)).setOnClickListener(new GSMerchantMapFragment$3(this));
    this.mapHandler = new MapHandler(this);
  }

  /**
   * Centres the map on the cached coordinates and marks them as the user's location, then copies
   * them and the formatted cached address into the fields and the address bar.
   */
  final void showCachedLocation()
  {
    LatLng localLatLng = new LatLng(CityModelHelper.getCachedLatitude(), CityModelHelper.getCachedLongitude());
    if (localLatLng != null) {
      setMapCenter2(localLatLng);
      setMyLocationOnMap(localLatLng);
      this.latitude = CityModelHelper.getCachedLatitude();
      this.longitude = CityModelHelper.getCachedLongitude();
      this.address = formatAddress(CityModelHelper.getCacheAddress());
      this.addressView.setText(this.address);
    }
  }

  /**
   * Shows only a message when locating is disabled or there is no network. Otherwise it cancels
   * any running search and resets ignoreLocation. It then shows a progress view whose listener
   * sets that flag again and starts the locator with locationCallback.
   */
  final void requestLocation() {
    if (CityModelHelper.isGetLocationEnable()) {
      if (!NetworkStateUtil.checkNetworkState())
        DialogHelper.showNoNetwork(getActivity());
      else {
        if (this.searchTask != null) {
          this.searchTask.cancelLookup();
          this.searchTask = null;
        }
        this.ignoreLocation = false;
        showProcessView(false, "", true, false, getString(2131298161), new GSMerchantMapFragment$4(this));
        CityModelHelper.startLocating(this.locationCallback);
      }
    }
    else DialogHelper.showInfo(getActivity(), getString(2131298621));
  }

  /**
   * true hides the address bar, shows the refreshing view and clears address; false reverses the
   * views and shows whatever address holds at that moment.
   */
  private void setLoadingState(boolean paramBoolean)
  {
    if (paramBoolean) {
      this.refreshingView.setVisibility(View.VISIBLE);
      ((View)this.addressView.getParent()).setVisibility(View.GONE);
      this.address = "";
    } else {
      this.refreshingView.setVisibility(View.GONE);
      ((View)this.addressView.getParent()).setVisibility(View.VISIBLE);
      this.addressView.setText(this.address);
    }
  }

  /**
   * Builds a call into the page: for 31.2 and 121.5 it loads javascript:setMyLocation(31.2,121.5).
   * With no WebView or no point, nothing happens.
   */
  private void setMyLocationOnMap(LatLng paramLatLng) {
    if ((this.webView != null) && (paramLatLng != null)) this.webView.loadUrl("javascript:setMyLocation(" + paramLatLng.latitude + "," + paramLatLng.longitude + ")");
  }

  private void setMapCenter2(LatLng paramLatLng) {
    if (this.webView != null) this.webView.loadUrl("javascript:setMapCenter(" + paramLatLng.latitude + "," + paramLatLng.longitude + ")"); 
  }

  /**
   * Same pattern with a zoom level; the fallback view, for example, loads
   * javascript:setMapCenterAndZoom(21.9,110.1,2).
   */
  private void setMapCenterAndZoom2(double paramDouble1, double paramDouble2, int paramInt) {
    if (this.webView != null) {
      LatLng localLatLng = new LatLng(paramDouble1, paramDouble2);
      this.webView.loadUrl("javascript:setMapCenterAndZoom(" + localLatLng.latitude + "," + localLatLng.longitude + "," + paramInt + ")");
    }
  }

  /**
   * Asks the page to run its searchOnMap function; does nothing before the WebView is set.
   */
  final void triggerSearchOnMap() {
    if (this.webView != null) this.webView.loadUrl("javascript:searchOnMap()");
  }

  /**
   * Priority order: the coordinates passed in the arguments first, then the cached location, then
   * a fixed wide view at zoom 2 with no point picked.
   */
  final void initLocation()
  {
    try {
      double lat = 0.0D;
      double lng = 0.0D;
      Bundle localBundle = getArguments();
      // Argument coordinates count only when both are non-zero, and the address argument is read
      // in the same step; otherwise lat and lng stay 0 when checked below.
      if ((localBundle != null) && (localBundle.getDouble("latitude") != 0.0D) && (localBundle.getDouble("longitude") != 0.0D)) {
        lat = localBundle.getDouble("latitude");
        lng = localBundle.getDouble("longitude");
        this.address = localBundle.getString("address");
      }
      // Coordinates that pass are shown at zoom 13 with their address; if they fail, the cached
      // address is tried next.
      if (CityModelHelper.isAvailableCoordinate(lat, lng)) {
        this.latitude = lat;
        this.longitude = lng;
        setMapCenterAndZoom2(this.latitude, this.longitude, 13);
        this.addressView.setText(this.address);
      } else {
        CTGeoAddress localCTGeoAddress = CityModelHelper.getCacheAddress();
        // The cached path also uses zoom 13 and returns early, skipping the fallback below.
        if (localCTGeoAddress != null) {
          lat = localCTGeoAddress.getLatitude();
          lng = localCTGeoAddress.getLongitude();
          if (CityModelHelper.isAvailableCoordinate(lat, lng)) {
            setMapCenterAndZoom2(lat, lng, 13);
            this.latitude = lat;
            this.longitude = lng;
            this.address = formatAddress(localCTGeoAddress);
            this.addressView.setText(this.address);
            return;
          }
        }
        // This fallback only centres the map; latitude and longitude stay 0 until a point is
        // picked, and address is left as it was.
        this.latitude = 0.0D;
        this.longitude = 0.0D;
        setMapCenterAndZoom2(21.9D, 110.1D, 2);
      }
    } catch (NumberFormatException localNumberFormatException) {
      // Only a NumberFormatException is caught here; it is printed and the map stays as it is.
      localNumberFormatException.printStackTrace();
    }
  }

  /**
   * A null address gives an empty string rather than null.
   */
  private String formatAddress(CTGeoAddress paramCTGeoAddress) {
    if (paramCTGeoAddress == null) return "";
    return paramCTGeoAddress.formattedAddress;
  }
}
