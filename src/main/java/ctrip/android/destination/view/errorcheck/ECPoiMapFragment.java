/*
 * Lets the user correct a point of interest's position on a map shown in a WebView and submit the
 * coordinate to the server. start validates and packs the POI id and coordinates, onAttach parses
 * them into locationModel and logs a page code, and onViewCreated loads a bundled map page with a
 * JavaScript bridge. locateCurrent replaces locationModel with the device position and moves the
 * map there through javascript: calls. The title button runs submitCorrection, after a login when
 * needed, which sends locationModel and closes the activity once the user confirms the thank-you
 * dialog.
 */
package ctrip.android.destination.view.errorcheck;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.PoiCorrectGpsResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;

public class ECPoiMapFragment extends GSBaseFragment {

	/**
	 * Filled from arguments in onAttach; poiId is sent with every correction and businessType
	 * selects the traced page code.
	 */
	public int businessId = 0;
	public int businessType = 0;
	public int poiId = 0;

	/**
	 * Refuses to launch, with a toast, unless the activity passes Checker.needBreak, poiId is
	 * positive and GSLatLng.isValid accepts the coordinate strings.
	 */
	public static void start(Activity activity, int bussinessId, int bussinessType, int poiId, String latitude, String longitude) {
		if(Checker.needBreak(activity)){
			CommonUtil.showToast("传入数据有误");
			return;
		}
		if (poiId <= 0 || !GSLatLng.isValid(latitude, longitude)) {
			CommonUtil.showToast("传入数据有误");
			return;
		}
		Bundle args = new Bundle();
		args.putInt("bussiness_id", bussinessId);
		args.putInt("bussiness_type", bussinessType);
		args.putInt("poi_id", poiId);
		args.putString("latitude", latitude);
		args.putString("longitude", longitude);
		GSGenericFragmentActivity.launchWithDefaults(activity, ECPoiMapFragment.class, args);
	}

	FragmentActivity activity;
	/**
	 * Holds the coordinate being corrected: seeded from arguments, overwritten by a successful
	 * locate, and read when submitCorrection builds the request.
	 */
	GSLocationModel locationModel = new GSLocationModel();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (FragmentActivity) activity;
		Bundle args = getArguments();
		if (args != null) {
			businessId = args.getInt("bussiness_id", 0);
			businessType = args.getInt("bussiness_type", 0);
			poiId = args.getInt("poi_id", 0);
			// A parse failure is only printed, so fields not yet assigned keep their prior values;
			// if latitude parses but longitude fails, the new latitude stays.
			try {
				locationModel.latitude = Double.parseDouble(args.getString("latitude", "0"));
				locationModel.longitude = Double.parseDouble(args.getString("longitude", "0"));
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			locationModel.latitude = 0;
			locationModel.longitude = 0;
		}
		// Sight business types trace as "sight_details_latitude", every other type as
		// "restaurant_details_latitude".
		if (ECType.parseFromH5BusinessType(businessType).isSight()) {
			PageCode = "sight_details_latitude";
		} else {
			PageCode = "restaurant_details_latitude";
		}
		TraceUtil.logPage(PageCode);
	}

