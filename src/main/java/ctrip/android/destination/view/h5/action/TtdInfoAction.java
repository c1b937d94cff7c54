/*
 * Dispatches an H5 item tap by its numeric type to the matching page. Types 2, 3, 7 and the
 * transport types each have their own branch, and 11 opens nothing. Every other type opens the POI
 * detail page, with its PoiType looked up in GotoInfo4Fav. goCommentList opens a POI's comment
 * list and skips it when the type has no mapping.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import android.util.SparseArray;

import ctrip.android.destination.view.comment.GSPoiCommentListFragment;
import ctrip.android.destination.view.dest.DestJumper;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.transport.factory.TransportFragmentCreator;
import ctrip.android.destination.view.transport.model.JumperModel;
import ctrip.android.destination.view.transport.util.TransportType;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;

import java.util.Map;

public class TtdInfoAction implements ActionHolder
{
	
	/**
	 * Maps H5 type codes to PoiType for the detail-page fallback; a code not listed here looks up
	 * as null.
	 */
	public static final SparseArray<PoiType> GotoInfo4Fav = new SparseArray<PoiType>() { {
		put(0, PoiType.RESTAURANT);//美食
		put(1, PoiType.SIGHT);//地点
		put(4, PoiType.FOOD);
		put(5, PoiType.SHOPPING);//购物
		put(10, PoiType.FUNNY);//休闲娱乐
	} };

	@Override
	public void doAction(Activity activity, Map<String, String> p)
	{
		// Both values must be numeric; otherwise parseInt throws NumberFormatException, which is
		// not caught here.
		int poiId = Integer.parseInt(p.get("id"));
		int poiType = Integer.parseInt(p.get("type"));
		String poiTitle = p.get("name");
		if(poiType == 2) {
			GSH5Util.openH5Page(activity, "", GSH5Url.CITY_PAGE_URL, "0", poiId);
		} else if (poiType == 3) {//目的地
			DestJumper.jumpToDest((FragmentActivity)activity,poiId, poiTitle,true);
		} else if (poiType == 11) {
			// nothing is opened for this type
		} else if (poiType == 7) {
			TrNoteDetailHomeView.open(activity, poiId, poiTitle, null, 0);
		} else if (TransportType.isTransportType(poiType)) {
			// Types 12 and 14 open H5 URLs formatted with the id; other transport types open a
			// transport fragment.
			if(poiType==12){
				String url=String.format(GSH5Url.FLIGHT_PAGE_URL, poiId);
				GSH5Util.openUrl(activity, url, "");
			}else if(poiType==14){
				String url=String.format(GSH5Url.BUS_PAGE_URL, poiId);
				GSH5Util.openUrl(activity, url, "");
			} else
				TransportFragmentCreator.open(activity, new JumperModel(poiId, poiType, poiTitle));
		} else {
			// For example, type 5 passes PoiType.SHOPPING, while a type absent from the map passes
			// null.
			PoiDetailActivity.start(activity, poiId, poiTitle, GotoInfo4Fav.get(poiType));
		}
	}
	
	/**点评列表**/
	public static void goCommentList(Activity activity, Map<String, String> params){
		int id = Integer.parseInt(params.get("poiId"));
		int poiType = Integer.parseInt(params.get("poiType"));
		// A type with no PoiType mapping gives null, and then no list is opened.
		PoiType p = PoiType.getJoyTypeByH5CmtType(poiType);
		if (p != null)
			GSPoiCommentListFragment.goWithActivity(activity, id, p, 0);
	}

}
