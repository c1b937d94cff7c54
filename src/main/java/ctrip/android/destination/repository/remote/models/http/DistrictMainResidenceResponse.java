/*
 * Models a response describing one district: its ids, names and flags, a search box text, a live
 * entry block, and two lists of district cards. All fields are private behind getters and setters.
 * The outer constructor and each nested bean's constructor set every String to "" and every list
 * to an empty ArrayList, so a freshly built tree contains no null references. toString walks the
 * whole tree, printing nested beans and list elements through their own toString.
 */
package ctrip.android.destination.repository.remote.models.http;

import java.util.ArrayList;
import java.util.List;

public class DistrictMainResidenceResponse {


    /**
     * Accessors are isABTestIsB and setABTestIsB; the setter's parameter ABTestIsB differs from
     * the field only in case, which is why it assigns without this.
     */
    private boolean    aBTestIsB;
    /**
     * cityId and districtId are plain ints defaulting to 0; nothing in this class checks one
     * against the other.
     */
    private int        cityId;
    private int        districtId;
    /**
     * Both flags default to false; their getters are isIsDistrictGuessed and isIsInChina.
     */
    private boolean    isDistrictGuessed;
    private boolean    isInChina;
    private String     districtEName;
    private String     districtName;
    /**
     * Set to an empty LiveEntryInfoBean by the constructor, so getLiveEntryInfo().getLiveInfos()
     * yields an empty list rather than failing on a fresh response.
     */
    private LiveEntryInfoBean liveEntryInfo;
    private String     recommendDistrictsTitle;
    private String     searchBoxText;
    /**
     * Both lists start empty on construction and stay non-null unless a setter is passed null.
     */
    private ArrayList<RecentDistrictListBean> recentDistrictList;
    private ArrayList<RecommendDistrictsBean> recommendDistricts;

    /**
     * Leaves ints at 0 and booleans at false while giving every String and object field an empty
     * value; for example a new instance's getDistrictName() returns "" and
     * getRecentDistrictList().size() is 0.
     */
    public DistrictMainResidenceResponse(){
        districtEName = "";
        districtName = "";
        liveEntryInfo = new LiveEntryInfoBean();
        recommendDistrictsTitle = "";
        searchBoxText = "";
        recentDistrictList = new ArrayList<>();
        recommendDistricts = new ArrayList<>();
    }


    public boolean isABTestIsB() {
        return aBTestIsB;
    }

