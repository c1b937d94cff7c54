/*
 * Data holder for one history entry: its type, display text, subtitle, jump target and a version
 * number. The getters, setters and no-argument constructor let fastjson write the entry to JSON
 * and rebuild it when FootPrintManager loads the stored history. parseFootPrintType turns an
 * integer code into a FootPrintType.
 */
package ctrip.android.destination.view.footprints;

public class FootPrintModel {

    /**
     * Stays 0 unless the five-argument constructor or setVersion sets it.
     */
    private int version = 0;

    private String jumpSchema;

    private String displayContent;

    private String subTitle;

    private FootPrintType footPrintType;

    public FootPrintType getFootPrintType() {
        return footPrintType;
    }

    public void setFootPrintType(FootPrintType footPrintType) {
        this.footPrintType = footPrintType;
    }

    public FootPrintModel(int version, FootPrintType footPrintType, String displayContent, String subTitle, String jumpSchema) {
        this.version = version;
        this.jumpSchema = jumpSchema;
        this.displayContent = displayContent;
        this.subTitle = subTitle;
        this.footPrintType = footPrintType;
    }

    /**
     * Leaves version at its default of 0.
     */
    public FootPrintModel(FootPrintType footPrintType, String displayContent, String subTitle, String jumpSchema) {
        this.subTitle = subTitle;
        this.jumpSchema = jumpSchema;
        this.displayContent = displayContent;
        this.footPrintType = footPrintType;
    }

    /**
     * Leaves every field at its default; used when an entry is rebuilt from JSON and filled
     * through the setters.
     */
    public FootPrintModel() {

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
     * Codes 0 to 11 map to the enum constants in their declared order, e.g. 6 gives JOURNEY; any
     * other code, such as -1 or 12, falls back to DESTINATION. The mapping is written out case by
     * case, so it does not follow the enum's ordinals automatically.
     */
    public static FootPrintType parseFootPrintType(int type) {
        FootPrintType footPrintType;
        switch (type) {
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
            default:
                footPrintType = FootPrintType.DESTINATION;
        }
        return footPrintType;
    }
}
