/*
 * Builds AMap 2D marker options for POI map pins. It inflates a layout, styles it from a
 * DestinationOverLay, lays it out off-screen and turns its drawing cache into the marker bitmap.
 * createMarkerOptions wraps createDetailItem for the long bubble with name, score and optional
 * price, while createPointMarker draws a small pin chosen by category, main-POI flag and saved
 * state. Both read the current login status, so star styling appears only for member logins. Both
 * must measure and lay out the view before reading its drawing cache.
 */
package ctrip.android.destination.view.poi.list.map.helper;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MarkerOptions;

import ctrip.android.destination.R;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Poi地图相关的marker创建
 */
@SuppressLint("InflateParams")
public class GSAMapMarkerFactory {
	/**
	 * Colors used only by the white style of the detail bubble: black for title, score and
	 * restaurant price, orange for hotel price, gray for the divider.
	 */
	private static final int colorBlack = Color.parseColor("#000000");
	private static final int colorOrange = Color.parseColor("#ff9914");
	private static final int colorGray = Color.parseColor("#CCCCCC");

	/**
	 * Holds the inflated detail bubble's child views so callers can restyle them; rootView is
	 * filled last, after the view has been measured and laid out.
	 */
	public static class MakerDetailItem {
		public FrameLayout contentLayout;
		public ImageView starImage;
		public TextView titleView;
		public TextView scoreView;
		public TextView priceView;
		public View lineView;
		public View rootView;
	}

	/**
	 * 长气泡
	 */
	public static MarkerOptions createMarkerOptions(LayoutInflater inflater, DestinationOverLay lay) {
		// Title and snippet both carry the item ID as text. The bubble is built with the white
		// style off, so every category keeps its own colored background.
		return new MarkerOptions().title(String.valueOf(lay.itemID)).snippet(String.valueOf(lay.itemID))
                .position(lay.getLatLng()).icon(BitmapDescriptorFactory.fromBitmap(createDetailItem(inflater, lay, false).rootView.getDrawingCache()));
	}

	/**
	 * Inflates the detail layout, fills star, title and score from lay, then picks background,
	 * text colors and price visibility by mapType. With showWhiteStyle true only non-main POIs
	 * switch to the white background; a main POI keeps its category background.
	 */
	public static MakerDetailItem createDetailItem(LayoutInflater inflater, DestinationOverLay lay, boolean showWhiteStyle) {
		View view = inflater.inflate(R.layout.dest_gs_maker_detail_item, null);
		// The drawing cache stays off while the view is being changed and is switched on only
		// after styling, just before the measure and layout pass.
		view.setDrawingCacheEnabled(false);

		MakerDetailItem item = new MakerDetailItem();
		item.contentLayout = (FrameLayout) view.findViewById(R.id.contentLayout);
		item.titleView = (TextView) view.findViewById(R.id.titleTV);
		item.scoreView = (TextView) view.findViewById(R.id.scoreTV);
		item.priceView = (TextView) view.findViewById(R.id.priceTV);
		item.lineView = view.findViewById(R.id.lineView);
		item.starImage = (ImageView) view.findViewById(R.id.starImg);
		// Only a member login counts; any other login status hides the saved-item star.
		boolean levelUpLogin = ApplicationCache.getInstance().getLoginStatus() ==  ApplicationCache.LoginStatusEnum.MemberLogin;
		
		// 设置星星
		if( lay.hasCollection && levelUpLogin) {
			item.starImage.setVisibility(View.VISIBLE);
			// The 15dp title and 7dp price right padding is set only when the star shows; the
			// hidden-star case keeps the layout's own padding.
			item.titleView.setPadding(0, 0, DeviceInfoUtil.getPixelFromDip(15.0F), 0);
			item.priceView.setPadding(0, 0, DeviceInfoUtil.getPixelFromDip(7.0F), 0);
		}
		else{
			item.starImage.setVisibility(View.GONE);
		}
		
		// 设置标题
		String title = lay.itemName;
		// Names longer than 10 characters are cut to the first 10 plus "...", so a 12-character
		// name shows 10 characters and the ellipsis; null or empty titles pass through unchanged.
		if (!StringUtil.emptyOrNull(title) && title.length() > 10) {
			title = title.substring(0, 10) + "...";
		}
		item.titleView.setText(title);

		// 分数
		String score = String.valueOf(lay.score);
		// The score is compared as text: a value that prints as empty, "null" or "0.0" shows 暂无评分,
		// while one printing as 4.5 shows 4.5分.
		if (StringUtil.emptyOrNull(score) || "null".equals(score) || "0.0".equals(score)) {
			item.scoreView.setText("暂无评分");
		} else {
			item.scoreView.setText(score + "分");
		}

		switch (lay.mapType) {
		// 景点
		case SIGHT:
			// The white style swaps the background and turns title and score black with a gray
			// divider; sights never show a price, so price and divider are hidden in both styles.
			if (showWhiteStyle && (!lay.isMainPoi)) {
				item.contentLayout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_detail_white);
				item.titleView.setTextColor(colorBlack);
				item.scoreView.setTextColor(colorBlack);
				item.lineView.setBackgroundColor(colorGray);
			} else {
				item.contentLayout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_detail_sight);
			}
			item.priceView.setVisibility(View.GONE);
			item.lineView.setVisibility(View.GONE);
			break;

