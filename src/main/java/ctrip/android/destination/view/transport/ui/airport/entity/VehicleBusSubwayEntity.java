/*
 * Turns an airport vehicle view model's bus or subway data into one flat list of rows for display.
 * buildEntities sends a BUS model to the bus builder and any other type to the subway builder.
 * Each builder emits a "去机场" header and every route from groups whose direction equals that
 * string. It then emits a "去市区" header and the routes of all other groups. buildEntities reads no
 * fields of its own instance, so an instance from the no-argument constructor can build the list.
 */
package ctrip.android.destination.view.transport.ui.airport.entity;

import ctrip.android.destination.business.districtEx.model.DistrictAirportBusDtoModel;
import ctrip.android.destination.business.districtEx.model.DistrictAirportBusItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictAirportSubwayDtoModel;
import ctrip.android.destination.business.districtEx.model.DistrictAirportSubwayItemModel;
import ctrip.android.destination.view.transport.ui.airport.util.AirportVehicleViewModel;
import ctrip.android.destination.view.transport.ui.airport.util.ListItemDataType;
import ctrip.android.destination.view.transport.ui.airport.util.VehicleType;

import java.util.ArrayList;
import java.util.List;

public class VehicleBusSubwayEntity implements IEntity<AirportVehicleViewModel, VehicleBusSubwayEntity> {
	/**
	 * GOWHERE marks a direction header row and ITEMDATA marks a route row; the builders set no
	 * other type.
	 */
	public ListItemDataType itemType;
	
	/**
	 * Set only on GOWHERE header rows and left null on route rows.
	 */
	public String destinationLabel;
	
	public String routeName;//线路名称
	public String openTime;//运营时间
	public String intervalTime;//发车间隔
	public String routeContent;//线路内容
	public String price;//票价
	public String station;//服务站点
	public String telePhone;//联系电话
	
	/**
	 * Copied from the item model; stays 0 on header rows.
	 */
	public int routeId;
	
	public VehicleBusSubwayEntity(){
		
	}
	
	public VehicleBusSubwayEntity(ListItemDataType type){
		itemType = type;
	}
	

	/**
	 * The check is a reference comparison, so a null mVehicleType also takes the subway path.
	 */
	public List<VehicleBusSubwayEntity> buildEntities(AirportVehicleViewModel vehicle){
		if(vehicle.mVehicleType == VehicleType.BUS){
			return buildBusEntities(vehicle.busList);
		} else {
			return buildSubwayEntities(vehicle.subwayList);
		}
		
	}
	
	/**
	 * Elements are cast to DistrictAirportBusDtoModel, so a list holding any other type throws
	 * ClassCastException. Example: groups [去机场 with 2 routes, 去市区 with 1 route] give [去机场 header,
	 * route, route, 去市区 header, route], five rows. An empty busList still gives the two headers.
	 */
	private List<VehicleBusSubwayEntity> buildBusEntities(ArrayList<?> busList){
		List<VehicleBusSubwayEntity> cityEntities = new ArrayList<VehicleBusSubwayEntity>();
		// result collects the airport section while cityEntities holds the city section apart, so
		// the city rows can be appended after every airport route.
		List<VehicleBusSubwayEntity> result = new ArrayList<VehicleBusSubwayEntity>();
		
		VehicleBusSubwayEntity toAirportTitle = new VehicleBusSubwayEntity(ListItemDataType.GOWHERE);
		toAirportTitle.destinationLabel = "去机场";
		result.clear();
		result.add(toAirportTitle);
		
		VehicleBusSubwayEntity toCityTitle = new VehicleBusSubwayEntity(ListItemDataType.GOWHERE);
		toCityTitle.destinationLabel = "去市区";
		cityEntities.clear();
		cityEntities.add(toCityTitle);
		
		int count = busList.size();
		for(int i = 0;i<count;i++){
			DistrictAirportBusDtoModel busDtoModel = (DistrictAirportBusDtoModel) busList.get(i);
			int listCount = busDtoModel.list.size();
			// Exact string match: any other direction string, not only "去市区", lands in the city
			// section.
			if(busDtoModel.direction.equals("去机场")){
				for(int j = 0;j<listCount;j++){
					DistrictAirportBusItemModel busItemModel = busDtoModel.list.get(j);
					VehicleBusSubwayEntity busEntity = new VehicleBusSubwayEntity(ListItemDataType.ITEMDATA);
					busEntity.routeId = busItemModel.routeId;
					busEntity.routeName = busItemModel.routeName;
					busEntity.openTime = busItemModel.openTime;
					busEntity.intervalTime = busItemModel.intervalTime;
					busEntity.routeContent = busItemModel.routeContent;
					busEntity.price = busItemModel.price;
					busEntity.station = busItemModel.station;
					busEntity.telePhone = busItemModel.telePhone;
					result.add(busEntity);
				}
			} else {
				for(int j = 0;j<listCount;j++){
					DistrictAirportBusItemModel busItemModel = busDtoModel.list.get(j);
					VehicleBusSubwayEntity busEntity = new VehicleBusSubwayEntity(ListItemDataType.ITEMDATA);
					busEntity.routeId = busItemModel.routeId;
					busEntity.routeName = busItemModel.routeName;
					busEntity.openTime = busItemModel.openTime;
					busEntity.intervalTime = busItemModel.intervalTime;
					busEntity.routeContent = busItemModel.routeContent;
					busEntity.price = busItemModel.price;
					busEntity.station = busItemModel.station;
					busEntity.telePhone = busItemModel.telePhone;
					cityEntities.add(busEntity);
				}
			}
		}
		
		// Appending the city section last keeps airport routes first, even when a city group comes
		// before an airport group in busList.
		for(int i = 0;i<cityEntities.size();i++){
			result.add(cityEntities.get(i));
		}
		
		return result;
	}
	
