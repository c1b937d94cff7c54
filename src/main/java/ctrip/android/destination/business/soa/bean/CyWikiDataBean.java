/*
 * Holds one wiki record as public mutable fields, each with a plain getter and setter, plus a
 * toString that prints every field. String fields start as empty strings, so a fresh instance
 * reads and prints with no nulls. The int and boolean fields keep Java's defaults of 0 and false.
 */
package ctrip.android.destination.business.soa.bean;

public class CyWikiDataBean {
    public int authorCount;
    public int cyDestId;
    /**
     * The empty-string default holds only until a setter or a direct field write replaces it. The
     * setters accept null, so a null stored here reads back as null.
     */
    public String eName = "";
    public int goodCount;
    public String imgUrl = "";
    /**
     * The accessor pair for this field is isIsNew/setIsNew, and for isRelated it is
     * isIsRelated/setIsRelated, so code that looks for the conventional isNew or isRelated names
     * will not find them.
     */
    public boolean isNew;
    public boolean isRelated;
    public String jsonHash = "";
    public String jsonUrl = "";
    public String name = "";
    public int parentDistrictId;
    public String parentDistrictName = "";
    public String wikiSize = "";
    public String zipUrl = "";

    public int getAuthorCount()
    {
        return authorCount;
    }

    public void setAuthorCount(int authorCount)
    {
        this.authorCount = authorCount;
    }

    public int getCyDestId()
    {
        return cyDestId;
    }

    public void setCyDestId(int cyDestId)
    {
        this.cyDestId = cyDestId;
    }

    public String getEName()
    {
        return eName;
    }

    public void setEName(String eName)
    {
        this.eName = eName;
    }

    public int getGoodCount()
    {
        return goodCount;
    }

    public void setGoodCount(int goodCount)
    {
        this.goodCount = goodCount;
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public boolean isIsNew()
    {
        return isNew;
    }

    public void setIsNew(boolean isNew)
    {
        this.isNew = isNew;
    }

    public boolean isIsRelated()
    {
        return isRelated;
    }

    public void setIsRelated(boolean isRelated)
    {
        this.isRelated = isRelated;
    }

    public String getJsonHash()
    {
        return jsonHash;
    }

    public void setJsonHash(String jsonHash)
    {
        this.jsonHash = jsonHash;
    }

    public String getJsonUrl()
    {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl)
    {
        this.jsonUrl = jsonUrl;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getParentDistrictId()
    {
        return parentDistrictId;
    }

    public void setParentDistrictId(int parentDistrictId)
    {
        this.parentDistrictId = parentDistrictId;
    }

    public String getParentDistrictName()
    {
        return parentDistrictName;
    }

    public void setParentDistrictName(String parentDistrictName)
    {
        this.parentDistrictName = parentDistrictName;
    }

    public String getWikiSize()
    {
        return wikiSize;
    }

    public void setWikiSize(String wikiSize)
    {
        this.wikiSize = wikiSize;
    }

    public String getZipUrl()
    {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl)
    {
        this.zipUrl = zipUrl;
    }

    /**
     * Wraps each String field in single quotes and leaves numbers and booleans bare. An untouched
     * string prints as '' and a stored null prints as 'null'. For example, a fresh instance starts
     * with CyWikiDataBean{authorCount=0, cyDestId=0, eName='', goodCount=0, and continues the same
     * way through zipUrl=''.
     */
    public String toString() {
        return "CyWikiDataBean{" +

                "authorCount=" + authorCount +
                ", cyDestId=" + cyDestId +
                ", eName='" + eName + '\'' +
                ", goodCount=" + goodCount +
                ", imgUrl='" + imgUrl + '\'' +
                ", isNew=" + isNew +
                ", isRelated=" + isRelated +
                ", jsonHash='" + jsonHash + '\'' +
                ", jsonUrl='" + jsonUrl + '\'' +
                ", name='" + name + '\'' +
                ", parentDistrictId=" + parentDistrictId +
                ", parentDistrictName='" + parentDistrictName + '\'' +
                ", wikiSize='" + wikiSize + '\'' +
                ", zipUrl='" + zipUrl + '\'' +
                '}';
    }
}
