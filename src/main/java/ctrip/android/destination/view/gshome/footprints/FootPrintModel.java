/*
 * Serializable record of one visited item: display text, subtitle, jump link, optional map link,
 * type, destination id and the time it was recorded. The two field-filling constructors stamp
 * lastTime with the current time and differ only in whether mapSchema is set. The no-arg
 * constructor leaves every field at its default until the setters fill it in, which is how the
 * stored JSON list is turned back into objects. parseFootPrintType converts an integer index back
 * into a FootPrintType.
 */
package ctrip.android.destination.view.gshome.footprints;

import java.io.Serializable;
import java.util.Date;

/**
 * 足迹的实体
 */
public class FootPrintModel implements Serializable {

    /**
     * displayContent and subTitle together identify an entry for de-duplication in
     * FootPrintManager.addFootPrint, while displayContent alone is the key used by findFootPrint.
     */
    private String subTitle;
    private String jumpSchema;
    private String displayContent;
    /**
     * Its ordinal is what FootPrintManager.listFootPrintsByTypes compares against the requested
     * indexes.
     */
    private FootPrintType footPrintType;
    //目的地id
    private int districtId;
    /**
     * Stays null when the five-argument constructor is used; FootPrintManager chooses that
     * constructor whenever the map link is empty.
     */
    private String mapSchema;
    //记录当前的访问时间
    private Date lastTime;
    /**
     * 版本标识
     **/
    private int version = 0;

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getMapSchema() {
        return mapSchema;
    }

    public void setMapSchema(String mapSchema) {
        this.mapSchema = mapSchema;
    }

    /**
     * Leaves mapSchema null; lastTime is the moment of construction, so re-adding an item through
     * FootPrintManager refreshes its time.
     */
    public FootPrintModel(FootPrintType footPrintType, String displayContent, String subTitle, String jumpSchema,int districtId) {
        this.subTitle = subTitle;
        this.jumpSchema = jumpSchema;
        this.displayContent = displayContent;
        this.footPrintType = footPrintType;
        this.districtId = districtId;
        lastTime = new Date();
    }

    /**
     * Leaves all fields at their defaults (null references, districtId 0, version 0) until setters
     * assign them.
     */
    public FootPrintModel(){}

    /**
     * Identical to the five-argument form except that it also stores mapSchema.
     */
    public FootPrintModel(FootPrintType footPrintType, String displayContent, String subTitle, String jumpSchema, String mapSchema,int districtId) {
        this.subTitle = subTitle;
        this.jumpSchema = jumpSchema;
        this.displayContent = displayContent;
        this.footPrintType = footPrintType;
        this.mapSchema = mapSchema;
        this.districtId = districtId;
        lastTime = new Date();
    }

    public Date getLastTime() {
        return lastTime;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    public FootPrintType getFootPrintType() {
        return footPrintType;
    }

    public void setFootPrintType(FootPrintType footPrintType) {
        this.footPrintType = footPrintType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getJumpSchema() {
        return jumpSchema;
    }

    public void setJumpSchema(String jumpSchema) {
        this.jumpSchema = jumpSchema;
    }

    public String getDisplayContent() {
        return displayContent;
    }

    public void setDisplayContent(String displayContent) {
        this.displayContent = displayContent;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Maps indexes 0 to 14 onto the constants in their declaration order, so each index equals
     * that constant's ordinal; for example, 10 yields POCKET_BOOK. Any other value, including
     * negatives or 15, falls back to DESTINATION instead of throwing.
     */
    public static FootPrintType parseFootPrintType(int footPrintTypeIndex){
        FootPrintType footPrintType;
        switch (footPrintTypeIndex){
            case 0:
                footPrintType = FootPrintType.DESTINATION;
                break;
            case 1:
                footPrintType = FootPrintType.SIGHT;
                break;
            case 2:
                footPrintType = FootPrintType.HOTEL;
                break;
            case 3:
                footPrintType = FootPrintType.FOOD;
                break;
            case 4:
                footPrintType = FootPrintType.SHOPPING;
                break;
            case 5:
                footPrintType = FootPrintType.PLAY;
                break;
            case 6:
                footPrintType = FootPrintType.JOURNEY;
                break;
            case 7:
                footPrintType = FootPrintType.ASK;
                break;
            case 8:
                footPrintType = FootPrintType.STORY;
                break;
            case 9:
                footPrintType = FootPrintType.STANDS;
                break;
            case 10:
                footPrintType = FootPrintType.POCKET_BOOK;
                break;
            case 11:
                footPrintType = FootPrintType.POCKET_CHAPTER;
                break;
            case 12:
                footPrintType = FootPrintType.GUIDE_CHI_HE;
                break;
            case 13:
                footPrintType = FootPrintType.GUIDE_GAN_HUO;
                break;
            case 14:
                footPrintType = FootPrintType.GUIDE_HEADLINE;
                break;
            default:
                footPrintType = FootPrintType.DESTINATION;
                break;
        }
        return footPrintType;
    }

}
