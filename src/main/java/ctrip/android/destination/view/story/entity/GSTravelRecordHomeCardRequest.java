/*
 * Collects the parameters of a feed card request: district ids, a card type, coordinates, a token,
 * a version string, paging data, a channel code, a sort choice, an optional hot word and a
 * manual-refresh flag. It has no behavior beyond storing values, so every unset numeric field goes
 * out as zero and every unset object as null.
 */
package ctrip.android.destination.view.story.entity;

public class GSTravelRecordHomeCardRequest {
    private long districtId;                        // 行政区ID
    private long locatedDistrictId;                 // 定位到的 districtId
    private int type;                               // 卡片类型
    /**
     * Coordinates are doubles defaulting to 0.0, so a request built without setting them carries
     * the point 0,0 rather than an absent location.
     */
    private double lat;
    private double lon;
    private String token;

    /**
     * 卡片版本号
     */
    private String travelRecordVersion;

    private GSTravelRecordPageParaModel pagePara;

    private String groupChannelCode;

    private int distance;   //离我最近，排序方式（0：智能排序，1：离我最近）  --间接请求用到

    private String hotWordCode;   // 搜索热词code,非必填

    /**
     * 是否手动刷新
     */
    private int manualRefresh = 0;

    public String getGroupChannelCode() {
        return groupChannelCode;
    }

    public void setGroupChannelCode(String groupChannelCode) {
        this.groupChannelCode = groupChannelCode;
    }

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLocatedDistrictId() {
        return locatedDistrictId;
    }

    public void setLocatedDistrictId(long locatedDistrictId) {
        this.locatedDistrictId = locatedDistrictId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public GSTravelRecordPageParaModel getPagePara() {
        return pagePara;
    }

    public void setPagePara(GSTravelRecordPageParaModel pagePara) {
        this.pagePara = pagePara;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTravelRecordVersion() {
        return travelRecordVersion;
    }

    public void setTravelRecordVersion(String travelRecordVersion) {
        this.travelRecordVersion = travelRecordVersion;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Accepts any int: only 0 and 1 carry the meanings noted on the field, and nothing here
     * rejects other values.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getHotWordCode() {
        return hotWordCode;
    }

    public void setHotWordCode(String hotWordCode) {
        this.hotWordCode = hotWordCode;
    }

    public int getManualRefresh() {
        return manualRefresh;
    }

    /**
     * Kept as an int rather than a boolean and starts at 0. The explicit initializer matches the
     * default, so an instance never flagged reads 0.
     */
    public void setManualRefresh(int manualRefresh) {
        this.manualRefresh = manualRefresh;
    }
}
