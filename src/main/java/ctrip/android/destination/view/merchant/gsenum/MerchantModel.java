/*
 * Holds one merchant's details: name, star level, address parts, contact data, coordinates,
 * opening hours, introduction text and pictures, tags, and the fields of an add form. Several
 * accessor pairs are aliases over a single field: Tel uses phone, OpenTime uses businessHours,
 * Description uses introduction, and SecondTags uses tags. Writing through one name therefore
 * changes what the other returns. Lists are stored and returned as the same object, not copied.
 * Unlike the other gsenum models, this class is not Serializable.
 */
package ctrip.android.destination.view.merchant.gsenum;

import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.business.districtEx.model.SecondTagItemModel;

import java.util.ArrayList;

public class MerchantModel {

	/**
	 * The fields are package-private, so classes in this package may read or write them without
	 * the accessors.
	 */
	String merchantName;
	// 商家星级
	int level;
	// 商家详细地址
	String address;
	// 商家联系电话
	String phone;
	/**
	 * Both coordinates read 0.0 until they are set.
	 */
	double latitude;
	double longitude;
	/**
	 * Null until setTags or setSecondTags is called; both write this same field.
	 */
	ArrayList<SecondTagItemModel> tags;
	// 营业时间
	String businessHours;
	// 商家介绍——文本
	String introduction;
	// 商家介绍——照片
	ArrayList<DistrictPictrueItemModel> pictures;

	String district;
	String city;
	// 商家地址街道
	String street;
	// 商家地址 联系人
	String contact;
	// 商家 邮箱
	String email;
	// 商家 个人网站
	String website;
	// 商家 营业执照
	String license;

	/**
	 * The add form's own fields; its phone, opening time, introduction and tags are kept in
	 * phone, businessHours, introduction and tags above.
	 */
	int poiType;
	String nameCn;
	String nameEn;
	String weibo;
	String weixin;
	String ticket;
	String traffic;
	String other;

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public ArrayList<SecondTagItemModel> getTags() {
		return tags;
	}

	public void setTags(ArrayList<SecondTagItemModel> tags) {
		this.tags = tags;
	}

	public String getBusinessHours() {
		return businessHours;
	}

	public void setBusinessHours(String businessHours) {
		this.businessHours = businessHours;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public ArrayList<DistrictPictrueItemModel> getPictures() {
		return pictures;
	}

	public void setPictures(ArrayList<DistrictPictrueItemModel> pictures) {
		this.pictures = pictures;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	/**
	 * Nothing in this class reads contact back; only code in the same package can reach the field
	 * directly.
	 */
	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public int getPoiType() {
		return poiType;
	}

	public void setPoiType(int poiType) {
		this.poiType = poiType;
	}

	public String getNameCn() {
		return nameCn;
	}

	public void setNameCn(String nameCn) {
		this.nameCn = nameCn;
	}

	public String getNameEn() {
		return nameEn;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	/**
	 * Alias of getPhone; for example, after setTel("123"), getPhone() also returns "123".
	 */
	public String getTel() {
		return phone;
	}

	public void setTel(String tel) {
		this.phone = tel;
	}

	/**
	 * Alias over businessHours, shared with getBusinessHours and setBusinessHours.
	 */
	public String getOpenTime() {
		return businessHours;
	}

	public void setOpenTime(String openTime) {
		this.businessHours = openTime;
	}

	/**
	 * Alias over introduction, shared with getIntroduction and setIntroduction.
	 */
	public String getDescription() {
		return introduction;
	}

	public void setDescription(String description) {
		this.introduction = description;
	}

	/**
	 * Alias over tags, so this returns the same list as getTags.
	 */
	public ArrayList<SecondTagItemModel> getSecondTags() {
		return tags;
	}

	public void setSecondTags(ArrayList<SecondTagItemModel> secondTags) {
		this.tags = secondTags;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getTraffic() {
		return traffic;
	}

	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

}