    public void setABTestIsB(boolean ABTestIsB) {
        aBTestIsB = ABTestIsB;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getDistrictEName() {
        return districtEName;
    }

    public void setDistrictEName(String districtEName) {
        this.districtEName = districtEName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public boolean isIsDistrictGuessed() {
        return isDistrictGuessed;
    }

    public void setIsDistrictGuessed(boolean isDistrictGuessed) {
        this.isDistrictGuessed = isDistrictGuessed;
    }

    public boolean isIsInChina() {
        return isInChina;
    }

    public void setIsInChina(boolean isInChina) {
        this.isInChina = isInChina;
    }

    /**
     * Returns the stored bean; after the constructor it is non-null unless setLiveEntryInfo(null)
     * was called.
     */
    public LiveEntryInfoBean getLiveEntryInfo() {
        return liveEntryInfo;
    }

    /**
     * Stores the reference as given, including null, replacing the empty bean from the
     * constructor.
     */
    public void setLiveEntryInfo(LiveEntryInfoBean liveEntryInfo) {
        this.liveEntryInfo = liveEntryInfo;
    }

    public String getRecommendDistrictsTitle() {
        return recommendDistrictsTitle;
    }

    public void setRecommendDistrictsTitle(String recommendDistrictsTitle) {
        this.recommendDistrictsTitle = recommendDistrictsTitle;
    }

    public String getSearchBoxText() {
        return searchBoxText;
    }

    public void setSearchBoxText(String searchBoxText) {
        this.searchBoxText = searchBoxText;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the returned list changes this
     * response.
     */
    public ArrayList<RecentDistrictListBean> getRecentDistrictList() {
        return recentDistrictList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list show up here.
     */
    public void setRecentDistrictList(ArrayList<RecentDistrictListBean> recentDistrictList) {
        this.recentDistrictList = recentDistrictList;
    }

    public ArrayList<RecommendDistrictsBean> getRecommendDistricts() {
        return recommendDistricts;
    }

    /**
     * Same reference semantics as setRecentDistrictList: the passed list is kept, not copied.
     */
    public void setRecommendDistricts(ArrayList<RecommendDistrictsBean> recommendDistricts) {
        this.recommendDistricts = recommendDistricts;
    }

    /**
     * Quotes String fields and leaves numbers and booleans bare; liveEntryInfo and both lists
     * print through their own toString, so a new instance shows districtName='' and
     * recentDistrictList=[].
     */
    @Override
    public String toString() {
        return "DistrictMainResidenceResponse{" +
                "aBTestIsB=" + aBTestIsB +
                ", cityId=" + cityId +
                ", districtEName='" + districtEName + '\'' +
                ", districtId=" + districtId +
                ", districtName='" + districtName + '\'' +
                ", isDistrictGuessed=" + isDistrictGuessed +
                ", isInChina=" + isInChina +
                ", liveEntryInfo=" + liveEntryInfo +
                ", recommendDistrictsTitle='" + recommendDistrictsTitle + '\'' +
                ", searchBoxText='" + searchBoxText + '\'' +
                ", recentDistrictList=" + recentDistrictList +
                ", recommendDistricts=" + recommendDistricts +
                '}';
    }

    /**
     * Card for one recommended district with ids, names, cover image, intro, label and flags; it
     * has the same fields and accessors as RecentDistrictListBean but is a separate type, so
     * neither can stand in for the other.
     */
    public static class RecommendDistrictsBean {

        private String cityExtension;
        private int cityId;
        private String covImgUrl;
        private String districtEnName;
        private int districtId;
        private String  districtName;
        private boolean hasLive;
        private String  intro;
        private boolean isInChina;
        private boolean isNationTemplet;
        private String  labelName;

        /**
         * Sets the six String fields to ""; cityId, districtId and the three booleans stay at 0
         * and false.
         */
        public RecommendDistrictsBean() {
            cityExtension = "";
            covImgUrl = "";
            districtEnName = "";
            districtName = "";
            intro = "";
            labelName = "";
        }

        public String getCityExtension() {
            return cityExtension;
        }

        public void setCityExtension(String cityExtension) {
            this.cityExtension = cityExtension;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCovImgUrl() {
            return covImgUrl;
        }

        public void setCovImgUrl(String covImgUrl) {
            this.covImgUrl = covImgUrl;
        }

        /**
         * Field and accessors spell EnName here, while the outer response uses districtEName.
         */
        public String getDistrictEnName() {
            return districtEnName;
        }

        public void setDistrictEnName(String districtEnName) {
            this.districtEnName = districtEnName;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        /**
         * Returns only the stored flag; it is not derived from the outer liveEntryInfo.
         */
        public boolean isHasLive() {
            return hasLive;
        }

        public void setHasLive(boolean hasLive) {
            this.hasLive = hasLive;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public boolean isIsInChina() {
            return isInChina;
        }

        public void setIsInChina(boolean isInChina) {
            this.isInChina = isInChina;
        }

        public boolean isIsNationTemplet() {
            return isNationTemplet;
        }

        public void setIsNationTemplet(boolean isNationTemplet) {
            this.isNationTemplet = isNationTemplet;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        /**
         * Lists all eleven fields in declaration order, quoting Strings; the outer toString
         * reaches this for each element of recommendDistricts.
         */
        @Override
        public String toString() {
            return "RecommendDistrictsBean{" +
                    "cityExtension='" + cityExtension + '\'' +
                    ", cityId=" + cityId +
                    ", covImgUrl='" + covImgUrl + '\'' +
                    ", districtEnName='" + districtEnName + '\'' +
                    ", districtId=" + districtId +
                    ", districtName='" + districtName + '\'' +
                    ", hasLive=" + hasLive +
                    ", intro='" + intro + '\'' +
                    ", isInChina=" + isInChina +
                    ", isNationTemplet=" + isNationTemplet +
                    ", labelName='" + labelName + '\'' +
                    '}';
        }
    }

    /**
     * Holds the same eleven fields as RecommendDistrictsBean with identical defaults and
     * accessors; instances fill the response's recentDistrictList.
     */
    public static class RecentDistrictListBean {

        private String cityExtension;
        private int cityId;
        private String covImgUrl;
        private String districtEnName;
        private int districtId;
        private String  districtName;
        private boolean hasLive;
        private String  intro;
        private boolean isInChina;
        private boolean isNationTemplet;
        private String  labelName;


        /**
         * Same defaults as RecommendDistrictsBean: six Strings set to "", numbers 0, flags false.
         */
        public RecentDistrictListBean(){
            cityExtension = "";
            covImgUrl = "";
            districtEnName = "";
            districtName = "";
            intro = "";
            labelName = "";

        }

        public String getCityExtension() {
            return cityExtension;
        }

        public void setCityExtension(String cityExtension) {
            this.cityExtension = cityExtension;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCovImgUrl() {
            return covImgUrl;
        }

        public void setCovImgUrl(String covImgUrl) {
            this.covImgUrl = covImgUrl;
        }

        public String getDistrictEnName() {
            return districtEnName;
        }

        public void setDistrictEnName(String districtEnName) {
            this.districtEnName = districtEnName;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public boolean isHasLive() {
            return hasLive;
        }

        public void setHasLive(boolean hasLive) {
            this.hasLive = hasLive;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public boolean isIsInChina() {
            return isInChina;
        }

        public void setIsInChina(boolean isInChina) {
            this.isInChina = isInChina;
        }

        public boolean isIsNationTemplet() {
            return isNationTemplet;
        }

        public void setIsNationTemplet(boolean isNationTemplet) {
            this.isNationTemplet = isNationTemplet;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        /**
         * The RecentDistrictListBean prefix is what tells these cards apart from
         * RecommendDistrictsBean in printed output, since the field lists are identical.
         */
        @Override
        public String toString() {
            return "RecentDistrictListBean{" +
                    "cityExtension='" + cityExtension + '\'' +
                    ", cityId=" + cityId +
                    ", covImgUrl='" + covImgUrl + '\'' +
                    ", districtEnName='" + districtEnName + '\'' +
                    ", districtId=" + districtId +
                    ", districtName='" + districtName + '\'' +
                    ", hasLive=" + hasLive +
                    ", intro='" + intro + '\'' +
                    ", isInChina=" + isInChina +
                    ", isNationTemplet=" + isNationTemplet +
                    ", labelName='" + labelName + '\'' +
                    '}';
        }
    }

    /**
     * Describes the live block: an icon, a more url, an auto-play flag, a title and a list of
     * LiveInfosBean entries.
     */
    public static class LiveEntryInfoBean {

        private String icon;
        private String moreUrl;
        private boolean needAutoPlay;
        private String title;
        private List<LiveInfosBean> liveInfos;


        /**
         * Sets needAutoPlay to false explicitly, matching the default, and starts liveInfos empty
         * so callers can iterate it on a fresh bean without a null check.
         */
        public LiveEntryInfoBean(){
            icon = "";
            moreUrl = "";
            needAutoPlay = false;
            title = "";
            liveInfos = new ArrayList<>();
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMoreUrl() {
            return moreUrl;
        }

        public void setMoreUrl(String moreUrl) {
            this.moreUrl = moreUrl;
        }

        /**
         * Returns only the stored flag, false unless set to true.
         */
        public boolean isNeedAutoPlay() {
            return needAutoPlay;
        }

        public void setNeedAutoPlay(boolean needAutoPlay) {
            this.needAutoPlay = needAutoPlay;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the live list, not a copy; changes through it alter this bean.
         */
        public List<LiveInfosBean> getLiveInfos() {
            return liveInfos;
        }

        /**
         * Stores the given list reference, including null.
         */
        public void setLiveInfos(List<LiveInfosBean> liveInfos) {
            this.liveInfos = liveInfos;
        }

        /**
         * Prints liveInfos through each element's toString, so printing the outer response
         * descends three levels: response, live entry block, each live item.
         */
        @Override
        public String toString() {
            return "LiveEntryInfoBean{" +
                    "icon='" + icon + '\'' +
                    ", moreUrl='" + moreUrl + '\'' +
                    ", needAutoPlay=" + needAutoPlay +
                    ", title='" + title + '\'' +
                    ", liveInfos=" + liveInfos +
                    '}';
        }

        /**
         * One live item with a count, icon, image url, a long liveId, a name, an int type and a
         * url.
         */
        public static class LiveInfosBean {

            private int count;
            private String icon;
            private String imageUrl;
            /**
             * liveId is the only long in this response tree; every other id here is an int, so
             * values above 2147483647 fit in this field alone.
             */
            private long   liveId;
            private String name;
            /**
             * type is a bare int defaulting to 0; its values are not interpreted anywhere in this
             * class.
             */
            private int    type;
            private String url;

            /**
             * Leaves count, liveId and type at 0 and sets the four Strings to "".
             */
            public LiveInfosBean(){

                icon = "";
                imageUrl = "";
                name = "";
                url = "";
            }

            public int getCount() {
                return count;
            }

            /**
             * Stored without checks, so negative counts are kept as given.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public long getLiveId() {
                return liveId;
            }

            /**
             * Stores the full 64-bit value with no narrowing.
             */
            public void setLiveId(long liveId) {
                this.liveId = liveId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Prints count, liveId and type unquoted and the four Strings quoted; a fresh instance
             * prints count=0, icon='', imageUrl='', liveId=0, name='', type=0, url=''.
             */
            @Override
            public String toString() {
                return "LiveInfosBean{" +
                        "count=" + count +
                        ", icon='" + icon + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", liveId=" + liveId +
                        ", name='" + name + '\'' +
                        ", type=" + type +
                        ", url='" + url + '\'' +
                        '}';
            }
        }
    }
}
