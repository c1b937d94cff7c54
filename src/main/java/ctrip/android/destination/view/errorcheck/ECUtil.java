/*
 * Keeps static lists of facility and credit card type entries built from their enums, skipping any
 * value of -1, and checks the login state. The getters build a list when it is null or empty. The
 * lookups parse a string id and return a copy of the matching entry.
 */
package ctrip.android.destination.view.errorcheck;

import ctrip.android.destination.business.CreditCardTypeEnum;
import ctrip.android.destination.business.FacilityTypeEnum;
import ctrip.business.cache.ApplicationCache;

import java.util.ArrayList;

public class ECUtil {

	private static ArrayList<ECTypeEntity> facilityTypes, creditCardTypes;
	
	public static void refreshTypes(){
		loadFacilityTypes();
		loadCreditCardTypes();
	}

	public static ArrayList<ECTypeEntity> getFacilityTypes(){
		// An empty list is rebuilt too, so a list with no entries is rebuilt on every call.
		if(facilityTypes == null || facilityTypes.size() == 0){
			loadFacilityTypes();
		}
		return facilityTypes;
	}

	/**
	 * 设施类型
	 */
	private static void loadFacilityTypes(){
			facilityTypes = new ArrayList<ECTypeEntity>();
			for(FacilityTypeEnum ft : FacilityTypeEnum.values()){
				if(ft.getValue() == -1) continue;
				facilityTypes.add(new ECTypeEntity(ft.getValue(), ft.getDesc(), false));
			}
	}

	private static void loadCreditCardTypes(){
			creditCardTypes = new ArrayList<ECTypeEntity>();
			for(CreditCardTypeEnum ft : CreditCardTypeEnum.values()){
				if(ft.getValue() == -1) continue;
				creditCardTypes.add(new ECTypeEntity(ft.getValue(), ft.getDesc(), false));
			}
	}

	public static ArrayList<ECTypeEntity> getCreditCardTypes(){
		if(creditCardTypes == null || creditCardTypes.size() == 0){
			loadCreditCardTypes();
		}
		return creditCardTypes;
	}
	
	/**
	 * A non-numeric id is caught and yields null, as does an id with no match. A match returns a
	 * new entity, so callers changing isChecked leave the cached entry unchanged.
	 */
	public static ECTypeEntity getFacilityTypeById(String id){
		try {
			int key = Integer.parseInt(id);
			for(ECTypeEntity facilityKey : getFacilityTypes()){
				if(facilityKey.id == key){
					return new ECTypeEntity(facilityKey.id, facilityKey.desc, facilityKey.isChecked);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static ECTypeEntity getCreditCardTypeById(String id){
		try {
			int key = Integer.parseInt(id);
			for(ECTypeEntity facilityKey : getCreditCardTypes()){
				if(facilityKey.id == key){
					return new ECTypeEntity(facilityKey.id, facilityKey.desc, facilityKey.isChecked);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean isLoggedIn(){
		// Only MemberLogin counts as logged in; every other status returns false.
		return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
	}
}
