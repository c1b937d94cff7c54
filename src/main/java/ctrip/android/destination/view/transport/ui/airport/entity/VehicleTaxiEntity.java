package ctrip.android.destination.view.transport.ui.airport.entity;

import ctrip.android.destination.business.districtEx.model.DistrictAirportTaxiItemModel;
import ctrip.android.destination.view.transport.ui.airport.util.AirportVehicleViewModel;
import ctrip.android.destination.view.transport.ui.airport.util.ListItemDataType;

import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class VehicleTaxiEntity implements IEntity<AirportVehicleViewModel, VehicleTaxiEntity>{
	public ListItemDataType itemType;
	
	public String feeNote;
	
	public String priceDesc;
	
	public String priceText;
	
	public String districtName;

	public String distanceDesc;

	
	public VehicleTaxiEntity(){
		
	}
	
	public VehicleTaxiEntity(ListItemDataType type){
		itemType = type;
	}
	
	/**
	 * The list starts with the day price and the night price, each only when it has text (the
	 * adapter has no row for an empty one), then the "费用参考" header. One TAXIITEM row follows for
	 * each taxiList entry.
	 */
	public List<VehicleTaxiEntity> buildEntities(AirportVehicleViewModel vehicle){
		List<VehicleTaxiEntity> result = new ArrayList<VehicleTaxiEntity>();
		VehicleTaxiEntity taxiEntity = new VehicleTaxiEntity(ListItemDataType.TAXIDAYNIGHT);
		taxiEntity.priceDesc = vehicle.dayPriceDesc;
		if (!StringUtil.emptyOrNull(taxiEntity.priceDesc))
			result.add(taxiEntity);
		
		taxiEntity = new VehicleTaxiEntity(ListItemDataType.TAXIDAYNIGHT);
		taxiEntity.priceDesc = vehicle.nightPriceDesc;
		if (!StringUtil.emptyOrNull(taxiEntity.priceDesc))
			result.add(taxiEntity);
		
		taxiEntity = new VehicleTaxiEntity(ListItemDataType.GOWHERE);
		taxiEntity.feeNote = "费用参考";
		result.add(taxiEntity);
		
		for(DistrictAirportTaxiItemModel taxiItem : vehicle.taxiList){
			taxiEntity = new VehicleTaxiEntity(ListItemDataType.TAXIITEM);
			taxiEntity.districtName = taxiItem.districtName;
			// The source field is spelled pirceDesc. It fills priceText, not priceDesc.
			taxiEntity.priceText = taxiItem.pirceDesc;
			taxiEntity.distanceDesc = taxiItem.distanceDesc;
			result.add(taxiEntity);
		}
		
		
		return result;
	}
}
