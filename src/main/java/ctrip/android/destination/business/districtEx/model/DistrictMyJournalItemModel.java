/*
 * Holds one entry of a user's own journal list as a bean whose public fields are tied, through the
 * index in each SerializeField annotation, to a message of twenty-three fields numbered 0 to 22.
 * Each field starts at 0 or at empty text, so a field the message leaves out reads as zero or
 * empty. The constructor stamps the inherited service code, and clone makes a copy of the bean.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyJournalItemModel extends CtripBusinessBean implements Cloneable{
	public DistrictMyJournalItemModel(){
		// Assigns the inherited realServiceCode during construction, before any field is filled.
		super.realServiceCode = "22003601";
	}
/**
 * Indexes here run from 0 to 22 with no gaps or repeats, so a new field would take index 23.
 */
@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int journalId=0; //游记id

@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String journalTitle=""; //游记标题

@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String coverImageUrl=""; //封面（包括大图与小图）

@SerializeField(format="",index=3,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int fromType=0; //来源，0游记，1锦囊

@SerializeField(format="",index=4,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int journalType=0; //游记类型，0 普通，1 草稿，2 发布，3 异常

@SerializeField(format="",index=5,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int loveCount=0; //点赞数量

@SerializeField(format="",index=6,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int commentCount=0; //评论量，注意：如果是草稿则忽略该值，如果是旅游锦囊，不返回

@SerializeField(format="",index=7,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int noticeCount=0; //提示信息数，注意：该值大于0时，说明有通知信息

@SerializeField(format="",index=8,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String authorName=""; //作者名称

/**
 * Declared as a DateTime but held as a String. The pattern yyyyMMddHHmmss gives exactly 14
 * characters (4 for the year and 2 each for month, day, hour, minute and second), which matches
 * length 14.
 */
@SerializeField(format="yyyyMMddHHmmss",index=9,length=14,require=false,serverType="DateTime",type=SerializeType.Default)
public String publishTime=""; //发布时间

@SerializeField(format="",index=10,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int commentAddCount=0; //新增评论，注意：如果是草稿则忽略该值，如果是旅游锦囊，不返回

@SerializeField(format="",index=11,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int serverVersion=0; //更新版本号，请求时带该参数，当服务端有更新时，不更新数据

/**
 * Uses the same 14-character yyyyMMddHHmmss string form as publishTime.
 */
@SerializeField(format="yyyyMMddHHmmss",index=12,length=14,require=false,serverType="DateTime",type=SerializeType.Default)
public String lastUpdateTime=""; //最后更新时间

@SerializeField(format="",index=13,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int label=0; //标签（是否精华：0普通游记，1精华游记）

@SerializeField(format="",index=14,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int daysCount=0; //天数

@SerializeField(format="",index=15,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int picCount=0; //图片数

@SerializeField(format="",index=16,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int journalState=0; //游记状态，见 DistrictJournalState

@SerializeField(format="",index=17,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int lookCount=0; //阅读数

@SerializeField(format="",index=18,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String travelDayCount=""; //游记天数，示例：“１天２夜”

@SerializeField(format="",index=19,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String travelTime=""; //游记时间，示例：“2015年3月”

@SerializeField(format="",index=20,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String travelFriend=""; //同行好友，示例：“与家人 朋友 情侣同行”

@SerializeField(format="",index=21,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int averagePrice=0; //该游记人均价格，示例：“人均1000元”

@SerializeField(format="",index=22,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String journalTag=""; //游记标签，注意：如果是旅游锦囊，不返回，示例：“海边 阳光 美景”

@Override
public DistrictMyJournalItemModel clone(){
	// Starts as null, so if super.clone() throws, the method returns null rather than a partial
	// copy.
	DistrictMyJournalItemModel model = null;
	try{
		// Every field is a primitive or an immutable String, so the copy shares no mutable field
		// value with the original.
		model = (DistrictMyJournalItemModel) super.clone();
	}catch (Exception e) {
		// The exception is only logged, so callers get null and must check for it.
		BusinessLogUtil.d("Exception", e);
	}
	return model;
	}
}
