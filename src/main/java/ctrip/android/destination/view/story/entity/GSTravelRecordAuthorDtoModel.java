/*
 * Serializable author profile attached to cards. It holds ids, a display name and avatar image,
 * tag and identity data, host and follow flags, live-stream fields and an exposure flag.
 * Everything is stored as it is set, with one derived value: isLiving is true when liveStatus
 * equals 0. Because an unset int is 0, a new instance reports living until liveStatus is set to
 * another value.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public class GSTravelRecordAuthorDtoModel implements Serializable {

    /**
     * authorId, accountId and uid are three separate identifiers; none of them is derived from
     * another here.
     */
    private long authorId;
    private String nickName;
    private String tag;
    private GSTravelRecordCoverImageModel coverImage;
    /**
     * An int code that is 0 until set; its values are not interpreted in this class.
     */
    private int sourceType;
    private int thirdPlatformType;
    private String thirdPlatformCode;
    private long accountId;
    private int accountType;
    private String uid;
    private GSTripShootTagDetailModel tagDetail;
    private String describe;
    private String clientAuth;
    private String jumpUrl;
    private String identityDesc;
    private String vIcon;
    /**
     * Stored and returned as the same list reference, with no copy made.
     */
    private List<GsTripShootAuthorTag> showTagList;
    private String bestTodayTagName;
    private GSTravelHomeCardRemarkTagModel remarkTag;
    /**
     * An int code kept alongside the free-text identityDesc; neither is derived from the other.
     */
    private int identityType;
    private boolean isHost;
    private boolean isFollow;

    private String userUrl;

    /**
     * Nullable: it stays null when no interact tags were set, so iterate over it only after a null
     * check.
     */
    @Nullable
    private List<GsInteractTagEntity> interactTagList;


    //直播
    private int liveId;
    private String jumpLiveUrl;
    private int liveStatus;
    //曝光埋点
    private boolean showExpose=false;



    public boolean isLiving(){
        // Worked case: a liveStatus of 0 gives true, and 1 or -1 gives false. No other field is
        // checked, including liveId and jumpLiveUrl.
        return liveStatus==0;
    }


    public String getJumpLiveUrl() {
        return jumpLiveUrl;
    }

    public void setJumpLiveUrl(String jumpLiveUrl) {
        this.jumpLiveUrl = jumpLiveUrl;
    }

    /**
     * An int that is 0 until set; isLiving does not read it.
     */
    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    /**
     * A plain flag with no logic here; it starts false and changes only through setShowExpose.
     */
    public boolean isShowExpose() {
        return showExpose;
    }

    public void setShowExpose(boolean showExpose) {
        this.showExpose = showExpose;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    @Nullable
    public List<GsInteractTagEntity> getInteractTagList() {
        return interactTagList;
    }

    public void setInteractTagList(@Nullable List<GsInteractTagEntity> interactTagList) {
        this.interactTagList = interactTagList;
    }

    public String getVIcon() {
        return vIcon;
    }

    public void setVIcon(String VIcon) {
        // The parameter is named VIcon, but it writes the lowercase vIcon field that getVIcon
        // returns.
        vIcon = VIcon;
    }

    public List<GsTripShootAuthorTag> getShowTagList() {
        return showTagList;
    }

    public void setShowTagList(List<GsTripShootAuthorTag> showTagList) {
        this.showTagList = showTagList;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getClientAuth() {
        return clientAuth;
    }

    public void setClientAuth(String clientAuth) {
        this.clientAuth = clientAuth;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getThirdPlatformCode() {
        return thirdPlatformCode;
    }

    public void setThirdPlatformCode(String thirdPlatformCode) {
        this.thirdPlatformCode = thirdPlatformCode;
    }

    /**
     * The type code and thirdPlatformCode are stored separately and are not checked against each
     * other.
     */
    public int getThirdPlatformType() {
        return thirdPlatformType;
    }

    public void setThirdPlatformType(int thirdPlatformType) {
        this.thirdPlatformType = thirdPlatformType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public GSTravelRecordCoverImageModel getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(GSTravelRecordCoverImageModel coverImage) {
        // An image model, unlike the String coverImage on the article summary card.
        this.coverImage = coverImage;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public GSTripShootTagDetailModel getTagDetail() {
        return tagDetail;
    }

    public void setTagDetail(GSTripShootTagDetailModel tagDetail) {
        this.tagDetail = tagDetail;
    }

    /**
     * A plain name string, kept apart from tag and tagDetail.
     */
    public String getBestTodayTagName() {
        return bestTodayTagName;
    }

    public void setBestTodayTagName(String bestTodayTagName) {
        this.bestTodayTagName = bestTodayTagName;
    }

    public GSTravelHomeCardRemarkTagModel getRemarkTag() {
        return remarkTag;
    }

    public void setRemarkTag(GSTravelHomeCardRemarkTagModel remarkTag) {
        this.remarkTag = remarkTag;
    }

    /**
     * isHost and isFollow are stored independently; setting one never changes the other.
     */
    public boolean getIsHost() {
        return isHost;
    }

    public void setIsHost(boolean host) {
        isHost = host;
    }

    public boolean getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean follow) {
        isFollow = follow;
    }

    public String getIdentityDesc() {
        return identityDesc;
    }

    public void setIdentityDesc(String identityDesc) {
        this.identityDesc = identityDesc;
    }

    public String getUserUrl() {
        // One of three URL strings, along with jumpUrl and jumpLiveUrl; this class never chooses
        // between them.
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }
}
