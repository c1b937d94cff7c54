/*
 * Carries one user review of a poi: its id and type, an overall star score with up to five
 * sub-scores, visit type, date, length and cost, the review text, attached pictures and a source
 * string. The SerializeField index values run 0 to 19 without gaps, so the index, not the order
 * the fields are declared in, fixes each field's place. clone copies the scalar fields and
 * reassigns the picture list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

/**
 * Five fields are marked require = true: poiId, poiType, star, playType and commentContent.
 * Nothing here checks that star lies in 1 to 5, so 0 or 6 is kept as set. playTime and cost are
 * Strings declared as Double. playTimeUnit tells how to read playTime: "2.5" with unit 2 means two
 * and a half hours.
 */
public class DistrictPoiCommentAddRequest extends CtripBusinessBean implements Cloneable{

	public DistrictPoiCommentAddRequest()
	{			 
		 // DistrictPoiCommentAddResponse sets the same code string.
		 super.realServiceCode = "22008701";

	}
	/**
	 * 点评的poi id
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int poiId = 0;

	
	/**
	 * 点评poi 类别
	 */
	@SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int poiType = 0;

	
	/**
	 * 综合点评分，1-5范围
	 */
	@SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int star = 0;

	
	/**
	 * 景点距离子评分
	 */
	@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subStar1 = 0;

	
	/**
	 * 景点服务子评分
	 */
	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subStar2 = 0;

	
	/**
	 * 景点价格子评分
	 */
	@SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subStar3 = 0;

	
	/**
	 * '游览方式 1自由行 2半团 3 全团 4 其他',
	 */
	@SerializeField(format = "", index = 6, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int playType = 0;

	
	/**
	 * 游览日期 20121201
	 */
	@SerializeField(format = "yyyyMMdd", index = 7, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String playDate = "";

	
	/**
	 * 游览时间
	 */
	@SerializeField(format = "", index = 8, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String playTime = "";

	
	/**
	 * 游览时间单位 1 天 2 小时
	 */
	@SerializeField(format = "", index = 9, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int playTimeUnit = 0;

	
	/**
	 * 旅行消费
	 */
	@SerializeField(format = "", index = 10, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String cost = "";

	
	/**
	 * 对点评内容的描述
	 */
	@SerializeField(format = "", index = 11, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String commentContent = "";

	
	/**
	 * 图片列表
	 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "DistrictPictrueItem", type = SerializeType.List)
	public ArrayList<DistrictPictrueItemModel> pictrueList = new ArrayList<DistrictPictrueItemModel>();

	
	/**
	 * 标记
	 */
	@SerializeField(format = "", index = 13, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	
	/**
	 * 扩展串
	 */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	
	/**
	 * subStar4 comes after extension at index 15 rather than beside subStar1 to subStar3, so its
	 * position comes from the index value, not from where the sub-scores sit in the source.
	 */
	@SerializeField(format = "", index = 15, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subStar4 = 0;

	
	/**
	 * Like subStar4, this is an optional int that stays 0 when not set.
	 */
	@SerializeField(format = "", index = 16, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subStar5 = 0;

	
	/**
	 * 点评来源
	 */
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String source = "";

	
	/**
	 * An unbounded string (length 0, Dynamic type), like source, defaulting to empty.
	 */
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String bizCode = "";

	
	/**
	 * 点评的poi globle id
	 */
	@SerializeField(format = "", index = 19, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int globlePoiId = 0;

    @Override
    public DistrictPoiCommentAddRequest clone()
    {
       DistrictPoiCommentAddRequest ret = null;
       try
       {
        ret = (DistrictPoiCommentAddRequest) super.clone();
         // Reassigns the picture list so the copy does not keep the original's ArrayList; the int
         // and String fields are already copied by super.clone.
         ret.pictrueList = ctrip.business.privateClass.BusinessListUtil.cloneList(pictrueList);
         
        
       }catch(Exception ex)
       {
           // If cloneList fails, the partly built copy is still returned; if super.clone fails,
           // the result is null.
           ctrip.business.privateClass.BusinessLogUtil.d("Exception",ex);
       }
       return ret;
    }

}