	private WebView webView;
	TextView addressView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.gs_poi_location_correct_map_layout, null);

		webView = (WebView) view.findViewById(R.id.map);
		addressView = (TextView) view.findViewById(R.id.address_tv);
		view.findViewById(R.id.map_location_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				locateCurrent();
			}
		});
		CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.gs_title);
		titleView.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
			@Override
			public void onButtonClick(View v) {
				TraceUtil.logCode("c_submit");
				// When not logged in, the correction is sent only if the login screen returns
				// RESULT_OK; any other result submits nothing.
				if (!ECUtil.isLoggedIn()) {
					LoginHelper.startLogin(activity, new OnActivityResultCallback() {
						@Override
						public void onActivityResult(int requestCode, int resultCode, Intent data) {
							if (resultCode == Activity.RESULT_OK) {
								submitCorrection();
							}
						}
					});
				} else {
					submitCorrection();
				}
			}
		});
		return view;
	}

	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		webView.getSettings().setJavaScriptEnabled(true);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(true);

		webView.requestFocus();
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LogUtil.e("HTML5", "onPageStarted-->" + url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogUtil.e("HTML5", "onPageFinished-->" + url);
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onConsoleMessage(String message, int lineNumber, String sourceID) {
				LogUtil.e("HTML5", "#" + lineNumber + ":" + sourceID);
				LogUtil.d("HTML5", message);
			}
		});

		// The bridge is visible to page scripts as mapNative and is registered before loadUrl, so
		// it is present when the bundled page loads.
		webView.addJavascriptInterface(new MapNativeBridge(this), "mapNative");
		// The bundled page must define showMyLocationAtMapCenter and showLatLngAtMapCenter, which
		// the show methods below invoke.
		webView.loadUrl("file:///android_asset/third_res_destination/GSGoogleMapLocation.html");

	}

	final void locateCurrent() {
		TraceUtil.logCode("c_location");
		// Three outcomes: location disabled shows an info dialog, no network shows a dialog and
		// returns, otherwise a progress view stays up until a callback removes it.
		if (CityModelHelper.isGetLocationEnable()) {
			if (!NetworkStateUtil.checkNetworkState()) {
				DialogHelper.showNoNetwork(getActivity());
				return;
			}
			showProcessView(false, "", true, false, getString(R.string.gs_locating), null);
			CityModelHelper.startLocating(new IGSLocalCallBack() {

				@Override
				public void onSucess(CityModel cityModel, CTGeoAddress ctAddress) {
					// Returning early here skips removeProcessView as well as the map update.
					if(Checker.needBreak(activity)){
						return;
					}
					removeProcessView();
					// The located coordinate and formatted address replace the current target, so
					// a later submit sends the device position and address.
					locationModel.latitude = ctAddress.getLatitude();
					locationModel.longitude = ctAddress.getLongitude();
					locationModel.address = ctAddress.formattedAddress;
					showLatLngAtCenter(locationModel.toLatLng());
					showMyLocation(locationModel.toLatLng());
				}

				@Override
				public void onFail(CTLocation.CTLocationFailType failType) {
					if(Checker.needBreak(activity)){
						return;
					}
					removeProcessView();
					// The dialog's action button retries by calling locateCurrent again, which
					// repeats the enable and network checks.
					DialogHelper.showDialog(getActivity(), getString(R.string.gs_locating_failed_message), getString(R.string.gs_locating_failed_open_gps), getString(R.string.gs_locating_failed_goto_open), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							locateCurrent();
						}
					}, null);
				}
			});
		} else {
			DialogHelper.showInfo(getActivity(), getString(R.string.gs_locating_failed_gps_disable));
		}
	}

	final void showMyLocation(GSLatLng myLocation) {
		if (webView == null || myLocation == null) {
			return;
		}
		// Builds a javascript: URL from the doubles, e.g. 31.2 and 121.4 give
		// javascript:showMyLocationAtMapCenter(31.2,121.4); the null checks skip calls made
		// without a view or a location.
		webView.loadUrl("javascript:showMyLocationAtMapCenter(" + myLocation.latitude + "," + myLocation.longitude + ")");
	}

	final void showLatLngAtCenter(GSLatLng myLocation) {
		if (webView == null || myLocation == null) {
			return;
		}
		webView.loadUrl("javascript:showLatLngAtMapCenter(" + myLocation.latitude + "," + myLocation.longitude + ")");
	}

	/**
	 * Coordinates become strings by concatenation, so 31.2 is sent as "31.2"; address is whatever
	 * locationModel holds, set only by a successful locate.
	 */
	public void submitCorrection() {
		showProcessView(false, "", true, false, "提交中...", null);
		DestinationSender.getErrorCheckSender().poiCorrectGpsRequest(new ResponseCallback() {
			@Override
			public void onSuccess(Object responseObj) {
				PoiCorrectGpsResponse entity = (PoiCorrectGpsResponse) responseObj;
				handleSuccess(entity);
			}

			void handleSuccess(PoiCorrectGpsResponse entity) {
				// An early return here also skips removeProcessView and the dialog.
				if(Checker.needBreak(activity)){
					return;
				}
				removeProcessView();
				LogUtil.d("gs_debug", "上传成功！");
				// The server's message is shown only when present; the thank-you dialog appears
				// either way.
				if (entity != null && !TextUtils.isEmpty(entity.message)) {
					CommonUtil.showToast(entity.message);
				}
				Dialog dialog = DialogUtil.createOneButtonDialog(activity, "谢谢您的反馈，我们会尽快核实！", "确定", false, new DialogUtil.OneButtonListener() {
					@Override
					public void onYes() {
						// Confirming the dialog finishes the whole host activity, closing this
						// screen.
						if (activity != null) {
							activity.finish();
						}
					}
				});
				dialog.show();
			}
			
			@Override
			public void onFail(int errorCode, ResponseModel rsp) {
				if(Checker.needBreak(activity)){
					return;
				}
				removeProcessView();
				// A failure only shows the server's error text when there is one; the screen stays
				// open so the user can submit again.
				if (rsp != null && !TextUtils.isEmpty(rsp.getErrorInfo())) {
					CommonUtil.showToast(rsp.getErrorInfo());
				}
			}
		}, poiId, locationModel.latitude + "", locationModel.longitude + "", locationModel.address);
	}

}
