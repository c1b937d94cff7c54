/*
 * Tells sight pages from restaurant pages: parsing maps business type 11 to SIGHT and any other
 * value to RESTAURANT.
 */
package ctrip.android.destination.view.errorcheck;

public enum ECType {
	SIGHT(11),
	RESTAURANT(12);

	private int serverNeedType = 0;

	private ECType(int type) {
		serverNeedType = type;
	}

	public int getServerNeedType() {
		return serverNeedType;
	}

	public boolean isSight() {
		return equals(SIGHT);
	}

	public static ECType parseFromH5BusinessType(int h5Type) {
		if(h5Type == 11){
			return ECType.SIGHT;
		}
		return ECType.RESTAURANT;
	}
}
