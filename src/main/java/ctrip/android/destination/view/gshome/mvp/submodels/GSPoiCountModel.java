/*
 * Holds counts of sights, restaurants, shops, entertainment and hotels for one place. isAllZero
 * reports whether every count is exactly zero.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

public class GSPoiCountModel {
	/**
	 * -1 marks a count that was never set, since the no-argument constructor leaves all five at
	 * that value.
	 */
	private int sightCount = -1;
	private int restaurantCount = -1;
	private int shopCount = -1;
	private int entertainmentCount = -1;
	private int hotelCount = -1;

	public GSPoiCountModel() {

	}

	public GSPoiCountModel(int sightCount, int restaurantCount, int shopCount,
			int entertainmentCount, int hotelCount) {
		this.sightCount = sightCount;
		this.restaurantCount = restaurantCount;
		this.shopCount = shopCount;
		this.entertainmentCount = entertainmentCount;
		this.hotelCount = hotelCount;
	}

	public int getSightCount() {
		return sightCount;
	}

	public void setSightCount(int sightCount) {
		this.sightCount = sightCount;
	}

	public int getRestaurantCount() {
		return restaurantCount;
	}

	public void setRestaurantCount(int restaurantCount) {
		this.restaurantCount = restaurantCount;
	}

	public int getShopCount() {
		return shopCount;
	}

	public void setShopCount(int shopCount) {
		this.shopCount = shopCount;
	}

	public int getEntertainmentCount() {
		return entertainmentCount;
	}

	public void setEntertainmentCount(int entertainmentCount) {
		this.entertainmentCount = entertainmentCount;
	}

	public int getHotelCount() {
		return hotelCount;
	}

	public void setHotelCount(int hotelCount) {
		this.hotelCount = hotelCount;
	}

	/**
	 * True only when all five counts are exactly 0. A default -1 makes it false, so a model never
	 * filled in does not count as all zero.
	 */
	public boolean isAllZero() {
		return getEntertainmentCount() == 0 && getHotelCount() == 0
				&& getRestaurantCount() == 0 && getShopCount() == 0
				&& getSightCount() == 0;
	}
}
