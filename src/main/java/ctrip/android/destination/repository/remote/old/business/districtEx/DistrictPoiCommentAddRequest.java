/*
 * Builds the request that submits a POI comment: POI id and type, an overall star and six
 * sub-scores, play type, date, time, time unit and cost, the comment text, and lists of photos,
 * scores, draft global POIs, recommended foods and video ids, plus source, bizCode, fp, identity,
 * productId and commentId. Five fields are marked require = true: poiId, poiType, star, playType
 * and commentContent. The 29 annotated fields have consecutive indexes 0 to 28, and subStar4 to
 * subStar6 sit at 15 to 17 after extension rather than beside subStar1 to subStar3, so the index,
 * not the field grouping, sets their order. playDate has format yyyyMMdd with length 8, exactly
 * that pattern's eight characters, and the Double-typed playTime and cost are held as Strings of
 * length 12.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseInt20Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentScoreInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DraftGlobalPoiModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @Description:点评提交
 */
public class DistrictPoiCommentAddRequest extends CtripBusinessBean implements Cloneable {


    /**
     * POI Id
     * Default：0
     */
    @SerializeField(index = 0, length = 10, require = true, type = SerializeType.Default, serverType = "Int32")
    public int poiId = 0;

    /**
     * poi类型
     * Default：0
     */
    @SerializeField(index = 1, length = 4, require = true, type = SerializeType.Default, serverType = "Int32")
    public int poiType = 0;

    /**
     * 点评等级
     * Default：0
     */
    @SerializeField(index = 2, length = 4, require = true, type = SerializeType.Default, serverType = "Int32")
    public int star = 0;

