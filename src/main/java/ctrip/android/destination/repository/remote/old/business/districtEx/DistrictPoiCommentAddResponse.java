/*
 * Holds the reply to a comment submission: a result flag and message, nickname, publish state and
 * comment id, banner and rule links, lists of POI comment items and flights, scratch-card and
 * medal outcome fields, share and next-step text, and a nullable ask-info model. Its 29 annotated
 * fields have consecutive indexes 0 to 28. commentId here is an int declared Int32 with length 10,
 * while the request's commentId is an Int64 long, so a value read into this field fits only the
 * Java int range. clone copies the object, reassigns poiList and flightInfoList from
 * BusinessListUtil.cloneList and clones askInfoModel when it is not null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentPoiItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictAskInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.FlightModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @Description:点评提交
 */
public class DistrictPoiCommentAddResponse extends CtripBusinessBean implements Cloneable {


    /**
     * 结果
     * Default：false
     */
    @SerializeField(index = 0, length = 1, type = SerializeType.Default, serverType = "Boolean")
    public boolean result = false;

    /**
     * 结果文本
     * Default：""
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String")
    public String resultMessage = "";

    /**
     * 用户昵称
     * Default：""
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "String")
    public String nickname = "";

    /**
     * 发表状态
     * Default：0
     */
    @SerializeField(index = 3, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int publishState = 0;

    /**
     * 点评 ID
     * Default：0
     */
    @SerializeField(index = 4, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int commentId = 0;

    /**
     * Banner Url
     * Default：""
     */
    @SerializeField(index = 5, type = SerializeType.Dynamic, serverType = "String")
    public String bannerUrl = "";

    /**
     * 标识号
     * Default：0
     */
    @SerializeField(index = 6, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /**
     * 扩展字段
     * Default：""
     */
    @SerializeField(index = 7, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    /**
     * 点评注意信息
     * Default：""
     */
    @SerializeField(index = 8, type = SerializeType.Dynamic, serverType = "String")
    public String commentNote = "";

    /**
     * 规则 Url
     * Default：""
     */
    @SerializeField(index = 9, type = SerializeType.Dynamic, serverType = "String")
    public String ruleUrl = "";

    /**
     * 规则标题
     * Default：""
     */
    @SerializeField(index = 10, type = SerializeType.Dynamic, serverType = "String")
    public String ruleTitle = "";

    /**
     * POI点评的信息
     * 获取服务：CommentPoiItem
     */
    @SerializeField(index = 11, length = 0, type = SerializeType.List, serverType = "CommentPoiItem")
    public ArrayList<CommentPoiItemModel> poiList = new ArrayList<>(); // CommentPoiItemModel

    /**
     * 航班信息
     * 获取服务：FlightModel
     */
    @SerializeField(index = 12, length = 0, type = SerializeType.List, serverType = "FlightModel")
    public ArrayList<FlightModelModel> flightInfoList = new ArrayList<>(); // FlightModelModel

    /**
     * Global POI Id
     * Default：0
     */
    @SerializeField(index = 13, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int globalPoiId = 0;

    /**
     * 是否获取刮刮卡
     * Default：false
     */
    @SerializeField(index = 14, length = 1, type = SerializeType.Default, serverType = "Boolean")
    public boolean canDoScratchCard = false;

    /**
     * 是否中奖
     * Default：false
     */
    @SerializeField(index = 15, length = 1, type = SerializeType.Default, serverType = "Boolean")
    public boolean scratchCardResult = false;

    /**
     * 点评刮刮卡标题
     * Default：""
     */
    @SerializeField(index = 16, type = SerializeType.Dynamic, serverType = "String")
    public String scratchCardTitle = "";

    /**
     * 刮刮卡其他说明
     * Default：""
     */
    @SerializeField(index = 17, type = SerializeType.Dynamic, serverType = "String")
    public String scratchCardOtherDesc = "";

    /**
     * 中奖次数
     * Default：0
     */
    @SerializeField(index = 18, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int winNumber = 0;

    /**
     * 目的地名称
     * Default：""
     */
    @SerializeField(index = 19, type = SerializeType.Dynamic, serverType = "String")
    public String districtName = "";

    /**
     * 勋章图片Url
     * Default：""
     */
    @SerializeField(index = 20, type = SerializeType.Dynamic, serverType = "String")
    public String medalImageUrl = "";

    /**
     * 勋章提示语
     * Default：""
     */
    @SerializeField(index = 21, type = SerializeType.Dynamic, serverType = "String")
    public String medalMessageDesc = "";

    /**
     * 是否获得了勋章奖励
     * Default：false
     */
    @SerializeField(index = 22, length = 1, type = SerializeType.Default, serverType = "Boolean")
    public boolean isWinMedal = false;

    /**
     * 勋章跳转链接地址
     * Default：""
     */
    @SerializeField(index = 23, type = SerializeType.Dynamic, serverType = "String")
    public String medalRedirectUrl = "";

    /**
     * 分享点评文字
     * Default：""
     */
    @SerializeField(index = 24, type = SerializeType.Dynamic, serverType = "String")
    public String shareCommentGiftText = "";

    /**
     * 返回点评成功后的提示信息
     * Default：""
     */
    @SerializeField(index = 25, type = SerializeType.Dynamic, serverType = "String")
    public String addCommentSuccessTip = "";

    /**
     * 发送点评成功后的下一步动作
     * Default：""
     */
    @SerializeField(index = 26, type = SerializeType.Dynamic, serverType = "String")
    public String nextStepUrl = "";

    /**
     * 提问及分享信息
     * 获取服务：DistrictAskInfo
     */
    @SerializeField(index = 27, type = SerializeType.NullableClass, serverType = "DistrictAskInfo")
    public DistrictAskInfoModel askInfoModel = new DistrictAskInfoModel();

    /**
     * 刮刮卡加倍描述
     * Default：""
     */
    @SerializeField(index = 28, type = SerializeType.Dynamic, serverType = "String")
    public String scratchCardDoubleDesc = "";

    /**
     * Defaults are false for the booleans, zero for the ints, empty lists and a fresh
     * DistrictAskInfoModel; only realServiceCode is set here.
     */
    public DistrictPoiCommentAddResponse() {
        // Same code as DistrictPoiCommentAddRequest, pairing the request with this response.
        super.realServiceCode = "22008701";
    }

    @Override
    public DistrictPoiCommentAddResponse clone() {
        // Starts as null so a failure in super.clone leaves null to be returned.
        DistrictPoiCommentAddResponse object = null;
        try {
            object = (DistrictPoiCommentAddResponse)super.clone();
            // The two list fields are reassigned from BusinessListUtil.cloneList of this object's
            // lists; booleans, ints and Strings stay as the superclass copy set them.
            object.poiList = BusinessListUtil.cloneList(this.poiList);
            object.flightInfoList = BusinessListUtil.cloneList(this.flightInfoList);
            // askInfoModel is declared NullableClass and may be null after reading a reply; the
            // check skips its clone then, and the copy keeps the value from super.clone.
            if(this.askInfoModel != null) {
                object.askInfoModel = this.askInfoModel.clone();
            }
        } catch (Exception e) {
            // The exception is only printed: the result is null if super.clone threw, or a partly
            // copied instance if a later step threw.
            e.printStackTrace();
        }
        return object;
    }
}
