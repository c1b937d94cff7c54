/*
 * Holds the summary list for a destination as two lists, both starting empty: summaryItemList of
 * DistrictSummaryItemModel and airportList of AirportInfoItemModel. It uses the same
 * realServiceCode as DistrictSummaryListSearchRequest.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.AirportInfoItemModel;
import ctrip.android.destination.business.district.model.DistrictSummaryItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 旅行锦囊列表
 */
public class DistrictSummaryListSearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 锦囊列表
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictSummaryItem", type = SerializeType.List)
	public ArrayList<DistrictSummaryItemModel> summaryItemList = new ArrayList<DistrictSummaryItemModel>();
	/**
	 * 机场列表
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "AirportInfoItem", type = SerializeType.List)
	public ArrayList<AirportInfoItemModel> airportList = new ArrayList<AirportInfoItemModel>();
	
	public DistrictSummaryListSearchResponse() {
		super();
		super.realServiceCode = "21001101";
	}

	/**
	 * After super.clone(), both lists are reassigned in turn from BusinessListUtil.cloneList.
	 */
	@Override
	public DistrictSummaryListSearchResponse clone() {
		DistrictSummaryListSearchResponse copy = null;
		try {
			copy = (DistrictSummaryListSearchResponse) super.clone();
			copy.summaryItemList = BusinessListUtil.cloneList(this.summaryItemList);
			// If this second call throws, the copy already has its new summaryItemList but keeps
			// the airportList reference from super.clone(), and it is still returned.
			copy.airportList = BusinessListUtil.cloneList(this.airportList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
