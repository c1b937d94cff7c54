/*
 * Holds one comment draft in the flat field layout the draft service takes, with nested business
 * extensions and image, video, score and tag entries. cloneInfo fills identity, network and
 * language fields from the page's DraftPageInfo, and cloneCachedData then copies the edited text,
 * price, images, video, tags and ratings from a GSCommentSaveModel, clearing and rebuilding the
 * lists it fills. isEmptyNecessary and isEmpty read that state to decide whether the user entered
 * anything. convertVideoInfo reads videoInfoList, so it only reflects videos set before it is
 * called. The resourceType codes decide which extension a price is written to.
 */
package ctrip.android.destination.view.comment.mvp.draft.model;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import ctrip.android.destination.repository.remote.models.GSBeanModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.view.comment.models.GSCommentSaveModel;
import ctrip.android.destination.view.comment.models.SubRatingBean;
import ctrip.android.destination.view.comment.mvp.draft.DraftPageAction;
import ctrip.android.destination.view.comment.mvp.model.MediaModel;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <des>
 * <p>
 * 单篇草稿实体
 *
 */
public class DraftModel implements Serializable {

    /**
     * Copied from editCommentId and stamped onto every Score by convertSubRatingScore, so
     * cloneInfo has to run before cloneCachedData for scores to carry the right id.
     */
    public int commentId;
    //poiId表示点评景点id  districtId表示 带看id
    public int poiId;
    public int districtId;
    public String poiName;
    public int resourceId;
    public int resourceType;
    /**
     * Defaults to 1 but is overwritten by cloneInfo and by DraftModelGet.convertToDraft.
     */
    public int sourceType = 1;
    public int businessId;
    public int businessType;
    public String uid;
    /**
     * Main star rating; cloneCachedData drops the fraction, so a rating of 4.5 is stored as 4.0,
     * and isEmptyNecessary treats any value above 0 as user input.
     */
    public float score;
    public int touristType;
    /**
     * customScore1 to customScore6 hold the first six sub-ratings in list order; a seventh or
     * later rating appears only in commentScoreList.
     */
    public int customScore1;
    public int customScore2;
    public int customScore3;
    public int customScore4;
    public int customScore5;
    public int customScore6;
    /**
     * Rebuilt by cloneCachedData and convertSubRatingScore; when it is empty, isEmptyNecessary
     * reports the draft as empty.
     */
    public ArrayList<Score> commentScoreList = new ArrayList<>();
    public ArrayList<RecommendFood> commentTagList = new ArrayList<>();
    public String content;
    public String ip;
    public int platform;
    public String platformVersion;
    public int parentId;
    public int publishStatus;
    public String publishTime;
    public long externalResourceId;
    public String title;
    public Entertainment entertainmentExtension;
    public Sight sightExtension;
    public Restaurant restaurantExtension;
    public Shopping shoppingExtension;
    public Flight flightExtension;
    /**
     * imageList and imageTagList are filled in parallel, one entry per image at the same index.
     */
    public ArrayList<ImageId> imageList = new ArrayList<>();
    public ArrayList<ImageTag> imageTagList = new ArrayList<>();
    public ArrayList<Video> videoInfoList = new ArrayList<>();
    /**
     * Derived from videoInfoList by convertVideoInfo; it is not filled by cloneCachedData.
     */
    public ArrayList<Long> videoIdList = new ArrayList<>();
    /**
     * Language code of the app's resources, set by cloneInfo through getResourceLanguage.
     */
    public String languageType;
    public ExtraInfo extraInfo;
    //导购点评添加
    public int importType;
    public String fp;
    /**
     * Device serial number, or an empty string when it is null or "unknown", so cloneInfo never
     * leaves it null.
     */
    public String idfa;

