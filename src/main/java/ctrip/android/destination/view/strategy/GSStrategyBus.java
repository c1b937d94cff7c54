/*
 * A shared, lazily created singleton that holds the state of the strategy screens: the category
 * list, district id and name, like state, URLs, category type and an overseas flag.
 * initWithGSStrategyContentsFragmentInit fills it, the getters read it, and reset() clears most
 * fields. getAllPages() builds the page list from the categories on its first call and caches it,
 * so categories must be set before that call. reset() does not touch shareImageUrl or IsOverSeas;
 * they keep the values from the last init.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.view.strategy.model.entity.OneCategoryEntity;
import ctrip.android.destination.view.strategy.model.entity.OnePageEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 攻略用到的公共bus数据
 */
public class GSStrategyBus {
	
	private ArrayList<OneCategoryEntity> allCategoryList;

	private ArrayList<OnePageEntity> allPages;
	
	/**是否是海外*/
	private boolean IsOverSeas;
	
	/**目的地ID*/
	private int districtId;
	private String districtName;
	/**是否已经点过赞*/
	private boolean isZanClicked = false;
	
	/**赞的数量*/
	private int zanCount;

	/** 用于记录url */
	private String jsonUrl;
	private String shareImageUrl;

	/**
	 * 是否是记录头或者是尾部
	 * @see GSStrategyContentsAdapter的常量
	 */
	private int categoryType;
	
	/**
	 * Package-private, so code in this package can still create instances separate from
	 * getInstance().
	 */
	GSStrategyBus() {}

	/**
	 * Holder idiom: the JVM initialises the holder class, and so creates the instance, once, on
	 * the first getInstance() call.
	 */
	private static class GSStrategyBusHolder{
		static GSStrategyBus instance = new GSStrategyBus();
	}

	public static GSStrategyBus getInstance() {
		return GSStrategyBusHolder.instance;
	}
	
	/**
	 * 判断是否是海外 
	 * @return
	 */
	public boolean isOverSeas(){
		return IsOverSeas;
	}
	
	/**
	 * 获得分享图片
	 * @return
	 */
	public String getShareImageUrl() {
		return shareImageUrl;
	}

	/**
	 * Clearing allPages makes the next getAllPages() rebuild from whatever list is set next.
	 * categoryType -1 matches neither the header nor the footer constant.
	 */
	public void reset() {
		allCategoryList = null;
		allPages = null;
		districtId = 0;
		districtName = null;
		zanCount = 0;
		isZanClicked = false;
		jsonUrl = null;
		 categoryType = -1;
	}

	/**
	 * Does not clear allPages, so pages cached from an earlier list stay until reset() runs. Call
	 * reset() before initialising with a new list.
	 */
	public void initWithGSStrategyContentsFragmentInit(
			ArrayList<OneCategoryEntity> allCategoryList,
			int districtId,
			String districtName,
			int zanCount,
			boolean isZanClicked,
			String jsonUrl,
			String shareImageUrl, int categoryType,boolean mIsOverSeas) {
		this.allCategoryList = allCategoryList;
		this.districtId = districtId;
		this.districtName = districtName;
		this.zanCount = zanCount;
		this.isZanClicked = isZanClicked;
		this.jsonUrl = jsonUrl;
		this.shareImageUrl = shareImageUrl;
		this.categoryType = categoryType;
		this.IsOverSeas = mIsOverSeas;
	}
	
	/**
	 * 设置是否点赞
	 * @param isZanClicked
	 */
	public void setIsZanClicked(boolean isZanClicked){
		this.isZanClicked = isZanClicked;
	}
	
	/**
	 * 设置赞的数量 
	 * @param zanCount
	 */
	public void setZanCount(int zanCount){
		this.zanCount = zanCount;
	}
	
	public ArrayList<OnePageEntity> getAllPages() {
		// Once an empty list has been cached because no categories were set, it is kept even after
		// categories arrive, until reset().
		if(allPages == null){
			if (allCategoryList != null) {
				allPages = GSStrategyHelper.getAllPages(allCategoryList);
			} else {
				allPages = new ArrayList<OnePageEntity>();
			}
		}
		return allPages;
	}
	
	public ArrayList<OnePageEntity> getOnePageFromRelatedLinkBySectionId(int sectionId) {
		// Returns a new empty list when no categories are set; otherwise it returns whatever
		// GSStrategyHelper returns.
		ArrayList<OnePageEntity> list = new ArrayList<OnePageEntity>();
		if (allCategoryList != null) {
			list = GSStrategyHelper.getOnePageBySectionId(allCategoryList, sectionId);
		}
		return list;
	}

	/**
	 * 获得目的地名称
	 * @return
	 */
	public String getDistrictName() {
		return districtName;
	}
	
	public int getZanCount(){
		return zanCount;
	}
	
	public boolean isZanClicked() {
		return isZanClicked;
	}
	
	public int getDistrictId() {
		return districtId;
	}

	/**
	 * 计算总体积，单位K/M
	 * @return
	 */
	public String getTotalSize() {
		int totalSize;
		//将K转换为M
		double sizeM;
		String size = "";
		// Only the first category's total_size is read, and it is treated as kilobytes. A value of
		// 0 or below returns "". Examples: 57 gives "(57K)"; 2560 gives 2.5, so "(2.5M)"; 100
		// gives 0.0977, rounded half-up to "(0.1M)".
		if ((allCategoryList != null) && (allCategoryList.size() > 0)) {
			totalSize = allCategoryList.get(0).total_size;
			if(totalSize >0 && totalSize<100){
				size = "("+totalSize+"K)";
			}else if(totalSize >= 100){
				sizeM = totalSize /1024.0;
				size = "("+new BigDecimal(sizeM).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()+"M)";
			}
		}
		return size;
	}
}