	/**
	 * Same layout, ordering and empty-list result as buildBusEntities, but the elements are cast
	 * to the subway DTO and item models.
	 */
	private List<VehicleBusSubwayEntity> buildSubwayEntities(ArrayList<?> subwayList){
		List<VehicleBusSubwayEntity> cityEntities = new ArrayList<VehicleBusSubwayEntity>();
		List<VehicleBusSubwayEntity> result = new ArrayList<VehicleBusSubwayEntity>();
		
		VehicleBusSubwayEntity toAirportTitle = new VehicleBusSubwayEntity(ListItemDataType.GOWHERE);
		toAirportTitle.destinationLabel = "去机场";
		result.clear();
		result.add(toAirportTitle);
		
		VehicleBusSubwayEntity toCityTitle = new VehicleBusSubwayEntity(ListItemDataType.GOWHERE);
		toCityTitle.destinationLabel = "去市区";
		cityEntities.clear();
		cityEntities.add(toCityTitle);
		
		int count = subwayList.size();
		for(int i = 0;i<count;i++){
			DistrictAirportSubwayDtoModel subwayDtoModel = (DistrictAirportSubwayDtoModel) subwayList.get(i);
			int listCount = subwayDtoModel.list.size();
			if(subwayDtoModel.direction.equals("去机场")){
				for(int j = 0;j<listCount;j++){
					DistrictAirportSubwayItemModel subwayItemModel = subwayDtoModel.list.get(j);
					VehicleBusSubwayEntity busEntity = new VehicleBusSubwayEntity(ListItemDataType.ITEMDATA);
					busEntity.routeId = subwayItemModel.routeId;
					busEntity.routeName = subwayItemModel.routeName;
					busEntity.openTime = subwayItemModel.openTime;
					busEntity.intervalTime = subwayItemModel.intervalTime;
					busEntity.routeContent = subwayItemModel.routeContent;
					busEntity.price = subwayItemModel.price;
					busEntity.station = subwayItemModel.station;
					busEntity.telePhone = subwayItemModel.telePhone;
					result.add(busEntity);
				}
			} else {
				for(int j = 0;j<listCount;j++){
					DistrictAirportSubwayItemModel subwayItemModel = subwayDtoModel.list.get(j);
					VehicleBusSubwayEntity busEntity = new VehicleBusSubwayEntity(ListItemDataType.ITEMDATA);
					busEntity.routeId = subwayItemModel.routeId;
					busEntity.routeName = subwayItemModel.routeName;
					busEntity.openTime = subwayItemModel.openTime;
					busEntity.intervalTime = subwayItemModel.intervalTime ;
					busEntity.routeContent = subwayItemModel.routeContent;
					busEntity.price = subwayItemModel.price;
					busEntity.station = subwayItemModel.station;
					busEntity.telePhone = subwayItemModel.telePhone;
					cityEntities.add(busEntity);
				}
			}
		}
		
		for(int i = 0;i<cityEntities.size();i++){
			result.add(cityEntities.get(i));
		}
		
		return result;
	}
}