    /**
     * 克隆草稿配置信息
     * 方便 JSON 转换, 没有进行深拷贝
     *
     * @param draftPageInfo 草稿配置信息
     */
    public void cloneInfo(DraftPageAction.DraftPageInfo draftPageInfo) {
        // Note the renames: editCommentId becomes commentId, destId becomes districtId and
        // globalId becomes poiId.
        this.commentId = draftPageInfo.editCommentId;
        this.districtId = draftPageInfo.destId;
        this.poiId = draftPageInfo.globalId;
        this.resourceId = draftPageInfo.resourceId;
        this.businessId = draftPageInfo.businessId;
        this.resourceType = draftPageInfo.resourceType;
        this.sourceType = draftPageInfo.sourceType;
        this.businessType = draftPageInfo.businessType;
        this.externalResourceId = draftPageInfo.externalResourceId;

        //优品(poiType 14)点评时，业务ID取商品ID
        if (draftPageInfo.poiType == 14) {
            try {
                this.resourceId = (int) draftPageInfo.productId;
            } catch (Exception e) {
                Map<String, String> map = new HashMap<>();
                map.put("ErrorMessage", "cast YouPin ProductId to resourceId fail " + draftPageInfo.productId + "_" + this.resourceId);
                TraceUtil.logDevTrace("c_gs_comment_cast_params_fail", map);
            }

        }

        this.poiName = draftPageInfo.poiName;
        // The title is the POI name, the same value as poiName.
        this.title = draftPageInfo.poiName;

        // The boolean argument selects the address form GSNetworkStateChecker returns.
        this.ip = GSNetworkStateChecker.getIPAddress(true);
        String serAddr = DeviceInfoUtil.getSerialNum();
        if (serAddr == null || "unknown".equals(serAddr)) {
            this.idfa = "";
        } else {
            this.idfa = serAddr;
        }

        // 传递手机语言
        this.languageType = getResourceLanguage();
    }


    /**
     * 将已经编辑的业务数据转初始化成草稿类
     *
     * @param cachedData 数据保存草稿实体类
     */
    public void cloneCachedData(GSCommentSaveModel cachedData) {
        //待发布
        this.publishStatus = 1;

        this.content = cachedData.getContent();

        // A price is applied only when it is non-empty and the resource is shopping (13) or
        // restaurant (12); a new extension object replaces any earlier one. If the text does not
        // parse, for example "abc", avgCost stays 0 but the extension is still set, so isEmpty
        // then returns false.
        if (!TextUtils.isEmpty(cachedData.getPrice())) {
            if (isShopping()) {
                this.shoppingExtension = new Shopping();
                try {
                    this.shoppingExtension.avgCost = Float.parseFloat(cachedData.getPrice());
                } catch (NumberFormatException ignored) {
                }
            } else if (isRestaurant()) {
                this.restaurantExtension = new Restaurant();
                try {
                    this.restaurantExtension.avgCost = Float.parseFloat(cachedData.getPrice());
                } catch (NumberFormatException ignored) {
                }
            }
        }

        //照片
        this.imageTagList.clear();
        this.imageList.clear();
        for (ImageInfo imageInfo : cachedData.getImageInfoList()) {
            //图片标签  传原文
            ImageTag imageTag = new ImageTag();
            ImageId imageId = new ImageId();


            imageId.imageId = imageInfo.id;
            imageTag.imageId = imageInfo.id;

            imageId.fPath = imageInfo.eName;
            //没有id的照片 传源文
            if (imageId.imageId == 0) {
                imageTag.fPath = imageInfo.eName;
            } else {
                //有id的照片用完整路径回显
                imageTag.fPath = imageInfo.allPath;
            }

            this.imageTagList.add(imageTag);
            this.imageList.add(imageId);

            // The tag comes from the first sub-category. With no sub-category it falls back to the
            // parent, and parent id 1 gives tagId 0 with the parent's name as text.
            if (imageInfo.pictureCatagroyInfoModel != null) {
                //对于后端来说这一层没有意义但是前端编辑的时候还需要
                imageTag.parentTagId = imageInfo.pictureCatagroyInfoModel.catagroyId;
                if (imageInfo.pictureCatagroyInfoModel.subInfoList != null
                        && !imageInfo.pictureCatagroyInfoModel.subInfoList.isEmpty()) {
                    imageTag.tagId = imageInfo.pictureCatagroyInfoModel.subInfoList.get(0).catagroyId;
                    imageTag.tagText = imageInfo.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName;
                } else {
                    //如果没有子标签 就用父类型展示，父类型为1时标签id置0
                    imageTag.tagId = imageInfo.pictureCatagroyInfoModel.catagroyId == 1
                            ? 0
                            : imageInfo.pictureCatagroyInfoModel.catagroyId;
                    imageTag.tagText = imageInfo.pictureCatagroyInfoModel.catagroyName;
                }
            }

        }

        //视频
        MediaModel mediaModel = cachedData.getMediaModel();
        // The list may have been replaced from outside, so null is handled; at most one video,
        // taken from the media model, is then added.
        if (videoInfoList == null) {
            videoInfoList = new ArrayList<>();
        } else {
            videoInfoList.clear();
        }
        if (mediaModel != null && !mediaModel.isVideoEmpty()) {
            Video video = new Video();
            video.videoId = mediaModel.getVideoId();
            video.playUrl = mediaModel.getVideoPath();
            video.coverImageUrl = mediaModel.getVideoThumb();
            videoInfoList.add(video);
        }

        // Selected recommendation tags replace the contents of commentTagList, all under the
        // parent tag id from the cached data.
        convertCateGoryToFoodTag(cachedData.recommendParentTagId, cachedData.getRecommendFoodList(), this.commentTagList);
        //注意  线上自定义评分这里需要 convert  顺序号：整型

        List<SubRatingBean> list = new ArrayList<>();

        // The cast truncates: a main rating of 3.9 becomes 3.
        this.score = (int) (cachedData.getRatingMain());

        // With zero or one sub-rating nothing is converted, so commentScoreList stays empty, the
        // customScore fields keep their old values, and isEmptyNecessary will report the draft as
        // empty.
        commentScoreList.clear();
        //只有一项评分时不转换
        if (cachedData.getSubRatingBeans().size() > 1) {
            for (int i = 0; i < cachedData.getSubRatingBeans().size(); i++) {
                // Each bean is rebuilt from its rating value, logic name and logic value before
                // conversion.
                SubRatingBean bean = (SubRatingBean) cachedData.getSubRatingBeans().get(i);
                list.add(new SubRatingBean(bean.getRatingValue(), bean.getLogicName(), bean.getLogicValue()));
            }
            convertSubRatingScore(list);
        }
    }

