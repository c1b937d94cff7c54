/*
 * Holds one locally saved comment draft for a place, identified by poi type plus poi id, and
 * persists every draft as a single JSON array string in preferences under one key. save reads that
 * array, overwrites the matching entry's fields or appends this object (dropping the first entry
 * once ten are held), and writes the whole array back. getExistedComments reads it and upgrades
 * old-format sub ratings, and both delete methods remove one match and rewrite it. cloneIdInfo and
 * cloneDraftData fill a model from a DraftModel, while isContentEmpty and isEmptyNecessary judge
 * it before saving or submitting. Builder is a second way to set the stored fields at once.
 */
package ctrip.android.destination.view.comment.models;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.library.utils.GSToastUtil;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DraftGlobalPoiModel;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.comment.mvp.draft.DraftPageAction;
import ctrip.android.destination.view.comment.mvp.draft.model.DraftModel;
import ctrip.android.destination.view.comment.mvp.model.MediaModel;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.component.CtripBaseApplication;

import java.util.ArrayList;
import java.util.List;

public class GSCommentSaveModel {
    public int commentId = 0;

    private int districtId = 0;

    private int poiId = 0;

    private String poiName = "";

    /**
     * Starts at -1, so a model whose type was never set matches only stored drafts whose type is
     * also -1 in save and delete.
     */
    private int poiType = -1;

    private String content = "";

    private int globalPoiId = 0;

    /**
     * May be null; isContentEmpty counts null or empty as no price, and cloneDraftData sets it
     * only when the draft's average cost is nonzero.
     */
    private String price;

    private float ratingMain = 0;
    // 旧格式的子评分，读取时转换为 subRatingBeans
    private ArrayList<Float> subRatingList = new ArrayList();
    /**
     * Each bean carries a score plus a logic name and value; isEmptyRating counts the list as
     * empty when it has no beans or every score is 0.
     */
    private ArrayList<SubRatingBean> subRatingBeans = new ArrayList();

    private MediaModel mediaModel;

    private ArrayList<ImageInfo> imageInfoList = new ArrayList<>();

    public int recommendParentTagId = 1;//每个推荐菜中的parentId相同
    /**
     * cloneDraftData appends to this list without clearing it first, unlike subRatingBeans and
     * imageInfoList, which it replaces.
     */
    private ArrayList<CommentExtraCatagroySubInfoModel> recommendFoodList = new ArrayList<>();

    @Override
    public String toString() {
        // Produces the same JSON form that save writes to preferences.
        return JSON.toJSONString(this);
    }

    /**
     * Lists are taken by reference from the builder, not copied; subRatingList stays empty and
     * recommendParentTagId keeps its default of 1.
     */
    private GSCommentSaveModel(Builder builder) {
        commentId = builder.commentId;
        districtId = builder.districtId;
        poiId = builder.poiId;
        poiName = builder.poiName;
        poiType = builder.poiType;
        content = builder.content;
        globalPoiId = builder.globalPoiId;
        price = builder.price;
        ratingMain = builder.ratingMain;
        subRatingBeans = builder.subRatingBeans;
        imageInfoList = builder.imageInfoList;
        mediaModel = builder.mediaModel;
        recommendFoodList = builder.recommendFoodList;
    }

    /**
     * Lets fastjson create instances when parsing the stored draft array.
     */
    public GSCommentSaveModel() {

    }

    public MediaModel getMediaModel() {
        return mediaModel;
    }

    /**
     * Creates the MediaModel on first use, so a video id set before any media was attached is
     * still kept.
     */
    public void setVideoId(long videoId) {
        if (mediaModel != null) {
            mediaModel.setVideoId(videoId);
        } else {
            mediaModel = new MediaModel();
            mediaModel.setVideoId(videoId);
        }
    }

    public void setMediaModel(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }

