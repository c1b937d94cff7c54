/*
 * Keeps publish-related choices in one process-wide object, so separate screens can set values and
 * read them back later. It covers POI, topic, activity, text, district, business, source, article,
 * a fromBusiness string and a map flag. Values last until overwritten or cleared by reset, and
 * this class writes nothing to storage.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsTravelShootStorage {
    private static GsTravelShootStorage instance;
    private long poiId;
    private long poiType;
    private String poiName;
    private long topicId;
    private String topicName;
    private long activityId;
    private String contentText;
    private long districtId;
    private int topicType;
    private String topicImageUrl;
    private long businessId;

    private long sourceType;
    private long sourceId;
    private long articleId;
    private String fromBusiness;
    private int isFromMap;

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public String getTopicImageUrl() {
        return topicImageUrl;
    }

    public void setTopicImageUrl(String topicImageUrl) {
        this.topicImageUrl = topicImageUrl;
    }

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }


    public long getPoiType() {
        return poiType;
    }

    public void setPoiType(long poiType) {
        this.poiType = poiType;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain the shared object.
     */
    private GsTravelShootStorage() {
    }

    public static GsTravelShootStorage getInstance() {
        // This is lazy double-checked creation. The outer null test skips locking once the
        // instance exists. The second test inside the class lock stops two threads that both saw
        // null from each creating an object.
        if (instance == null) {
            synchronized (GsTravelShootStorage.class) {
                if (instance == null) instance = new GsTravelShootStorage();
            }
        }
        return instance;
    }

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public long getSourceType() {
        return sourceType;
    }

    public void setSourceType(long sourceType) {
        this.sourceType = sourceType;
    }

    // 清空发布相关的缓存字段
    public void reset(){
        // reset leaves poiType, districtId, topicType, articleId and isFromMap unchanged. A caller
        // that needs every field blank must clear those separately.
        poiId = 0;
        poiName = null;
        topicId = 0;
        topicName = null;
        activityId = 0;
        contentText = null;
        topicImageUrl = null;
        businessId = 0;
        sourceId = 0;
        sourceType = 0;
        fromBusiness = null;
    }

    public String getFromBusiness() {
        return fromBusiness;
    }

    public void setFromBusiness(String fromBusiness) {
        this.fromBusiness = fromBusiness;
    }

    public void setIsFromMap(int isFromMap) {
        this.isFromMap = isFromMap;
    }

    public boolean isFromMap() {
        // Only the exact value 1 counts: setIsFromMap(1) gives true, while 0, 2 or -1 give false.
        return isFromMap == 1;
    }
}
