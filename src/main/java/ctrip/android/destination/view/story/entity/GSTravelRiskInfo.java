/*
 * Carries the result of a content risk check: an overall risk flag, separate information-security
 * and business risk flags each with a level, request and event identifiers, and the id and type of
 * the checked content. All members are plain accessors with no validation. Flags and levels are
 * ints rather than booleans, so callers compare numeric values, and an unset field reads as 0.
 */
package ctrip.android.destination.view.story.entity;

public class GSTravelRiskInfo {
    private int isRisk;
    private String requestId;
    private int isInfoSecurityRisk;
    private int infoSecurityRiskLevel;
    private String eventId;
    private int isBusinessRisk;
    private int businessRiskLevel;
    /**
     * The accessor names follow the field spellings exactly (getContentID, getContent_type), so
     * renaming one of these fields means renaming its accessor pair as well.
     */
    private long contentID;
    private String content_type;

    public int getIsRisk() {
        return isRisk;
    }

    public void setIsRisk(int isRisk) {
        this.isRisk = isRisk;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getIsInfoSecurityRisk() {
        return isInfoSecurityRisk;
    }

    public void setIsInfoSecurityRisk(int isInfoSecurityRisk) {
        this.isInfoSecurityRisk = isInfoSecurityRisk;
    }

    public int getInfoSecurityRiskLevel() {
        return infoSecurityRiskLevel;
    }

    public void setInfoSecurityRiskLevel(int infoSecurityRiskLevel) {
        this.infoSecurityRiskLevel = infoSecurityRiskLevel;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getIsBusinessRisk() {
        return isBusinessRisk;
    }

    public void setIsBusinessRisk(int isBusinessRisk) {
        this.isBusinessRisk = isBusinessRisk;
    }

    public int getBusinessRiskLevel() {
        return businessRiskLevel;
    }

    public void setBusinessRiskLevel(int businessRiskLevel) {
        this.businessRiskLevel = businessRiskLevel;
    }

    public long getContentID() {
        return contentID;
    }

    public void setContentID(long contentID) {
        this.contentID = contentID;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }
}