    /**
     * 将编辑的标签类型转化成标签数据
     *
     * @param categorySubInfoModels 标签子属性
     * @param commentContentTagList 标签列表
     */
    public static void convertCateGoryToFoodTag(int parentCategoryId, ArrayList<CommentExtraCatagroySubInfoModel> categorySubInfoModels, ArrayList<RecommendFood> commentContentTagList) {
        // The target list is cleared even when the source list is null, so a null source leaves an
        // empty tag list; a null target is left alone.
        if (commentContentTagList != null) {
            commentContentTagList.clear();
        }

        if (categorySubInfoModels != null && commentContentTagList != null) {
            for (CommentExtraCatagroySubInfoModel categorySubInfo : categorySubInfoModels) {
                RecommendFood recommendFood = new RecommendFood();
                recommendFood.parentTagId = parentCategoryId;
                recommendFood.tagId = categorySubInfo.catagroyId;
                recommendFood.tagText = categorySubInfo.catagroyName;
                commentContentTagList.add(recommendFood);
            }
        }
    }

    /**
     * 修改自定义评分的数据格式
     * UI传过来的评分是 List<SubRatingBean> 这个结构
     * 服务器需要更细分的结构 就把 自定义值 转化成数字字段
     *
     * @param subRatingBeans 自定义评分
     */
    public void convertSubRatingScore(List<SubRatingBean> subRatingBeans) {
        // Each rating becomes a Score with its fraction dropped, and its index picks the
        // customScore field. For example, a third bean rated 3.5 gives customScore3 = 3. Beyond
        // index 5 the value goes only into commentScoreList.
        this.commentScoreList.clear();
        for (int i = 0; i < subRatingBeans.size(); i++) {
            Score score = new Score();

            SubRatingBean bean = subRatingBeans.get(i);
            score.score = (int) bean.getRatingValue();
            score.logicValue = bean.getLogicValue();
            score.commentId = this.commentId;
            score.logicName = bean.getLogicName();

            switch (i) {
                case 0:
                    this.customScore1 = score.score;
                    break;
                case 1:
                    this.customScore2 = score.score;
                    break;
                case 2:
                    this.customScore3 = score.score;
                    break;
                case 3:
                    this.customScore4 = score.score;
                    break;
                case 4:
                    this.customScore5 = score.score;
                    break;
                case 5:
                    this.customScore6 = score.score;
                    break;
                default:
            }
            this.commentScoreList.add(score);
        }
    }


