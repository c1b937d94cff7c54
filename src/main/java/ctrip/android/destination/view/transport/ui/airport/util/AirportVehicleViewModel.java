/*
 * Turns an airport transit search response into an ordered list of per-vehicle entries, each
 * holding a VehicleType, its display title and only that type's data. analyzeResponseData emits
 * bus, then metro, then taxi entries. The static helpers let list code count the entries, read
 * their titles and test whether an entry has anything to show.
 */
package ctrip.android.destination.view.transport.ui.airport.util;

import ctrip.android.destination.business.districtEx.DistrictAirportBusSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictAirportBusDtoModel;
import ctrip.android.destination.business.districtEx.model.DistrictAirportSubwayDtoModel;
import ctrip.android.destination.business.districtEx.model.DistrictAirportTaxiItemModel;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class AirportVehicleViewModel implements Serializable {

    private static final long serialVersionUID = -1950891878787360406L;

    public VehicleType mVehicleType;
    public String mTitleName;
    public String dayPriceDesc;
    public String nightPriceDesc;
    public ArrayList<DistrictAirportBusDtoModel> busList;
    public ArrayList<DistrictAirportSubwayDtoModel> subwayList;
    public ArrayList<DistrictAirportTaxiItemModel> taxiList;

    /**
     * All three lists start empty, never null, so isObjectValid can call isEmpty on them without
     * null checks.
     */
    public AirportVehicleViewModel(VehicleType mVehicleType) {
        super();
        this.mVehicleType = mVehicleType;
        this.busList = new ArrayList<DistrictAirportBusDtoModel>();
        this.subwayList = new ArrayList<DistrictAirportSubwayDtoModel>();
        this.taxiList = new ArrayList<DistrictAirportTaxiItemModel>();
    }

    /**
     * Null-tolerant: a missing list counts as 0.
     */
    public static int getCountOfList(ArrayList<AirportVehicleViewModel> vehicleList) {
        return vehicleList == null ? 0 : vehicleList.size();
    }

    /**
     * Expects a non-null list and an index from 0 to size-1.
     */
    public static String getTitleName(ArrayList<AirportVehicleViewModel> vehicleList, int position) {
        return vehicleList.get(position).mTitleName;
    }

    /**
     * An entry is valid when it is present and has a day price text, a night price text, or a
     * non-empty bus, subway or taxi list. A taxi entry holding only a night price passes.
     */
    public static boolean isObjectValid(AirportVehicleViewModel viewLogicObj) {
        return viewLogicObj != null && (!StringUtil.emptyOrNull(viewLogicObj.dayPriceDesc) || !StringUtil.emptyOrNull(viewLogicObj.nightPriceDesc)
                || !viewLogicObj.busList.isEmpty() || !viewLogicObj.subwayList.isEmpty() || !viewLogicObj.taxiList.isEmpty());
    }

    public static ArrayList<AirportVehicleViewModel> analyzeResponseData(DistrictAirportBusSearchResponse response) {
        ArrayList<AirportVehicleViewModel> airportVehicleList = new ArrayList<AirportVehicleViewModel>();
        // Bus and metro entries appear only when the response has rows, so the indices shift: with
        // no buses, metro sits at index 0. Each entry shares the response's list object rather
        // than a copy.
        if (!response.busList.isEmpty()) {
            AirportVehicleViewModel model = new AirportVehicleViewModel(VehicleType.BUS);
            model.busList = response.busList;
            model.mTitleName = VehicleType.getVehiclName(model.mVehicleType.typeCode);
            airportVehicleList.add(model);
        }

        if (!response.subwayList.isEmpty()) {
            AirportVehicleViewModel model = new AirportVehicleViewModel(VehicleType.METRO);
            model.subwayList = response.subwayList;
            model.mTitleName = VehicleType.getVehiclName(model.mVehicleType.typeCode);
            airportVehicleList.add(model);
        }
        // The taxi entry is always built, with each price text and the taxi list copied in only
        // when present. It is kept only if isObjectValid finds data, so when none is present the
        // result holds at most two entries.
        AirportVehicleViewModel inter = new AirportVehicleViewModel(VehicleType.TAXI);
        inter.mTitleName = VehicleType.getVehiclName(inter.mVehicleType.typeCode);
        if (!StringUtil.emptyOrNull(response.dayPriceDesc)) {
            inter.dayPriceDesc = response.dayPriceDesc;
        }

        if (!StringUtil.emptyOrNull(response.nightPriceDesc)) {
            inter.nightPriceDesc = response.nightPriceDesc;
        }

        if (!response.taxiList.isEmpty()) {
            inter.taxiList = response.taxiList;
        }
        if (isObjectValid(inter)) {
            airportVehicleList.add(inter);
        }
        return airportVehicleList;
    }

}
