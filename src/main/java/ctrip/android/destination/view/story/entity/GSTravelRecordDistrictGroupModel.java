/*
 * Models one tab of the trip-shoot home. Server fields describe its texts, link, icon, update
 * label and the sort and hot-word choices it offers, while position, refresh and coded flags are
 * plain fields the client can set on the same object. The bean does no checking or derivation;
 * every getter returns the stored value. Two boolean fields have both an is- and a get- form that
 * read the same field. The nested TabTag carries the label's id, text and icon path as strings.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One tab of the trip-shoot home (a district group): what it shows, how it sorts and filters, and
 * the client state kept on it (position, refresh and exposure flags).
 */
public class GSTravelRecordDistrictGroupModel implements Serializable {
    /**
     * Primitive ints such as this default to 0 when unset, so 0 cannot be told apart from a
     * missing value.
     */
    private int type;
    private String code;
    private String name;
    private String subTitle;
    private String note;
    private String rnUrl;
    private int resourceType;
    private int actionType;
    private GSTravelRecordImageDtoModel iconImage;
    private TabTag tabTag;
    /**
     * Each sort option is a GSTripShootSubTabModel. The list is stored as given and may be null,
     * so readers must check before iterating.
     */
    private List<GSTripShootSubTabModel> sortOptions;
    /**
     * Elements are typed only as Object, so a reader has to cast each option to the type it
     * expects and gets a ClassCastException if the cast is wrong.
     */
    private List<Object> hotWordOptions;
    private String hotWordCode;
    /**
     * Kept apart from the sortOptions list: setting one does not change the other, so both must be
     * updated together when the sort changes.
     */
    private int sortType;
    /**
     * Distance and coordinates are primitive doubles that default to 0.0, which reads like a real
     * point at latitude 0, longitude 0 rather than as missing.
     */
    private double distance;
    private double latitude;
    private double longitude;
    /**
     * Three separate indexes, none derived from another: setting position leaves topTabPosition
     * and subTabPosition unchanged.
     */
    private int position;
    private int topTabPosition;
    private int subTabPosition;
    private boolean hasNewInfo;
    private boolean refresh;
    private boolean hasCoded;
    private boolean selected;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRnUrl() {
        return rnUrl;
    }

    public void setRnUrl(String rnUrl) {
        this.rnUrl = rnUrl;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public GSTravelRecordImageDtoModel getIconImage() {
        return iconImage;
    }

    public void setIconImage(GSTravelRecordImageDtoModel iconImage) {
        this.iconImage = iconImage;
    }

    public TabTag getTabTag() {
        return tabTag;
    }

    public void setTabTag(TabTag tabTag) {
        this.tabTag = tabTag;
    }

    public List<GSTripShootSubTabModel> getSortOptions() {
        return sortOptions;
    }

    public void setSortOptions(List<GSTripShootSubTabModel> sortOptions) {
        this.sortOptions = sortOptions;
    }

    public List<Object> getHotWordOptions() {
        return hotWordOptions;
    }

    public void setHotWordOptions(List<Object> hotWordOptions) {
        this.hotWordOptions = hotWordOptions;
    }

    public String getHotWordCode() {
        return hotWordCode;
    }

    public void setHotWordCode(String hotWordCode) {
        this.hotWordCode = hotWordCode;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTopTabPosition() {
        return topTabPosition;
    }

    public void setTopTabPosition(int topTabPosition) {
        this.topTabPosition = topTabPosition;
    }

    public int getSubTabPosition() {
        return subTabPosition;
    }

    public void setSubTabPosition(int subTabPosition) {
        this.subTabPosition = subTabPosition;
    }

    public boolean isHasNewInfo() {
        return hasNewInfo;
    }

    public void setHasNewInfo(boolean hasNewInfo) {
        this.hasNewInfo = hasNewInfo;
    }

    public boolean isRefresh() {
        return refresh;
    }

    /**
     * Returns the same field as isRefresh. The two names exist side by side, so a change through
     * setRefresh is seen by both.
     */
    public boolean getRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /** Whether the server marks this tab as the one to open on. */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHasCoded() {
        return hasCoded;
    }

    /**
     * Same field as isHasCoded, exposed under a second getter name.
     */
    public boolean getHasCoded() {
        return hasCoded;
    }

    public void setHasCoded(boolean hasCoded) {
        this.hasCoded = hasCoded;
    }

    /**
     * The update label shown on a tab: its id, text and icon.
     */
    public static class TabTag implements Serializable {
        /**
         * All three label fields are strings and may be null independently, so a label can have
         * text without an icon path or the reverse.
         */
        private String tagId;
        private String iconText;
        private String iconPath;

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getIconText() {
            return iconText;
        }

        public void setIconText(String iconText) {
            this.iconText = iconText;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }
    }
}
