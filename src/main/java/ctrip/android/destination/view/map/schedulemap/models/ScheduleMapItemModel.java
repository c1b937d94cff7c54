/*
 * Mutable map item for the schedule map, adding schedule and place details to the base map entity
 * through plain getters and setters that do no checks. String fields start as empty text rather
 * than null, and numeric fields start at zero, so a fresh item can be shown without null checks
 * unless a setter later stores null. lineNumber, state and globalPoiId are public, so they can be
 * read or written directly as well as through their accessors, and both paths reach the same
 * value.
 */
package ctrip.android.destination.view.map.schedulemap.models;

import ctrip.android.destination.view.map.GSMapItemEntity;

public class ScheduleMapItemModel extends GSMapItemEntity {
    private int groupId;
    private int sequence;
    private int dayIndex;//第几天
    /**
     * type, stayMinutes, markerType, orderIndex, duration and cost all start at zero; the class
     * gives no meaning to any value and stores whatever a setter passes.
     */
    private int type = 0;
    private int stayMinutes = 0;
    private int markerType = 0;
    /**
     * Public and also behind getLineNumber and setLineNumber, so direct writes and setter writes
     * land on the same value.
     */
    public int lineNumber = 0;
    /**
     * Text fields start as empty strings, not null, so a fresh item shows blank text; a setter
     * given null replaces that with null.
     */
    private String title = "";
    private String name = "";
    private String englishName = "";
    private int commentCount = 0;
    /**
     * visible and selected start false and, inside this class, change only through their setters.
     */
    private boolean visible = false;
    /**
     * Public like lineNumber, so state can be changed without going through setState.
     */
    public int state = 0;
    private int orderIndex = 0;
    private String address = "";
    private String phone = "";
    private int duration = 0;
    private String openingTime = "";
    private String description = "";
    private int cost = 0;
    private String imageUrl = "";
    private boolean selected = false;//是否已经被选入行程
    /**
     * The schedule's day node id and the place's data from the schedule or recommendation reply.
     */
    private int travelPlanNodeId;
    private String districtName = "";
    /**
     * These ids and codes have no initializer, so they read zero until set; zero can therefore
     * mean either unset or a real value.
     */
    private int category;
    private int journeyType;
    private int infoType;
    private int resourceId;
    private int poiType;
    private String priceDesc = "";
    private String commentScore = "";
    private String suggestPlayTime = "";
    /**
     * Public and also exposed through getGlobalPoiId and setGlobalPoiId.
     */
    public int globalPoiId;
    /**
     * Reads false until setOverseas is called.
     */
    private boolean overseas;

    /**
     * The accessors below check no range and no null, so any value a caller stores is returned
     * unchanged.
     */
    public int getDayIndex() {
        return dayIndex;
    }

    /**
     * Stores the day as given; zero and negative values are not rejected.
     */
    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getMarkerType() {
        return markerType;
    }

    public void setMarkerType(int markerType) {
        this.markerType = markerType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getStayMinutes() {
        return stayMinutes;
    }

    public void setStayMinutes(int stayMinutes) {
        this.stayMinutes = stayMinutes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }
    public int getTravelPlanNodeId() {
        return travelPlanNodeId;
    }

    public void setTravelPlanNodeId(int travelPlanNodeId) {
        this.travelPlanNodeId = travelPlanNodeId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(int journeyType) {
        this.journeyType = journeyType;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getPoiType() {
        return poiType;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public String getSuggestPlayTime() {
        return suggestPlayTime;
    }

    public void setSuggestPlayTime(String suggestPlayTime) {
        this.suggestPlayTime = suggestPlayTime;
    }

    public int getGlobalPoiId() {
        return globalPoiId;
    }

    public void setGlobalPoiId(int globalPoiId) {
        this.globalPoiId = globalPoiId;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    /**
     * Returns the title field, which this class assigns only at its declaration, so a new item
     * returns the empty string.
     */
    public String getTitle() {
        return title;
    }
}
