/*
 * Response bean for the comment-validity service, with @SerializeField indexes 0 through 17, none
 * of them required. It carries the validated resource and district, a boolean result with
 * resultMessage, a rule title and URL, banner and extra-category lists, and scratch-card details.
 * Every field starts at a non-null default (empty string, zero, false or empty list) until
 * something overwrites it.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictBannerItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class DistrictCommentValidResponse extends CtripBusinessBean implements Cloneable{
	/*resourceId*/
	@SerializeField(format="",index = 0,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int resourceId = 0;
	
	/*resourceName*/
	@SerializeField(format="",index = 1,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String resourceName = "";
	
	/*districtId*/
	@SerializeField(format="",index = 2,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int districtId = 0;
	
	/*districtName*/
	@SerializeField(format="",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String districtName = "";
	
	/*address*/
	@SerializeField(format="",index = 4,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String address = "";
	
	/*result*/
	@SerializeField(format="",index = 5,length = 1,require = false,serverType = "Boolean",type = SerializeType.Default)
	public boolean result = false;
	
	/*resultMessage*/
	@SerializeField(format="",index = 6,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String resultMessage = "";
	
	/*flag*/
	@SerializeField(format="",index = 7,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0;
	
	/*extension*/
	@SerializeField(format="",index = 8,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = "";
	
	/*ruleUrl*/
	@SerializeField(format="",index = 9,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String ruleUrl = "";
	
	/*ruleTitle*/
	@SerializeField(format="",index = 10,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String ruleTitle = "";
	
	/*bannerList*/
	@SerializeField(format="",index = 11,length = 0,require = false,serverType = "DistrictBannerItem",type = SerializeType.List)
	public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<DistrictBannerItemModel>();
	
	/*airlineCode*/
	@SerializeField(format="",index = 12,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String airlineCode = "";
	
	/*globalPoiId*/
	@SerializeField(format="",index = 13,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int globalPoiId = 0;
	
	/*scratchCardHadCount*/
	@SerializeField(format="",index = 14,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int scratchCardHadCount = 0;
	
	/*scratchCardDesc*/
	@SerializeField(format="",index = 15,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String scratchCardDesc = "";
	
	/*scratchCardRuleUrl*/
	@SerializeField(format="",index = 16,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String scratchCardRuleUrl = "";
	
	/*extraCatagroyInfoList*/
	@SerializeField(format="",index = 17,length = 0,require = false,serverType = "CommentExtraCatagroyInfo",type = SerializeType.List)
	public ArrayList<CommentExtraCatagroyInfoModel> extraCatagroyInfoList = new ArrayList<CommentExtraCatagroyInfoModel>();
	
	
	/**
	 * Uses the same service code as DistrictCommentValidRequest, which ties this bean to that
	 * request.
	 */
	public DistrictCommentValidResponse(){
		super.realServiceCode = "22008801";
	}
	
	/**
	 * The copy takes its scalar and String fields from the shallow super.clone() result and gets
	 * both list fields from BusinessListUtil.cloneList. Sharing the Strings is harmless because
	 * strings are immutable.
	 */
	public DistrictCommentValidResponse clone(){
		DistrictCommentValidResponse classObj = null;
		try {
			classObj = (DistrictCommentValidResponse) super.clone();
			// Without these two lines the copy and the original would hold the same ArrayList
			// references, so adding to or clearing one list would change the other.
			classObj.bannerList = BusinessListUtil.cloneList(this.bannerList);
			classObj.extraCatagroyInfoList = BusinessListUtil.cloneList(this.extraCatagroyInfoList);
		} catch (Exception e) {
			// If super.clone() fails, classObj stays null and the caller receives null. If
			// cloneList fails after that, the partly copied object is returned, still sharing the
			// list that was not replaced.
			e.printStackTrace();
		}
		return classObj;
	}
	
}
