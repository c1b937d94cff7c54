/*
 * Carries five point-of-interest counts and a district ID, with getters and setters and a hash
 * built from the counts alone.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

public class GSNewPoiModel {
	/**
	 * Each count starts at -1 and keeps that value until a constructor argument or setter replaces
	 * it.
	 */
	private int sightCount = -1;
	private int hotelCount = -1;
	private int foodCount = -1;
	private int shopingCount = -1;
	private int playCount = -1;
	/** The district the counts are for. */
	public int districtID;
	public GSNewPoiModel() {

	}
	
	public GSNewPoiModel(int sightCount , int hotelCount , int foodCount , int shopingCount ,int playCount){
		this.sightCount = sightCount;
		this.hotelCount = hotelCount;
		this.foodCount = foodCount;
		this.shopingCount= shopingCount ;
		this.playCount= playCount;
	}
	
	@Override
	public int hashCode() {
		// Sums the five counts with wrapping int arithmetic and leaves districtID out: all
		// defaults give -5, and counts 1 to 5 give 15.
		return sightCount + hotelCount + foodCount + shopingCount + playCount;
	}
	public int getSightCount() {
		return sightCount;
	}
	public void setSightCount(int sightCount) {
		this.sightCount = sightCount;
	}
	public int getHotelCount() {
		return hotelCount;
	}
	public void setHotelCount(int hotelCount) {
		this.hotelCount = hotelCount;
	}
	public int getFoodCount() {
		return foodCount;
	}
	public void setFoodCount(int foodCount) {
		this.foodCount = foodCount;
	}
	public int getShopingCount() {
		return shopingCount;
	}
	public void setShopingCount(int shopingCount) {
		this.shopingCount = shopingCount;
	}
	public int getPlayCount() {
		return playCount;
	}
	public void setPlayCount(int playCount) {
		this.playCount = playCount;
	}
	
}