    /**
     * 检测用户是否未操作
     * 1. 没有评分列表就算未操作
     * 2. 主评分有至少一颗星就算评了分
     * 3. 文字内容为空
     * 4. 自定义评分要全部为空
     *
     * @return 是否未操作
     */
    public boolean isEmptyNecessary() {
        // This check comes first, so a draft with text or a main rating but no converted
        // sub-ratings still counts as empty.
        if (this.commentScoreList.isEmpty()) {
            return true;
        }

        // The main rating is read from score.
        if (this.score > 0 || !TextUtils.isEmpty(content) || (content != null && !TextUtils.isEmpty(content.trim()))) {
            return false;
        }

        //全部评分
        if (!commentScoreList.isEmpty()) {
            // Any non-zero sub-rating also counts as input.
            for (Score score : commentScoreList) {
                if (score.score != 0) {
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * 检测草稿是否为空
     * 客户端用来做是否包含数据的验证
     *
     * @return 是否为空
     */
    public boolean isEmpty() {
        // Builds on isEmptyNecessary; after that, any tag, image tag, video, business extension or
        // extraInfo makes the draft non-empty, even if its fields are unset.
        if (!isEmptyNecessary()) {
            return false;
        }

        //标签
        if (!commentTagList.isEmpty()) {
            return false;
        }
        //照片
        if (!imageTagList.isEmpty()) {
            return false;
        }

        //视频
        if (!videoInfoList.isEmpty()) {
            return false;
        }
        //type
        if (entertainmentExtension != null) {
            return false;
        }
        //type
        if (restaurantExtension != null) {
            return false;
        }
        //type
        if (sightExtension != null) {
            return false;
        }
        //type
        if (shoppingExtension != null) {
            return false;
        }
        //type
        if (flightExtension != null) {
            return false;
        }

        return extraInfo == null;
    }


    /**
     * 如果草稿是一个带消费的草稿，获取平均费用
     *
     * @return 平均费用
     */
    public float getAverageCost() {
        // Returns the avgCost of the extension that matches resourceType, or 0 when that extension
        // is missing or the type is neither restaurant nor shopping.
        if (isRestaurant() && restaurantExtension != null) {
            return restaurantExtension.avgCost;
        }

        if (isShopping() && shoppingExtension != null) {
            return shoppingExtension.avgCost;
        }

        return 0;
    }


    @Override
    public String toString() {
        return "DraftModel{" + "commentId=" + commentId + ", poiId=" + poiId + ", districtId=" + districtId + ", poiName='" + poiName + '\'' + ", resourceId=" + resourceId + ", resourceType=" + resourceType + ", sourceType=" + sourceType + ", businessId=" + businessId + ", businessType=" + businessType + ", uid='" + uid + '\'' + ", score=" + score + ", touristType=" + touristType + ", customScore1=" + customScore1 + ", customScore2=" + customScore2 + ", customScore3=" + customScore3 + ", customScore4=" + customScore4 + ", customScore5=" + customScore5 + ", customScore6=" + customScore6 + ", commentScoreList=" + commentScoreList + ", commentTagList=" + commentTagList + ", content='" + content + '\'' + ", ip='" + ip + '\'' + ", platform=" + platform + ", platformVersion='" + platformVersion + '\'' + ", parentId=" + parentId + ", publishStatus=" + publishStatus + ", publishTime='" + publishTime + '\'' + ", externalResourceId=" + externalResourceId + ", title='" + title + '\'' + ", entertainmentExtension=" + entertainmentExtension + ", sightExtension=" + sightExtension + ", restaurantExtension=" + restaurantExtension + ", shoppingExtension=" + shoppingExtension + ", flightExtension=" + flightExtension + ", imageList=" + imageList + ", imageTagList=" + imageTagList + ", videoInfoList=" + videoInfoList + ", languageType='" + languageType + '\'' + ", extraInfo=" + extraInfo + ", importType=" + importType + ", fp='" + fp + '\'' + ", idfa='" + idfa + '\'' + '}';
    }

    private void getSystemLanguage() {
        Locale.getDefault().getLanguage();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleListCompat localeList = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
            for (int i = 0; i < localeList.size(); i++) {
                Locale locale = localeList.get(i);
                locale.getLanguage();
            }
        }
    }

    /**
     * Reads the first locale of the app's resources on API 24 and above and the older single
     * locale below that, returning a language code such as "en". Any exception falls back to
     * "zh-cn".
     */
    private String getResourceLanguage() {
        String language = "zh-cn";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources resources = CtripBaseApplication.getInstance().getResources();
                Configuration configuration = resources.getConfiguration();
                LocaleList locales = configuration.getLocales();
                Locale locale = locales.get(0);
                language = locale.getLanguage();
            } else {
                Resources resources = CtripBaseApplication.getInstance().getResources();
                Locale locale = resources.getConfiguration().locale;
                language = locale.getLanguage();
            }
        } catch (Exception e) {
            return "zh-cn";
        }
        return language;
    }

    /*-----------------------------业务区-------------------------*/

    /**
     * 判断是否是餐饮成品
     *
     * @return 是否为餐饮
     */
    public boolean isRestaurant() {
        // resourceType codes: 12 restaurant, 105 flight, 11 sight, 13 shopping and entertainment.
        return this.resourceType == 12;
    }

    /**
     * 判断是否是机票成品
     *
     * @return 是否为飞机
     */
    public boolean isFlight() {
        return this.resourceType == 105;
    }

    /**
     * 判断是否是景点/玩乐成品
     *
     * @return 是否为景点
     */
    public boolean isSight() {
        return this.resourceType == 11;
    }


    /**
     * 判断是否是购物成品
     *
     * @return 是否为购物
     */
    public boolean isShopping() {
        return this.resourceType == 13;
    }


    /**
     * 判断是否是娱乐成品(与购物使用同一资源类型)
     *
     * @return 是否为娱乐
     */
    public boolean isEntertainment() {
        // Shares code 13 with isShopping, so both return true together; cloneCachedData and
        // getAverageCost test isShopping, so type 13 is treated as shopping there.
        return this.resourceType == 13;
    }

    /**
     * 将视频信息转换成视频ID列表
     */
    public void convertVideoInfo() {
        // videoIdList is rebuilt on every call; with no videos it is left empty.
        videoIdList = new ArrayList<>();
        if (videoInfoList != null && !videoInfoList.isEmpty()) {
            for (Video video : videoInfoList) {
                videoIdList.add(video.videoId);
            }
        }
    }

    /**
     * 清除视频信息
     */
    public void cleanVideo() {
        // Empties both video lists in place, keeping the list objects; null lists are skipped.
        if (videoInfoList != null && !videoInfoList.isEmpty()) {
            videoInfoList.clear();
        }
        if (videoIdList != null && !videoIdList.isEmpty()) {
            videoIdList.clear();
        }
    }

    /**
     * 清除照片信息
     */
    public void cleanImage() {
        // Empties both image lists in place; because they are parallel, they are always cleared
        // together.
        if (imageList != null && !imageList.isEmpty()) {
            imageList.clear();
        }
        if (imageTagList != null && !imageTagList.isEmpty()) {
            imageTagList.clear();
        }
    }
    /*-----------内部类-----------*/


    /**
     * 返回这次点评背后的业务本身
     */
    public static class ExtraInfo extends GSBeanModel {
        /**
         * Business record behind the comment; isEmpty treats any non-null instance as content.
         */
        public int commentId;
        public String extraInfo;
        public int infoType;

        @Override
        public String toString() {
            return "extraInfo{" + "commentId=" + commentId + ", extraInfo='" + extraInfo + '\'' + ", infoType=" + infoType + '}';
        }

    }

    /**
     * [必]机票业内信息实体
     */
    public static class Flight extends GSBeanModel {

        public String airplane;
        public String seatLevel;
        public String departure;
        public String arrival;

        @Override
        public String toString() {
            return "Flight{" + ", airplane='" + airplane + '\'' + ", seatLevel='" + seatLevel + '\'' + ", departure='" + departure + '\'' + ", arrival='" + arrival + '\'' + '}';
        }

    }


    /**
     * [必]购物业内信息实体
     */
    public static class Shopping extends GSBeanModel {

        public String shoppingTime;
        public float avgCost;

        @Override
        public String toString() {
            return "Shopping{" + ", shoppingTime=" + shoppingTime + ", avgCost=" + avgCost + '}';
        }

    }


    /**
     * [必]餐饮业内信息实体
     */
    public static class Restaurant extends GSBeanModel {

        public String eatTime;
        public float avgCost;

        @Override
        public String toString() {
            return "Restaurant{" + ", eatTime=" + eatTime + ", avgCost=" + avgCost + '}';
        }

    }


    /**
     * [必]景点业内信息实体
     */
    public static class Sight extends GSBeanModel {

        public String travelTime;
        public int duration;
        public int durationType;

        @Override
        public String toString() {
            return "Sight{" + ", travelTime=" + travelTime + ", duration=" + duration + ", durationType=" + durationType + '}';
        }

    }

    /**
     * [必]娱乐业内信息实体
     */
    public static class Entertainment extends GSBeanModel {

        public String travelTime;
        public int duration;
        public int durationType;

        @Override
        public String toString() {
            return "Entertainment{" + ", travelTime=" + travelTime + ", duration=" + duration + ", durationType=" + durationType + '}';
        }

    }


    /**
     * [必]评分实体
     */
    public static class Score extends GSBeanModel {

        public int commentScoreId;
        public int commentId;
        /**
         * logicValue and logicName identify the sub-rating item; score is its rating truncated to
         * an int.
         */
        public int logicValue;
        public String logicName = "";
        public int score;

        @Override
        public String toString() {
            return "Score{" + "commentScoreId=" + commentScoreId + ", commentId=" + commentId + ", logicValue=" + logicValue + ", logicName='" + logicName + '\'' + ", score=" + score + '}';
        }
    }


    /**
     * [必]推荐标签实体,表示标签选中
     */
    public static class RecommendFood extends GSBeanModel {
        public int commentTagInfoId;
        /**
         * In tags built by convertCateGoryToFoodTag, every entry shares the same parentTagId.
         */
        public int parentTagId;
        public int tagId;
        public String tagText;

        @Override
        public String toString() {
            return "TAG{" + "commentTagInfoId=" + commentTagInfoId + ", parentTagId=" + parentTagId + ", tagId=" + tagId + ", tagText='" + tagText + '\'' + '}';
        }
    }


    /**
     * [必]视频信息实体类
     */
    public static class Video extends GSBeanModel {
        public int commentId;
        public long videoId;
        public String coverImageUrl;
        public String playUrl;
        public int videoWidth;
        public int videoHeight;
        public int videoSize;

        @Override
        public String toString() {
            return "Video{" + "commentId=" + commentId + ", videoId=" + videoId + ", coverImageUrl='" + coverImageUrl + '\'' + ", playUrl='" + playUrl + '\'' + ", videoWidth=" + videoWidth + ", videoHeight=" + videoHeight + ", videoSize=" + videoSize + '}';
        }
    }


    /**
     * [必]图片标签实体
     */
    public static class ImageTag extends GSBeanModel {

        /**
         * An int id, unlike ImageId's long; convertToDraft narrows the photo id to fill it when no
         * tag data is present.
         */
        public int imageId;
        public int imageTagInfoId;
        public String fPath;
        public int parentTagId;
        public int tagId;
        public String tagText;

        @Override
        public String toString() {
            return "ImageTag{" + "imageId=" + imageId + ", imageTagInfoId=" + imageTagInfoId + ", fPath='" + fPath + '\'' + ", parentTagId=" + parentTagId + ", tagId=" + tagId + ", tagText='" + tagText + '\'' + '}';
        }
    }


    /**
     * [必]图片ID实体
     */
    public static class ImageId {
        /**
         * Zero means the image has no server id yet, which cloneCachedData uses to choose the tag
         * path.
         */
        public long imageId;
        public String fPath;
    }


}
