/*
 * Serializable holder for one image item: a type, an item id, a district id, an image URL, target
 * and district names, two description lines, a distance text, a title and a link URL. Unlike the
 * annotated models it has no SerializeField annotations or service code and relies on plain Java
 * serialization, exposing its package-private fields through paired getters and setters.
 */
package ctrip.android.destination.business.districtEx.model;

import java.io.Serializable;

public class GSImageItemModel implements Serializable{
	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 8933787952433029052L;
	int mType;					//景廊类别
	int mItemId;           //图片集ID
	/**
	 * The long id and the strings start at 0 and "", while mType and mItemId take the int default
	 * 0; no setter rejects null, so a getter returns null once null is passed in.
	 */
	long mDistrictId = 0;
	String mImageUrl = "";
	String mTargetName = "";
	String mDistricName = "";
	String mDistricDesc = "";
	String mDistricDesc2 = "";
	String mTargetDistance = "";
	String mTitle = "";
	/**
	 * Package-private like the other fields, so classes in this package can read or write it
	 * without getlinkUrl and setlinkUrl.
	 */
	String linkUrl = "";
	
	

	public int getmType() {
		return mType;
	}

	public void setmType(int mType) {
		this.mType = mType;
	}

	public int getmItemId() {
		return mItemId;
	}

	public void setmItemId(int mItemId) {
		this.mItemId = mItemId;
	}
	
	public String getmDistricDesc2()
	{
		return mDistricDesc2;
	}

	/**
	 * Despite its parameter name, this setter writes mDistricDesc2 and leaves mDistricDesc
	 * untouched.
	 */
	public void setmDistricDesc2(String mDistricDesc)
	{
		this.mDistricDesc2 = mDistricDesc;
	}

	public long getmDistrictId() {
		return mDistrictId;
	}

	public void setmDistrictId(long mDistrictId) {
		this.mDistrictId = mDistrictId;
	}

	public String getmImageUrl() {
		return mImageUrl;
	}

	public void setmImageUrl(String mImageUrl) {
		this.mImageUrl = mImageUrl;
	}

	public String getmTargetName() {
		return mTargetName;
	}

	public void setmTargetName(String mTargetName) {
		this.mTargetName = mTargetName;
	}
	
	public String getmDistricName()
	{
		return mDistricName;
	}
	public void setmDistricName(String mDistricName)
	{
		this.mDistricName = mDistricName;
	}
	public String getmDistricDesc()
	{
		return mDistricDesc;
	}

	public void setmDistricDesc(String mDistricDesc)
	{
		this.mDistricDesc = mDistricDesc;
	}

	public String getmTargetDistance() {
		return mTargetDistance;
	}

	public String getmTitle() {
		return mTitle;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	
	public void setmTargetDistance(String mTargetDistance) {
		this.mTargetDistance = mTargetDistance;
	}
	public String getlinkUrl() {
		return linkUrl;
	}

	public void setlinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
}
