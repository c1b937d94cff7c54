/*
 * Footprint summary for the current user under code 22021801. It holds counts of countries, cities
 * and POIs, plus a list of XTravelMapPointInfoModel points at index 3. The three counts are
 * separate ints, and nothing here ties them to the size of pointInfosList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.XTravelMapPointInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class XTravelMapInfoResponse extends CtripBusinessBean implements Cloneable {

	public XTravelMapInfoResponse() {
		realServiceCode = "22021801";
	}

	// 用户足迹的国家数（当前用户的）
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 0,
			length = 10)
	public int countryCount = 0;
	// 用户足迹的城市数
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 1,
			length = 10)
	public int cityCount = 0;
	// 用户足迹的景点数
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 2,
			length = 10)
	public int poiCount = 0;
	// 点的信息
	@SerializeField(
			type  = SerializeType.List,
			require = false,
			serverType = "XTravelMapPointInfo",
			format = "",
			index = 3,
			length = 0)
	public ArrayList<XTravelMapPointInfoModel> pointInfosList = new ArrayList<XTravelMapPointInfoModel>();
	@Override
	public XTravelMapInfoResponse clone(){
		XTravelMapInfoResponse cloneObj = null;

		try {
			cloneObj = (XTravelMapInfoResponse)super.clone();
			// Swaps the list reference that super.clone() shared with this object for the
			// cloneList result. The three ints are already copied by value.
			cloneObj.pointInfosList = (ArrayList<XTravelMapPointInfoModel>) BusinessListUtil.cloneList(this.pointInfosList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}

	
}
