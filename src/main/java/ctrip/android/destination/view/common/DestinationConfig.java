/*
 * Holds the destination feature settings parsed from remote config: on/off switches, two page URLs
 * and video compression numbers. Every field has a getter and setter, so DestinationConfigHelper's
 * JSON parser can fill it. A field the config leaves out keeps its Java default: false for
 * booleans, 0 for numbers and null for URLs.
 */
package ctrip.android.destination.view.common;

public class DestinationConfig {

    /**
     * Set to false explicitly, which is the same default every other boolean here gets.
     */
    private boolean poetrySwitchFlag = false;

    public boolean isPoetrySwitchFlag() {
        return poetrySwitchFlag;
    }

    public void setPoetrySwitchFlag(boolean poetrySwitchFlag) {
        this.poetrySwitchFlag = poetrySwitchFlag;
    }

    public String getTravelDetailActivityUrl() {
        return travelDetailActivityUrl;
    }

    public void setTravelDetailActivityUrl(String travelDetailActivityUrl) {
        this.travelDetailActivityUrl = travelDetailActivityUrl;
    }

    public boolean isDisableTravelVideo() {
        return disableTravelVideo;
    }

    public void setDisableTravelVideo(boolean disableTravelVideo) {
        this.disableTravelVideo = disableTravelVideo;
    }

    public int getCompressKeyFrameInterval() {
        return compressKeyFrameInterval;
    }

    public void setCompressKeyFrameInterval(int compressKeyFrameInterval) {
        this.compressKeyFrameInterval = compressKeyFrameInterval;
    }

    public int getCompressBitRate() {
        return compressBitRate;
    }

    public void setCompressBitRate(int compressBitRate) {
        this.compressBitRate = compressBitRate;
    }

    private String travelDetailActivityUrl;

    private boolean disableTravelVideo;

    /**
     * The compression values are 0 when the config omits them, and that cannot be told apart from
     * an explicit 0.
     */
    private int compressKeyFrameInterval;

    private int compressBitRate;

    public String getTravelRecordHomeUrl() {
        return travelRecordHomeUrl;
    }

    public void setTravelRecordHomeUrl(String travelRecordHomeUrl) {
        this.travelRecordHomeUrl = travelRecordHomeUrl;
    }

    private String travelRecordHomeUrl;

    public boolean isJumpCrhHotelForNormal() {
        return jumpCrhHotelForNormal;
    }

    public void setJumpCrhHotelForNormal(boolean jumpCrhHotelForNormal) {
        this.jumpCrhHotelForNormal = jumpCrhHotelForNormal;
    }

    private boolean jumpCrhHotelForNormal;

    public int getCompressFrameRate() {
        return compressFrameRate;
    }

    public void setCompressFrameRate(int compressFrameRate) {
        this.compressFrameRate = compressFrameRate;
    }

    private int compressFrameRate;
}
