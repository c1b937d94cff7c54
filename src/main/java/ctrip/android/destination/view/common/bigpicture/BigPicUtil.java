/*
 * Turns a JSON array string of image records into a list of ImageInfo models for the big-picture
 * pages, one model per array element in array order.
 */
package ctrip.android.destination.view.common.bigpicture;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 大图浏览界面辅助工具类
 */
public final class  BigPicUtil{

	@SuppressWarnings("nls")
	public static ArrayList<ImageInfo> parseImageInfosModelsFromJsonString(String infos) {
		ArrayList<ImageInfo> imageList=new ArrayList<>();
		// On a JSONException the records parsed before the failure are returned; an array that
		// cannot be parsed at all gives an empty list, not null.
		try {
			JSONArray array=new JSONArray(infos);
			for(int i=0;i<array.length();i++){
				JSONObject obj=array.getJSONObject(i);
				ImageInfo model=new ImageInfo();
				// Absent keys fall back to org.json defaults, an empty string for optString and 0
				// for optInt; note that "url" fills allPath and "desc" fills desp.
				model.allPath=obj.optString("url");
				model.displayName=obj.optString("displayName");
				model.eName=obj.optString("eName");
				model.nickName=obj.optString("nickName");
				model.createTime=obj.optString("createTime");
				model.desp=obj.optString("desc");
				model.districtId=obj.optInt("districtId");
				model.poiId=obj.optInt("poiId");
				model.poiType=obj.optInt("poiType");
				model.commentId=obj.optInt("commentId");
				model.fromType=obj.optInt("fromType");
				model.journalId=obj.optInt("journalId");
				model.journalType=obj.optInt("journalType");
				model.clientAuth=obj.optString("clientAuth");
				model.modelName = obj.optString("modelName");
				model.journalTitle = obj.optString("journalTitle");
				model.photographerName = obj.optString("photographerName");
				// The keys from here on are read only when present, so absent ones keep
				// ImageInfo's own defaults.
				if(obj.has("shareUrl")){
					model.shareUrl = obj.optString("shareUrl");
				}
				if(obj.has("likeNumber")){
					model.likeNumber=obj.optInt("likeNumber");
				}
		        if(obj.has("isLiked")){
		        	model.isLiked=obj.optBoolean("isLiked");
		        }
				if(obj.has("photoId")){
					model.photoId = obj.optInt("photoId");
				}
				if(obj.has("imageCategory")){
					model.imageCategory= obj.optString("imageCategory");
				}
				// A present urlString replaces the clientAuth value read above.
				if(obj.has("urlString")){
					model.clientAuth = obj.optString("urlString");
				} 
				if(obj.has("jumpToFullSchema")){
					model.jumpToFullSchema = obj.optString("jumpToFullSchema");
				}
				imageList.add(model);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return imageList;
	}
	
}
