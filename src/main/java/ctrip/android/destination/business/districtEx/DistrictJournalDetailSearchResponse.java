/*
 * Carries what is needed to show one journal. This covers its ids, title, cover image, publish and
 * update times, the viewer's like and favourite state, counters, author, tags, content nodes, trip
 * details, destination locations and banners. Fields 0 to 22 end with the reserved flag and
 * extension, and fields 23 to 32 come after them. clone replaces authorModel and the four lists in
 * the copy with the results of their own clone calls. The primitive and String fields come
 * straight from Object.clone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel;
import ctrip.android.destination.business.districtEx.model.JournalAuthorModel;
import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * publishTime and lastUpdateTime are Strings whose declared length of 14 matches the
 * yyyyMMddHHmmss format: four year digits plus five two-digit parts. journalType, label and
 * journalState are int codes whose values are listed in their comments, 1 to 3, 1 to 4 and 1 to 4.
 * Each defaults to 0, which matches none of those codes. daysCount is an int while travelDayCount
 * is a String, so the two are not interchangeable without conversion. averagePrice uses 0 as its
 * default, as its comment says.
 */
public class DistrictJournalDetailSearchResponse extends CtripBusinessBean implements Cloneable {
    /** 游记ID */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journalId = 0;
    /** 游记标题（大标题） */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";
    /** 游记封面图地址 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = "";
    /** 游记封面图id，用于转发图片 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImgId = "";
    /** 发布时间 */
    @SerializeField(format = "yyyyMMddHHmmss", index = 4, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String publishTime = "";
    /** 最后修改时间 */
    @SerializeField(format = "yyyyMMddHHmmss", index = 5, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String lastUpdateTime = "";
    /** 服务端版本号，用于客户端数据校验 */
    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serverVersion = 0;
    /** 是否点赞 */
    @SerializeField(format = "", index = 7, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isLoved = false;
    /** 是否收藏 */
    @SerializeField(format = "", index = 8, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCollection = false;
    /** 游记来源类型 */
    @SerializeField(format = "", index = 9, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int fromType = 0;
    /** 游记类型，1-单图游记,2-长图游记，3-大图游记 */
    @SerializeField(format = "", index = 10, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journalType = 0;
    /** 游记点赞数量 */
    @SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int loveCount = 0;
    /** 游记评论数量 */
    @SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;
    /** 游记收藏数量 */
    @SerializeField(format = "", index = 13, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int collectionCount = 0;
    /** 点评热门标签，1-迷人风景，2-人文地理，3-美味佳肴，4-私房住宿 */
    @SerializeField(format = "", index = 14, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int label = 0;
    /** 多少天 */
    @SerializeField(format = "", index = 15, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int daysCount = 0;
    /** 多少张图片 */
    @SerializeField(format = "", index = 16, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int picCount = 0;
    /** 分享地址 */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String shareUrl = "";
    /** 游记作者信息 */
    @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "JournalAuthor", type = SerializeType.NullableClass)
    public JournalAuthorModel authorModel = new JournalAuthorModel();
    /** 游记标签列表（可为空） */
    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "JournalTag", type = SerializeType.List)
    public ArrayList<JournalTagModel> tagList = new ArrayList<JournalTagModel>();
    /** 游记内容节点列表 */
    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "JournalNode", type = SerializeType.List)
    public ArrayList<JournalNodeModel> nodeList = new ArrayList<JournalNodeModel>();
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 21, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    /** 点评状态，1-编辑中，2-发布中，3-已发布，4-已删除 */
    @SerializeField(format = "", index = 23, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journalState = 0;
    /** 浏览数量 */
    @SerializeField(format = "", index = 24, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int lookCount = 0;
    /** 目的地id，DistrictId */
    @SerializeField(format = "", index = 25, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    /** 出行天数 */
    @SerializeField(format = "", index = 26, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String travelDayCount = "";
    /** 出行时间 */
    @SerializeField(format = "", index = 27, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String travelTime = "";
    /** 出行伙伴 */
    @SerializeField(format = "", index = 28, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String travelFriend = "";
    /** 人均消费，0为默认 */
    @SerializeField(format = "", index = 29, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int averagePrice = 0;
    /** 游记主题 */
    @SerializeField(format = "", index = 30, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String journalTag = "";
    /** 目的地区域 */
    @SerializeField(format = "", index = 31, length = 0, require = false, serverType = "LocationItem", type = SerializeType.List)
    public ArrayList<LocationItemModel> districtLocationList = new ArrayList<LocationItemModel>();
    /** 游记banner列表 */
    @SerializeField(format = "", index = 32, length = 0, require = false, serverType = "DistrictBannerItem", type = SerializeType.List)
    public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<DistrictBannerItemModel>();

    /**
     * Only the service code is set here. Every other field keeps its declared default, and the
     * lists start as empty ArrayLists rather than null.
     */
    public DistrictJournalDetailSearchResponse(){
        // DistrictJournalDetailSearchRequest sets this same code string, and every instance
        // carries it from construction.
        super.realServiceCode = "22003901";
    }

    /**
     * Returns a copy whose authorModel and four lists come from separate clone calls instead of
     * the references Object.clone copies.
     */
    public DistrictJournalDetailSearchResponse clone() {
    	// Stays null if super.clone throws, and that null is what the method returns.
    	DistrictJournalDetailSearchResponse object = null;
		try {
			// Copies every field, including the five reference fields that the following lines
			// overwrite.
			object = (DistrictJournalDetailSearchResponse) super.clone();
			// authorModel is public and marked NullableClass, so it can be null. The copy then
			// keeps the null that super.clone already gave it.
			if(authorModel != null)
				object.authorModel = authorModel.clone();
			// Unlike authorModel, the lists get no null check before cloneList. Each assignment
			// touches a different field, so the order of these four lines does not matter.
			object.tagList = BusinessListUtil.cloneList(tagList);
			object.nodeList = BusinessListUtil.cloneList(nodeList);
			object.districtLocationList = BusinessListUtil.cloneList(districtLocationList);
			object.bannerList = BusinessListUtil.cloneList(bannerList);
		} catch (Exception e) {
			// Only a failure in super.clone yields null. A failure in any later clone call returns
			// the copy built so far, and the fields not yet replaced still share the original's
			// references.
			BusinessLogUtil.d("Exception", e);
		}
    	return object;
    }
}
