/*
 * Holds the outcome of adding a review: a success flag with a message, the reviewer's nickname, a
 * publish state code, the new comment id, banner and rule strings, and two lists of recommended
 * pois and flight entries. Field indexes run 0 to 12 and none is marked required. clone handles
 * the two lists apart from the scalar fields.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CommentPoiItemModel;
import ctrip.android.destination.business.districtEx.model.FlightModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

/**
 * publishState is a plain int, so values outside the four codes in its note are kept as received.
 * Its default of 0 equals the first listed code, so an unset state cannot be told apart from that
 * code by value alone.
 */
public class DistrictPoiCommentAddResponse extends CtripBusinessBean implements Cloneable{

	public DistrictPoiCommentAddResponse()
	{			 
		 super.realServiceCode = "22008701";

	}
	/**
	 * 添加用户点评结果
	 */
	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean result = false;

	
	/**
	 * 返回结果信息字面描述
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String resultMessage = "";

	
	/**
	 * 评论用户昵称
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String nickname = "";

	
	/**
	 * 目的地状态 （0-退稿 1-审核通过 2-待审 3-数据库操作失败）
	 */
	@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int publishState = 0;

	
	/**
	 * 评论ID
	 */
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentId = 0;

	
	/**
	 * 弹出banner的url
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String bannerUrl = "";

	
	/**
	 * 标记
	 */
	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	
	/**
	 * 扩展串
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	
	/**
	 * 点评信息
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String commentNote = "";

	
	/**
	 * 点评规则
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String ruleUrl = "";

	
	/**
	 * 点评规则标题
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String ruleTitle = "";

	
	/**
	 * 返回推荐的poi列表
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "CommentPoiItem", type = SerializeType.List)
	public ArrayList<CommentPoiItemModel> poiList = new ArrayList<CommentPoiItemModel>();

	
	/**
	 * 分享返机票信息
	 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "FlightModel", type = SerializeType.List)
	public ArrayList<FlightModelModel> flightInfoList = new ArrayList<FlightModelModel>();

    @Override
    public DistrictPoiCommentAddResponse clone()
    {
       DistrictPoiCommentAddResponse ret = null;
       try
       {
        ret = (DistrictPoiCommentAddResponse) super.clone();
        
         // Reassigns poiList so the copy's list is the one cloneList returns, not the original's.
         ret.poiList = ctrip.business.privateClass.BusinessListUtil.cloneList(poiList);
         
        
        
         // flightInfoList is handled the same way, after poiList. A failure here leaves poiList
         // already replaced but flightInfoList still the original's.
         ret.flightInfoList = ctrip.business.privateClass.BusinessListUtil.cloneList(flightInfoList);
         
        
       }catch(Exception ex)
       {
           // Because the copy is returned even after a partial failure, callers get null only when
           // super.clone itself throws.
           ctrip.business.privateClass.BusinessLogUtil.d("Exception",ex);
       }
       return ret;
    }

}
