/*
 * Wraps a TempDataDao with typed operations for string records grouped by type name and key:
 * generic temp data, per-user custom locations and offline journal responses. Each call builds an
 * anonymous IData whose type, key and string serve as the query or the record, with null given for
 * the parts a call leaves open. Objects go through ObjectUtil to become strings before storing and
 * are parsed back on read. Records that fail to parse are printed and skipped.
 */
package ctrip.android.destination.sender.destination.action;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.core.entity.IData;
import ctrip.android.destination.sender.destination.core.tempdata.TempDataDao;
import ctrip.android.destination.sender.destination.core.tempdata.TempDataType;
import ctrip.android.destination.sender.destination.help.ObjectUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItineraryAction {
	private TempDataDao dao = new TempDataDao();
	
	/**
	 * Collects the stored string of each record the dao returns for the type's name. The result is
	 * an empty list, never null, when the dao returns null.
	 */
	public List<String> getAllTempDataByType(final TempDataType type){
		List<IData> list = dao.getData(new IData() {
			
			@Override
			public String getType() {
				return type.typeName;
			}
			
			@Override
			public String getString() {
				return null;
			}
			
			@Override
			public String getKey() {
				return null;
			}
		});
		List<String> result = new ArrayList<String>();
		if(list!=null){
			for(IData sinalData : list){
				result.add(sinalData.getString());
			}
		}
		return result;
	}
	
	/**
	 * The query carries the type name and the id as key, and the dao's result is returned
	 * unchanged.
	 */
	public boolean removeTempDataByTypeAndId(final TempDataType type,final String id){
		return dao.removeItem(new IData() {
			
			@Override
			public String getType() {
				return type.typeName;
			}
			
			@Override
			public String getString() {
				return null;
			}
			
			@Override
			public String getKey() {
				return id;
			}
		});
	}
	
	/**
	 * Stores value under the given key within the type's name.
	 */
	public boolean addTempDataByType(final TempDataType type,final String key,final String value){
		return dao.addItem(new IData() {
			
			@Override
			public String getType() {
				return type.typeName;
			}
			
			@Override
			public String getString() {
				return value;
			}
			
			@Override
			public String getKey() {
				return key;
			}
		});
	}
	
	
	/**
	 * User locations are stored under a type made by appending userKey to the userDefinelocation
	 * type name, so userKey "42" gives that name plus "42" and each user's entries stay apart.
	 * Each record is parsed as a LocationItemModel, and any record whose parse throws is left out.
	 */
	public List<LocationItemModel> getAllUserDefinelocation(final String userKey){
		List<IData> list = dao.getData(new IData() {
			
			@Override
			public String getType() {
				return TempDataType.userDefinelocation.typeName + userKey;
			}
			
			@Override
			public String getString() {
				return null;
			}
			
			@Override
			public String getKey() {
				return null;
			}
		});
		List<LocationItemModel> result = new ArrayList<LocationItemModel>();
		if(list!=null){
			for(IData data : list){
				String dataStr = data.getString();
				try {
					result.add(ObjectUtil.string2Object(dataStr, LocationItemModel.class));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	/**
	 * The model is turned into JSON once, before the call, and the poiId as a string becomes the
	 * record key.
	 */
	public boolean addUserDefinelocation(final String userKey,final LocationItemModel model){
		final String json = ObjectUtil.object2String(model);
		return dao.addItem(new IData() {
			
			@Override
			public String getType() {
				return TempDataType.userDefinelocation.typeName + userKey;
			}
			
			@Override
			public String getString() {
				return json;
			}
			
			@Override
			public String getKey() {
				return String.valueOf(model.poiId);
			}
		});
	}

	/**
	 * Builds a map from each offline journal record's key to its parsed response. Records that
	 * parse to null or throw are left out of the map.
	 */
	public Map<String, DistrictJournalDetailSearchResponse> getAllDistrictJournal() {

		List<IData> list = dao.getData(new IData() {

			@Override
			public String getType() {
				return TempDataType.type4OfflineJournal.typeName;
			}

			@Override
			public String getString() {
				return null;
			}

			@Override
			public String getKey() {
				return null;
			}
		});
		
		Map<String, DistrictJournalDetailSearchResponse> map = new HashMap<String, DistrictJournalDetailSearchResponse>();
		if (list != null) {

			for (IData data : list) {
				final String dataStr = data.getString();
				try {
					DistrictJournalDetailSearchResponse response = ObjectUtil.string2Object(dataStr, DistrictJournalDetailSearchResponse.class);
					if (response != null) {
						map.put(data.getKey(), response);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		return map;
	}

	/**
	 * Queries offline journal records with the id as key and parses only the first record
	 * returned. Returns null when there is no record or parsing fails.
	 */
	public DistrictJournalDetailSearchResponse getDistrictJournalById(final String id) {

		List<IData> list = dao.getData(new IData() {

			@Override
			public String getType() {
				return TempDataType.type4OfflineJournal.typeName;
			}

			@Override
			public String getString() {
				return null;
			}

			@Override
			public String getKey() {
				return id;
			}
		});
		if (list != null) {

			if (list.size() > 0) {
				final IData data = list.get(0);
				final String dataStr = data.getString();
				try {
					DistrictJournalDetailSearchResponse response = ObjectUtil.string2Object(dataStr, DistrictJournalDetailSearchResponse.class);
					return response;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * Removes the offline journal record stored under id and returns the dao's result.
	 */
	public boolean removeDistrictJournal(final String id) {
		boolean isOK = false;
		isOK = dao.removeItem(new IData() {

			@Override
			public String getType() {
				return TempDataType.type4OfflineJournal.typeName;
			}

			@Override
			public String getString() {
				return null;
			}

			@Override
			public String getKey() {
				return id;
			}
		});

		return isOK;
	}
	
				
	/**
	 * 保存长图，只要有数据都保存
	 */
	public boolean saveDistrictJournal(final String id,final DistrictJournalDetailSearchResponse response){
		//传入数据不合格，或者传入数据为空
		if(id==null || id.length()==0){
			// A null or empty id stores nothing.
			return false;
		}

		final String json = ObjectUtil.object2String(response);
		
		// A response that serializes to null or an empty string is not stored.
		if(StringUtil.emptyOrNull(json)){
			return false;
		}
		
		boolean isSuccess = false;
		
		IData data =  new IData() {

			@Override
			public String getType() {
				return TempDataType.type4OfflineJournal.typeName;
			}

			@Override
			public String getString() {
				return json;
			}

			@Override
			public String getKey() {
				return id;
			}
		};
		
		
		//存在旧的数据需要更新
		if(dao.getData(data).size()>0){
			 // An existing record under this id is written again with the new JSON, even when the
			 // response has no title and no nodes.
			 isSuccess = dao.addItem(data);
		}else{
			//不存在旧的数据，入参数据不为空
			if((response.title==null || response.title.length()==0) && (response.nodeList==null || response.nodeList.size()==0)){
				// With no existing record, a response that has neither a title nor any node is not
				// stored, so an empty journal is not created as a new entry.
				isSuccess = false;
			}else{
				isSuccess = dao.addItem(data);
			}
		}
		
		return isSuccess;
	}
}