    public void setCommentId(final int commentId) {
        this.commentId = commentId;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public int getPoiType() {
        return poiType;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGlobalPoiId() {
        return globalPoiId;
    }

    public void setGlobalPoiId(int globalPoiId) {
        this.globalPoiId = globalPoiId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public float getRatingMain() {
        return ratingMain;
    }

    public void setRatingMain(float ratingMain) {
        this.ratingMain = ratingMain;
    }

    public ArrayList<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public void setImageInfoList(ArrayList<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }

    public ArrayList<CommentExtraCatagroySubInfoModel> getRecommendFoodList() {
        return recommendFoodList;
    }

    public void setRecommendFoodList(ArrayList<CommentExtraCatagroySubInfoModel> recommendFoodList) {
        this.recommendFoodList = recommendFoodList;
    }

    public ArrayList<SubRatingBean> getSubRatingBeans() {
        return subRatingBeans;
    }

    public void setSubRatingBeans(ArrayList<SubRatingBean> subRatingBeans) {
        this.subRatingBeans = subRatingBeans;
    }

    /**
     * Defaults mirror the outer class's field defaults, so a built model and a no-arg model differ
     * only in the fields set here.
     */
    public static class Builder {
        private int commentId = 0;
        private int districtId = 0;
        private int poiId = 0;
        private String poiName = "";
        private int poiType = -1;
        private String content = "";
        private int globalPoiId = 0;
        private String price;
        private float ratingMain = 0;
        private ArrayList<SubRatingBean> subRatingBeans = new ArrayList();
        private MediaModel mediaModel;
        private ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
        private ArrayList<CommentExtraCatagroySubInfoModel> recommendFoodList = new ArrayList<>();

        public Builder commentId(final int commentId) {
            this.commentId = commentId;
            return this;
        }

        public Builder districtId(final int districtId) {
            this.districtId = districtId;
            return this;
        }

        public Builder mediaModel(final MediaModel mediaModel) {
            this.mediaModel = mediaModel;
            return this;
        }

        public Builder poiId(final int poiId) {
            this.poiId = poiId;
            return this;
        }

        public Builder poiName(final String poiName) {
            this.poiName = poiName;
            return this;
        }

        public Builder poiType(final int poiType) {
            this.poiType = poiType;
            return this;
        }

        public Builder content(final String content) {
            this.content = content;
            return this;
        }

        public Builder globalPoiId(final int globalId) {
            this.globalPoiId = globalId;
            return this;
        }

        public Builder price(final String price) {
            this.price = price;
            return this;
        }

        public Builder ratingMain(final float ratingMain) {
            this.ratingMain = ratingMain;
            return this;
        }

        public Builder subRatingBeans(ArrayList<SubRatingBean> subRatingBeans) {
            this.subRatingBeans = subRatingBeans;
            return this;
        }

        public Builder imageInfoList(final ArrayList<ImageInfo> imageInfoList) {
            this.imageInfoList = imageInfoList;
            return this;
        }

        public Builder recommendFoodsList(ArrayList<CommentExtraCatagroySubInfoModel> recommendFoodList) {
            this.recommendFoodList = recommendFoodList;
            return this;
        }

        public GSCommentSaveModel build() {
            return new GSCommentSaveModel(this);
        }
    }

    /**
     * Matching uses poiType and poiId only; on a match, commentId and districtId of the stored
     * entry stay as they were.
     */
    public void save() {
        List<GSCommentSaveModel> datas = new ArrayList<>();
        String jsonModels = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
                .getString("GS_COMMENTS_SAVE_MODEL");
        try {
            // If the stored text fails to parse, the exception is printed and datas keeps the
            // fresh empty list, so this save replaces all earlier drafts with just this one.
            datas = JSON.parseArray(jsonModels, GSCommentSaveModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (datas == null) {
            datas = new ArrayList<>();
        }

        boolean hasGet = false;
        // Only the first matching entry is updated, then the loop stops.
        for (GSCommentSaveModel model : datas) {
            if (model.getPoiType() == getPoiType()
                    && model.getPoiId() == getPoiId()) {
                hasGet = true;
                model.setPoiName(getPoiName());
                model.setContent(getContent());
                model.setImageInfoList(getImageInfoList());
                model.setRatingMain(getRatingMain());
                model.setSubRatingBeans(getSubRatingBeans());
                model.setGlobalPoiId(getGlobalPoiId());
                model.setPrice(getPrice());
                model.setMediaModel(getMediaModel());
                model.setRecommendFoodList(getRecommendFoodList());
                break;
            }
        }
        if (!hasGet) {
            // 最多保留10条草稿，超出时移除最早的一条
            if (datas.size() >= 10) {
                // New drafts go to the end, so index 0 is the earliest added; with 10 stored, one
                // is removed and this one appended, leaving 10, while updating an existing draft
                // keeps its position.
                datas.remove(0);
            }
            datas.add(this);
        }

        // The whole array is rewritten on every save, not just the changed entry.
        PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
                .putString("GS_COMMENTS_SAVE_MODEL", JSON.toJSONString(datas));
    }

    /**
     * Always returns a non-null list freshly parsed on each call; changes to it persist only when
     * written back, as delete does. If parsing yields null, the loop throws, the exception is
     * caught and printed, and an empty list is returned.
     */
    public static List<GSCommentSaveModel> getExistedComments() {
        List<GSCommentSaveModel> datas = new ArrayList<>();

        try {
            String jsonModels = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
                    .getString("GS_COMMENTS_SAVE_MODEL");
            datas = JSON.parseArray(jsonModels, GSCommentSaveModel.class);
            for (GSCommentSaveModel model : datas) {
                model.convertOldRating();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (datas == null) {
            datas = new ArrayList<>();
        }
        return datas;
    }

    /**
     * Maps each stored draft, in stored order, to its global id, with poiType as resourceType and
     * poiId as resourceId.
     */
    public static ArrayList<DraftGlobalPoiModel> getDraftGlobalModels() {
        ArrayList<DraftGlobalPoiModel> ret = new ArrayList<>();
        List<GSCommentSaveModel> models = getExistedComments();
        for (GSCommentSaveModel saveModel : models) {
            DraftGlobalPoiModel draftGlobalPoiModel = new DraftGlobalPoiModel();
            draftGlobalPoiModel.globalPoiId = saveModel.getGlobalPoiId();
            draftGlobalPoiModel.resourceType = saveModel.getPoiType();
            draftGlobalPoiModel.resourceId = saveModel.getPoiId();
            ret.add(draftGlobalPoiModel);
        }
        return ret;
    }

    /**
     * Runs only when the new list is empty and the old one is not, so calling it twice adds
     * nothing; old scores [4.0, 5.0] become beans (4.0, "", 0) and (5.0, "", 1), the index serving
     * as logic value.
     */
    public final void convertOldRating() {
        if (subRatingBeans.isEmpty() && !subRatingList.isEmpty()) {
            for (int i = 0; i < subRatingList.size(); i++) {
                SubRatingBean bean = new SubRatingBean(subRatingList.get(i), "", i);
                subRatingBeans.add(bean);
            }
        }
    }

    /**
     * Removes the first draft with this model's poiType and poiId; with no stored drafts nothing
     * is written, otherwise the list is rewritten even when nothing matched.
     */
    public void delete() {
        List<GSCommentSaveModel> models = getExistedComments();
        if (models.isEmpty()) {
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            GSCommentSaveModel detail = models.get(i);
            if (poiType == detail.getPoiType()
                    && poiId == detail.getPoiId()) {
                models.remove(i);
                break;
            }
        }
        try {
            PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
                    .putString("GS_COMMENTS_SAVE_MODEL", JSON.toJSONString(models));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls generateLocalProtocoledPath on each image; a null or empty list does nothing.
     */
    public void generateBase64Thumb() {
        if (imageInfoList != null && imageInfoList.size() > 0) {
            for (ImageInfo imageInfo : imageInfoList) {
                imageInfo.generateLocalProtocoledPath();
            }
        }
    }

    /**
     * Because && binds tighter than ||, a draft matches when poi id and type both equal the
     * arguments, or when its globalPoiId equals globalId alone; only the first match is removed,
     * and the list is always rewritten.
     */
    public static void delete(int poitId, int poiType, int globalId) {
        List<GSCommentSaveModel> models = getExistedComments();
        for (int i = 0; i < models.size(); i++) {
            if ((poitId == models.get(i).getPoiId()
                    && poiType == models.get(i).getPoiType()
                    || globalId == models.get(i).getGlobalPoiId())) {
                models.remove(i);
                break;
            }
        }
        try {
            PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
                    .putString("GS_COMMENTS_SAVE_MODEL", JSON.toJSONString(models));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when every part is empty: text, price, images, ratings, recommended foods and
     * video; one filled part makes it false.
     */
    public final boolean isContentEmpty() {
        // The trim check counts whitespace-only text as empty; a null content is caught by the
        // first test before trim runs.
        if ((TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim()))
                && TextUtils.isEmpty(price)
                && imageInfoList.isEmpty() &&
                isEmptyRating() &&
                recommendFoodList.isEmpty()
                && (mediaModel == null || mediaModel.isVideoEmpty())) {
            return true;
        }
        return false;
    }

    /**
     * A nonzero main rating is never empty; otherwise the result is true when there are no sub
     * ratings or all are 0, so main 0 with sub scores [0, 3] gives false.
     */
    private boolean isEmptyRating() {
        if (ratingMain != 0) {
            return false;
        }
        if (!subRatingBeans.isEmpty()) {
            boolean rateEmpty = true;
            for (SubRatingBean bean : subRatingBeans) {
                if (bean.getRatingValue() != 0) {
                    rateEmpty = false;
                    break;
                }
            }
            if (rateEmpty) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Keeps ids, poiName and the sub-rating beans, zeroing only their scores; afterwards
     * isContentEmpty returns true.
     */
    public void clearContent() {
        content = "";
        price = "";
        imageInfoList.clear();
        recommendFoodList.clear();
        mediaModel = null;
        ratingMain = 0;
        for (SubRatingBean bean : subRatingBeans) {
            bean.setRatingValue(0);
        }
    }

    /**
     * Clears the media data but keeps the MediaModel object, unlike clearContent, which drops it.
     */
    public void cleanVideoData() {
        if (mediaModel != null) {
            mediaModel.cleanData();
        }
    }

    /**
     * Returns true when submitting should be blocked, showing a toast and writing a trace for each
     * failed check, in this order: missing main rating or text, then fewer than 15 chars, then
     * more than 1000. For example, 14 chars gives the second toast and 1001 chars the third; the
     * final branch shows no toast.
     */
    public boolean isEmptyNecessary() {
        if (ratingMain == 0 || TextUtils.isEmpty(content)) {
            GSToastUtil.show("请填写所有必填信息以完成点评");
            TraceUtil.write("c_toast");
            return true;
        } else if (content.length() < 15) {
            GSToastUtil.show("点评内容至少要写15个字");
            TraceUtil.write("c_toast2");
            return true;
        } else if (content.length() > 1000) {
            GSToastUtil.show("点评内容最多写1000字");
            TraceUtil.write("c_toast3");
            return true;
        } else {
            return isEmptyRating();
        }
    }

    /**
     * Ids and poiName are left as they are, so cloneIdInfo supplies them; poiId must already be
     * set because each image copies it.
     */
    public final void cloneDraftData(DraftModel draftModel) {
        if (draftModel == null) {
            return;
        }
        commentId = draftModel.commentId;
        content = draftModel.content;

        if (draftModel.getAverageCost() != 0) {
            price = String.valueOf(draftModel.getAverageCost());
        }

        // Sub ratings are replaced by the draft's score list, keeping each score's logic name and
        // value.
        ratingMain = draftModel.score;

        subRatingBeans.clear();
        for (DraftModel.Score score : draftModel.commentScoreList) {
            subRatingBeans.add(new SubRatingBean(score.score, score.logicName, score.logicValue));
        }

        imageInfoList.clear();

        // Images pair with imageTagList by index; an image with no tag at its index keeps allPath
        // and its category unset. An IndexOutOfBoundsException ends the loop, keeping the images
        // added so far.
        try {
            for (int k = 0; k < draftModel.imageList.size(); k++) {
                ImageInfo imageInfo = new ImageInfo();
                DraftModel.ImageId imageId = draftModel.imageList.get(k);
                imageInfo.id = (int) imageId.imageId;
                imageInfo.eName = imageId.fPath;
                imageInfo.poiId = poiId;
                if (draftModel.imageTagList.size() > k) {
                    DraftModel.ImageTag imageTag = draftModel.imageTagList.get(k);
                    imageInfo.allPath = imageTag.fPath;
                    // Equal parent and tag ids make the tag a top-level category named by its
                    // text; otherwise the parent id becomes the category and the tag its single
                    // sub-item. For example, parent 1 with tag 7 yields category 1 under the fixed
                    // name, holding sub-item 7.
                    if (imageTag.parentTagId == imageTag.tagId) {
                        imageInfo.pictureCatagroyInfoModel = new CommentExtraCatagroyInfoModel();
                        imageInfo.pictureCatagroyInfoModel.catagroyId = imageTag.parentTagId;
                        imageInfo.pictureCatagroyInfoModel.catagroyName = imageTag.tagText;
                    } else {
                        imageInfo.pictureCatagroyInfoModel = new CommentExtraCatagroyInfoModel();
                        imageInfo.pictureCatagroyInfoModel.catagroyId = imageTag.parentTagId;
                        if (imageInfo.pictureCatagroyInfoModel.catagroyId == 1) {
                            imageInfo.pictureCatagroyInfoModel.catagroyName = "菜";
                        }
                        imageInfo.pictureCatagroyInfoModel.subInfoList = new ArrayList<>();
                        CommentExtraCatagroySubInfoModel subInfoModel = new CommentExtraCatagroySubInfoModel();
                        subInfoModel.catagroyId = imageTag.tagId;
                        subInfoModel.catagroyName = imageTag.tagText;
                        imageInfo.pictureCatagroyInfoModel.subInfoList.add(subInfoModel);
                    }
                }
                imageInfoList.add(imageInfo);
            }
        } catch (IndexOutOfBoundsException e) {
        }

        // A MediaModel exists after this even with no videos, so hasVideoNeedUpload then depends
        // on its path and id.
        if (mediaModel == null) {
            mediaModel = new MediaModel();
        }

        // Each video overwrites the same fields, so only the last entry in the list remains.
        for (DraftModel.Video video : draftModel.videoInfoList) {
            mediaModel.setVideoId(video.videoId);
            mediaModel.setVideoPath(video.playUrl);
            mediaModel.setVideoThumb(video.coverImageUrl);
        }

        // recommendParentTagId ends with the parentTagId of the last food in the list.
        for (DraftModel.RecommendFood recommendFood : draftModel.commentTagList) {
            CommentExtraCatagroySubInfoModel subModel = new CommentExtraCatagroySubInfoModel();
            recommendParentTagId = recommendFood.parentTagId;
            subModel.catagroyId = recommendFood.tagId;
            subModel.catagroyName = recommendFood.tagText;
            recommendFoodList.add(subModel);
        }
    }

    /**
     * Sets the identity fields, with commentId taken from editCommentId; pageInfo must not be
     * null.
     */
    public final void cloneIdInfo(DraftPageAction.DraftPageInfo pageInfo) {
        districtId = pageInfo.destId;
        globalPoiId = pageInfo.globalId;
        poiId = pageInfo.resourceId;
        poiName = pageInfo.poiName;
        poiType = pageInfo.poiType;
        commentId = pageInfo.editCommentId;
    }

    /**
     * True when a video path is set but its id is still 0.
     */
    public boolean hasVideoNeedUpload(){
        return (mediaModel != null
                && !TextUtils.isEmpty(mediaModel.getVideoPath())
                && mediaModel.getVideoId() == 0);
    }

    /**
     * Returns true at the first image that DraftPageAction.needUpload accepts; a null or empty
     * list gives false.
     */
    public boolean hasImageNeedUpload() {
        boolean hasImage = false;
        if (imageInfoList != null && !imageInfoList.isEmpty()) {
            for (ImageInfo imageInfo : imageInfoList) {
                if (DraftPageAction.needUpload(imageInfo)) {
                    hasImage = true;
                    break;
                }
            }
        }
        return hasImage;
    }

    /**
     * Builds the text followed by each image's category name and sub-item names, comma-joined and
     * skipping empty names; text "nice" with category "A" and sub-item "B" gives "nice,A,B".
     * content and each image's pictureCatagroyInfoModel must be non-null.
     */
    public StringBuffer packageCheckContent() {
        StringBuffer sb = new StringBuffer(content);
        if (imageInfoList == null || imageInfoList.isEmpty()) {
            return sb;
        }
        for (ImageInfo imageInfo : imageInfoList) {
            CommentExtraCatagroyInfoModel commentExtraCatagroyInfoModel = imageInfo.pictureCatagroyInfoModel;
            if (!TextUtils.isEmpty(commentExtraCatagroyInfoModel.catagroyName)) {
                sb.append(",").append(commentExtraCatagroyInfoModel.catagroyName);
            }
            if (commentExtraCatagroyInfoModel.subInfoList != null) {
                for (CommentExtraCatagroySubInfoModel subInfoModel : commentExtraCatagroyInfoModel.subInfoList) {
                    if (!TextUtils.isEmpty(subInfoModel.catagroyName)) {
                        sb.append(",").append(subInfoModel.catagroyName);
                    }
                }
            }
        }
        return sb;
    }
}
