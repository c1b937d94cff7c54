/*
 * Holds the fields of one trip-shoot home response as a plain mutable bean; each getter returns
 * exactly what its setter last stored, with nothing computed, checked or copied between them.
 */
package ctrip.android.destination.view.story.entity;

import java.util.List;

public class GSTravelRecordTripShootHomeResponse {

	/**
	 * Int fields start at 0 and object fields at null until set, so an unfilled response reads
	 * back as zeros and nulls.
	 */
	private int tab;
	private int cityTips;
	private GSTravelRecordDistrictModel district;
	/**
	 * Typed as Object, so callers must check and cast the value themselves.
	 */
	private Object hotPois;
	private GSTravelRecordUserInfoModel userInfo;
	/**
	 * Kept as the raw string; nothing here parses it.
	 */
	private String currentTime;
	/**
	 * Also held as Object, so callers must check its type before use.
	 */
	private Object subjectModules;
	private GSTripShootDistrictModel sameCityDistrict;
	private List<GsTsTopicFloorDto> topicFloorDtos;

	public int getTab() {return tab;}

	public void setTab(int tab) {this.tab = tab;}

	public int getCityTips() {return cityTips;}

	public void setCityTips(int cityTips) {this.cityTips = cityTips;}

	public GSTravelRecordDistrictModel getDistrict() {return district;}

	public void setDistrict(GSTravelRecordDistrictModel district) {this.district = district;}

	public Object getHotPois() {return hotPois;}

	public void setHotPois(Object hotPois) {this.hotPois = hotPois;}

	public GSTravelRecordUserInfoModel getUserInfo() {return userInfo;}

	public void setUserInfo(GSTravelRecordUserInfoModel userInfo) {this.userInfo = userInfo;}

	public String getCurrentTime() {return currentTime;}

	public void setCurrentTime(String currentTime) {this.currentTime = currentTime;}

	public Object getSubjectModules() {return subjectModules;}

	public void setSubjectModules(Object subjectModules) {this.subjectModules = subjectModules;}

	public GSTripShootDistrictModel getSameCityDistrict() {return sameCityDistrict;}

	public void setSameCityDistrict(GSTripShootDistrictModel sameCityDistrict) {this.sameCityDistrict = sameCityDistrict;}

	public List<GsTsTopicFloorDto> getTopicFloorDtos() {return topicFloorDtos;}

	/**
	 * Stores the caller's list itself, so later changes to that list show through
	 * getTopicFloorDtos.
	 */
	public void setTopicFloorDtos(List<GsTsTopicFloorDto> topicFloorDtos) {this.topicFloorDtos = topicFloorDtos;}
}