    /**
     * 子分数
     * Default：0
     */
    @SerializeField(index = 3, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int subStar1 = 0;

    /**
     * 子分数
     * Default：0
     */
    @SerializeField(index = 4, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int subStar2 = 0;

    /**
     * 子分数
     * Default：0
     */
    @SerializeField(index = 5, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int subStar3 = 0;

    /**
     * 游览方式
     * Default：0
     */
    @SerializeField(index = 6, length = 4, require = true, type = SerializeType.Default, serverType = "Int32")
    public int playType = 0;

    /**
     * 游览日期
     * Default：""
     */
    @SerializeField(format = "yyyyMMdd", index = 7, length = 8, type = SerializeType.Default, serverType = "DateTime")
    public String playDate = "";

    /**
     * 游览时间
     * Default：""
     */
    @SerializeField(index = 8, length = 12, type = SerializeType.Default, serverType = "Double")
    public String playTime = "";

    /**
     * 游览时间单位
     * Default：0
     */
    @SerializeField(index = 9, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int playTimeUnit = 0;

    /**
     * 花费
     * Default：""
     */
    @SerializeField(index = 10, length = 12, type = SerializeType.Default, serverType = "Double")
    public String cost = "";

    /**
     * 点评内容
     * Default：""
     */
    @SerializeField(index = 11, require = true, type = SerializeType.Dynamic, serverType = "String")
    public String commentContent = "";

    /**
     * 照片列表
     * 获取服务：DistrictPictrueItem
     */
    @SerializeField(index = 12, length = 0, type = SerializeType.List, serverType = "DistrictPictrueItem")
    public ArrayList<DistrictPictrueItemModel> pictrueList = new ArrayList<>(); // DistrictPictrueItemModel

    /**
     * 标识号
     * Default：0
     */
    @SerializeField(index = 13, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /**
     * 扩展字段
     * Default：""
     */
    @SerializeField(index = 14, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    /**
     * 子分数 4
     * Default：0
     */
    @SerializeField(index = 15, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int subStar4 = 0;

    /**
     * 子分数 5
     * Default：0
     */
    @SerializeField(index = 16, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int subStar5 = 0;

    /**
     * 子分数 6
     * Default：0
     */
    @SerializeField(index = 17, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int subStar6 = 0;

    /**
     * 评分
     * 获取服务：CommentScoreInfo
     */
    @SerializeField(index = 18, length = 0, type = SerializeType.List, serverType = "CommentScoreInfo")
    public ArrayList<CommentScoreInfoModel> commentScoreInfosList = new ArrayList<>(); // CommentScoreInfoModel

    /**
     * 点评来源 Default：""
     */
    @SerializeField(index = 19, type = SerializeType.Dynamic, serverType = "String")
    public String source = "";

    /**
     * 点评bizCode Default：""
     */
    @SerializeField(index = 20, type = SerializeType.Dynamic, serverType = "String")
    public String bizCode = "";

    /**
     * Global POI Id
     * Default：0
     */
    @SerializeField(index = 21, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int globlePoiId = 0;

    /**
     * 草稿中的Global POI列表
     * 获取服务：DraftGlobalPoi
     */
    @SerializeField(index = 22, length = 0, type = SerializeType.List, serverType = "DraftGlobalPoi")
    public ArrayList<DraftGlobalPoiModel> draftGlobalPoisList = new ArrayList<>(); // DraftGlobalPoiModel

    /**
     * 美食推荐的菜品
     * 获取服务：CommentExtraCatagroySubInfo
     */
    @SerializeField(index = 23, length = 0, type = SerializeType.List, serverType = "CommentExtraCatagroySubInfo")
    public ArrayList<CommentExtraCatagroySubInfoModel> recommendFoodsList = new ArrayList<>(); // CommentExtraCatagroySubInfoModel

    /**
     * 视频Id列表
     * 获取服务：BaseInt20
     */
    @SerializeField(index = 24, length = 0, type = SerializeType.List, serverType = "BaseInt20")
    public ArrayList<BaseInt20Model> videoIdsList = new ArrayList<>(); // BaseInt20Model

    /**
     * 产品ID
     * Default：0
     */
    @SerializeField(index = 25, type = SerializeType.Int20, serverType = "Int64")
    public long productId = 0;

    /**
     * 设备fp
     * Default：""
     */
    @SerializeField(index = 26, type = SerializeType.Dynamic, serverType = "String")
    public String fp = "";

    /**
     * 身份标识
     * Default：""
     */
    @SerializeField(index = 27, type = SerializeType.Dynamic, serverType = "String")
    public String identity = "";

    /**
     * 点评 ID
     * Default：0
     */
    @SerializeField(index = 28, type = SerializeType.Int20, serverType = "Int64")
    public long commentId = 0;

    /**
     * A new request holds each field's declared default: zero ints and longs, empty lists and the
     * initialised Strings; the caller fills the required fields before sending.
     */
    public DistrictPoiCommentAddRequest() {
        // The same code is set in DistrictPoiCommentAddResponse, so this request and its response
        // carry matching service codes.
        super.realServiceCode = "22008701";
    }

    @Override
    public DistrictPoiCommentAddRequest clone() {
        // Starts as null so a failure in super.clone leaves null to be returned.
        DistrictPoiCommentAddRequest object = null;
        try {
            // The superclass copy carries over every int, long and String field; Strings are
            // immutable in Java, so sharing them between the original and the copy does not link
            // later edits.
            object = (DistrictPoiCommentAddRequest)super.clone();
            // Only the five list fields are reassigned, each from BusinessListUtil.cloneList of
            // this object's list: pictrueList, commentScoreInfosList, draftGlobalPoisList,
            // recommendFoodsList and videoIdsList.
            object.pictrueList = BusinessListUtil.cloneList(this.pictrueList);
            object.commentScoreInfosList = BusinessListUtil.cloneList(this.commentScoreInfosList);
            object.draftGlobalPoisList = BusinessListUtil.cloneList(this.draftGlobalPoisList);
            object.recommendFoodsList = BusinessListUtil.cloneList(this.recommendFoodsList);
            object.videoIdsList = BusinessListUtil.cloneList(this.videoIdsList);
        } catch (Exception e) {
            // The exception is only printed; the caller gets null if super.clone threw, or a copy
            // whose later lists were not yet reassigned if one of the cloneList calls threw.
            e.printStackTrace();
        }
        return object;
    }
}
