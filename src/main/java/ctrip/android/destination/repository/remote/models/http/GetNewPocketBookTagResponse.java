/*
 * Carries the pocket-book tag result for one destination: names, download and share image URLs, a
 * total size and a list of PocketBookNewTagDtoListBean catalog entries. Fields are public with
 * getters and setters, and toString prints the whole tree by nesting each entry's own toString.
 */
package ctrip.android.destination.repository.remote.models.http;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取目的地对应的新锦囊标签
 */
public class GetNewPocketBookTagResponse {


    /**
     * districtName : 获取到的名字
     * downloadUrl :
     * pocketBookName : 目的地名字
     * shareImageUrl :
     * totalSize : 13
     * pocketBookNewTagDtoList : [{"catalog_ename":"","catalog_imageurl":"","catalog_name":"","category_type":0,"pages":[]}]
     */

    public String districtName="";
    public String downloadUrl="";
    public String pocketBookName="";
    public String shareImageUrl="";
    /**
     * Stored exactly as given; nothing here derives it from the size of pocketBookNewTagDtoList,
     * so the two can differ.
     */
    public int totalSize;
    /**
     * Starts as an empty ArrayList so iteration works before any data arrives;
     * setPocketBookNewTagDtoList can still replace it with null.
     */
    public List<PocketBookNewTagDtoListBean> pocketBookNewTagDtoList=new ArrayList<>();

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPocketBookName() {
        return pocketBookName;
    }

    public void setPocketBookName(String pocketBookName) {
        this.pocketBookName = pocketBookName;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<PocketBookNewTagDtoListBean> getPocketBookNewTagDtoList() {
        return pocketBookNewTagDtoList;
    }

    public void setPocketBookNewTagDtoList(List<PocketBookNewTagDtoListBean> pocketBookNewTagDtoList) {
        this.pocketBookNewTagDtoList = pocketBookNewTagDtoList;
    }

    @Override
    public String toString() {
        // For the default ArrayList, the list part prints as [entry, entry], with each entry in
        // PocketBookNewTagDtoListBean's own format.
        return "GetNewPocketBookTagResponse{" +
                "districtName='" + districtName + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", pocketBookName='" + pocketBookName + '\'' +
                ", shareImageUrl='" + shareImageUrl + '\'' +
                ", totalSize=" + totalSize +
                ", pocketBookNewTagDtoList=" + pocketBookNewTagDtoList +
                '}';
    }
}
