/*
 * Keeps one process-wide set of values in a lazily created singleton reached through getInstance:
 * poi, topic, activity, content text, topic image, district, poi type and article id. All callers
 * share these same fields, so a value set in one place is seen everywhere until it is overwritten
 * or reset. Each setter simply replaces its field, and reset clears only some of them.
 */
package ctrip.android.destination.business.soa.bean;

public class GsTravelShootStorage {
    private long poiId;
    private String poiName;
    private long topicId;
    private String topicName;
    private long activityId;
    private String contentText;
    private long poiType;
    private long districtId;
    private long articleId;
    private String topicImageUrl;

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
     * Private, so getInstance is the only way to obtain an instance.
     */
    private GsTravelShootStorage() {
    }

    private static GsTravelShootStorage instance;

    /**
     * Uses double-checked locking. The unsynchronized first test skips the lock once the instance
     * exists. The second test, inside the lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static GsTravelShootStorage getInstance() {
        if (instance == null) {
            synchronized (GsTravelShootStorage.class) {
                if (instance == null) {
                    instance = new GsTravelShootStorage();
                }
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

    /**
     * Zeros or nulls poiId, poiName, topicId, topicName, activityId, contentText and
     * topicImageUrl. It leaves districtId, poiType and articleId unchanged, so after
     * setArticleId(5) and then reset(), getArticleId() still returns 5.
     */
    public void reset() {
        poiId = 0;
        poiName = null;
        topicId = 0;
        topicName = null;
        activityId = 0;
        contentText = null;
        topicImageUrl = null;
    }
}
