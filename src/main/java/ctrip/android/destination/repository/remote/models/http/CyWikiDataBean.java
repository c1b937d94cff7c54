/*
 * Plain bean of counts, ids, flags, names, a hash and urls, read and written through matching
 * getters and setters and rendered by toString.
 */
package ctrip.android.destination.repository.remote.models.http;

public class CyWikiDataBean {

	
	/**
	 * Numeric fields default to 0 and booleans to false until set.
	 */
	public int authorCount;
	public int cyDestId;
	/**
	 * Every String field starts as "", so getters return non-null values unless a setter was
	 * passed null.
	 */
	public String eName="";
	public int goodCount;
	public String imgUrl="";
	/**
	 * The boolean getters are named isIsNew and isIsRelated, keeping the whole field name after
	 * the is prefix.
	 */
	public boolean isNew;
	public boolean isRelated;
	public String jsonHash="";
	public String jsonUrl="";
	public String name="";
	public int parentDistrictId;
	public String parentDistrictName="";
	public String wikiSize="";
	public String zipUrl="";
	/**
	 * Accessors read and write the public fields directly with no checks, so direct field access
	 * and the getters and setters are interchangeable.
	 */
	public int getAuthorCount() {
		return authorCount;
	}
	public void setAuthorCount(int authorCount) {
		this.authorCount = authorCount;
	}
	public int getCyDestId() {
		return cyDestId;
	}
	public void setCyDestId(int cyDestId) {
		this.cyDestId = cyDestId;
	}
	public String getEName() {
		return eName;
	}
	public void setEName(String eName) {
		this.eName = eName;
	}
	public int getGoodCount() {
		return goodCount;
	}
	public void setGoodCount(int goodCount) {
		this.goodCount = goodCount;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public boolean isIsNew() {
		return isNew;
	}
	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}
	public boolean isIsRelated() {
		return isRelated;
	}
	public void setIsRelated(boolean isRelated) {
		this.isRelated = isRelated;
	}
	public String getJsonHash() {
		return jsonHash;
	}
	public void setJsonHash(String jsonHash) {
		this.jsonHash = jsonHash;
	}
	public String getJsonUrl() {
		return jsonUrl;
	}
	public void setJsonUrl(String jsonUrl) {
		this.jsonUrl = jsonUrl;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getParentDistrictId() {
		return parentDistrictId;
	}
	public void setParentDistrictId(int parentDistrictId) {
		this.parentDistrictId = parentDistrictId;
	}
	public String getParentDistrictName() {
		return parentDistrictName;
	}
	public void setParentDistrictName(String parentDistrictName) {
		this.parentDistrictName = parentDistrictName;
	}
	public String getWikiSize() {
		return wikiSize;
	}
	public void setWikiSize(String wikiSize) {
		this.wikiSize = wikiSize;
	}
	public String getZipUrl() {
		return zipUrl;
	}
	public void setZipUrl(String zipUrl) {
		this.zipUrl = zipUrl;
	}
	/**
	 * Wraps each String field in single quotes and leaves numbers and booleans bare, so an empty
	 * string prints as '' and a null as 'null'.
	 */
	@Override
	public String toString() {
		return "CyWikiDataBean{authorCount=" + authorCount + ", cyDestId=" + cyDestId + ", eName='" + eName + "', goodCount=" + goodCount + ", imgUrl='" + imgUrl + "', isNew=" + isNew + ", isRelated="
				+ isRelated + ", jsonHash='" + jsonHash + "', jsonUrl='" + jsonUrl + "', name='" + name + "', parentDistrictId=" + parentDistrictId + ", parentDistrictName='" + parentDistrictName + "', wikiSize='"
				+ wikiSize + "', zipUrl='" + zipUrl + "'}";
	}
	
	
}