		// 美食
		case RESTAURANT:
			if (showWhiteStyle && (!lay.isMainPoi)) {
				item.contentLayout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_detail_white);
				item.titleView.setTextColor(colorBlack);
				item.scoreView.setTextColor(colorBlack);
				item.priceView.setTextColor(colorBlack);
				item.lineView.setBackgroundColor(colorGray);
			} else {
				item.contentLayout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_detail_restaurant);
			}
			// Restaurants show the price and its divider only when newPrice has text; a null or
			// empty price hides both.
			if (StringUtil.emptyOrNull(lay.newPrice)) {
				item.priceView.setVisibility(View.GONE);
				item.lineView.setVisibility(View.GONE);
			} else {
				item.priceView.setText(lay.newPrice);
			}
			break;

		// 酒店
		case HOTEL:
			if (showWhiteStyle && (!lay.isMainPoi)) {
				item.contentLayout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_detail_white);
				item.titleView.setTextColor(colorBlack);
				item.scoreView.setTextColor(colorBlack);
				// Only hotels color the price orange in the white style; restaurants use black.
				item.priceView.setTextColor(colorOrange);
				item.lineView.setBackgroundColor(colorGray);
			} else {
				item.contentLayout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_detail_hotel);
			}
			if (StringUtil.emptyOrNull(lay.newPrice)) {
				item.priceView.setVisibility(View.GONE);
				item.lineView.setVisibility(View.GONE);
			} else {
				item.priceView.setText(lay.newPrice);
			}
			break;

		// 娱乐
		case FUNNY:
			// Entertainment, shopping and transport follow the same pattern as sights: optional
			// white style, price and divider always hidden.
			if (showWhiteStyle && (!lay.isMainPoi)) {
				item.contentLayout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_detail_white);
				item.titleView.setTextColor(colorBlack);
				item.scoreView.setTextColor(colorBlack);
				item.lineView.setBackgroundColor(colorGray);
			} else {
				item.contentLayout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_detail_funny);
			}
			item.priceView.setVisibility(View.GONE);
			item.lineView.setVisibility(View.GONE);
			break;

		// 购物
		case SHOPPING:
			if (showWhiteStyle && (!lay.isMainPoi)) {
				item.contentLayout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_detail_white);
				item.titleView.setTextColor(colorBlack);
				item.scoreView.setTextColor(colorBlack);
				item.lineView.setBackgroundColor(colorGray);
			} else {
				item.contentLayout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_detail_shopping);
			}
			item.priceView.setVisibility(View.GONE);
			item.lineView.setVisibility(View.GONE);
			break;

		// 交通
		case TRANSPORT:
			if (showWhiteStyle && (!lay.isMainPoi)) {
				item.contentLayout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_detail_white);
				item.titleView.setTextColor(colorBlack);
				item.scoreView.setTextColor(colorBlack);
				item.lineView.setBackgroundColor(colorGray);
			} else {
				item.contentLayout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_detail_transport);
			}
			item.priceView.setVisibility(View.GONE);
			item.lineView.setVisibility(View.GONE);
			break;

		// Any other type keeps whatever the layout defines for background, colors and price
		// visibility.
		default:
			break;
		}

		// Measuring with UNSPECIFIED lets the view take its natural size, and layout at 0,0 gives
		// it bounds; a view never laid out has no size, so its drawing cache would hold nothing to
		// turn into a bitmap.
		view.setDrawingCacheEnabled(true);
		view.forceLayout();
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

		item.rootView = view;
		return item;
	}

	/**
	 * 点的气泡
	 */
	public static MarkerOptions createPointMarker(LayoutInflater inflater, DestinationOverLay lay) {
		// The only styling is the background of contentLayout: a main POI gets the main variant,
		// otherwise a saved item under member login gets the star variant, otherwise the plain
		// one.
		View view = inflater.inflate(R.layout.dest_gs_maker_point_item, null);
		view.setDrawingCacheEnabled(false);

		FrameLayout layout = (FrameLayout) view.findViewById(R.id.contentLayout);
		boolean levelUpLogin = ApplicationCache.getInstance().getLoginStatus() ==  ApplicationCache.LoginStatusEnum.MemberLogin;
		
		switch (lay.mapType) {
		// 景点
		case SIGHT:
			if (lay.isMainPoi) {
				layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_main_sight);
			} else {
				if (lay.hasCollection && levelUpLogin) {
					layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_star_sight);
				} else {
					layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_sight);
				}
			}
			break;

		// 美食
		case RESTAURANT:
			if (lay.isMainPoi) {
				layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_main_restaurant);
			} else {
				if (lay.hasCollection && levelUpLogin) {
					layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_star_restaurant);
				} else {
					layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_restaurant);
				}
			}
			break;

		// 酒店
		case HOTEL:
			// Hotels skip the main-POI check, so a main hotel still gets the star or plain hotel
			// pin.
			if (lay.hasCollection && levelUpLogin) {
				layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_star_hotel);
			} else {
				layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_hotel);
			}
			break;

		// 娱乐
		case FUNNY:
			if (lay.isMainPoi) {
				layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_main_funny);
			} else {
				if (lay.hasCollection && levelUpLogin) {
					layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_star_funny);
				} else {
					layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_funny);
				}
			}
			break;

		// 购物
		case SHOPPING:
			if (lay.isMainPoi) {
				layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_main_shopping);
			} else {
				if (lay.hasCollection && levelUpLogin) {
					layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_star_shopping);
				} else {
					layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_shopping);
				}
			}
			break;

		// 交通
		case TRANSPORT:
			// Transport only has a main variant; a non-main transport point keeps the layout's own
			// background.
			if (lay.isMainPoi) {
				layout.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_main_transport);
			}
			break;

		default:
			break;
		}

		view.setDrawingCacheEnabled(true);
		view.forceLayout();
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

		// The options are built from the freshly rendered point view; title and snippet again hold
		// the item ID as text.
		return new MarkerOptions().title(String.valueOf(lay.itemID)).snippet(String.valueOf(lay.itemID))
				.position(lay.getLatLng()).icon(BitmapDescriptorFactory.fromBitmap(view.getDrawingCache()));
	}

}
