/*
 * Serializable record for one picture, holding its ids, captions, like state, file paths and
 * filter state. The generate methods write base64ThumbPath either as a local-prefixed path or as a
 * PNG data URI built from the file bytes at allPath. The filter methods compare filterInfo, the
 * currently chosen filter, with filterModel and filterPath, the last saved filter output. From
 * that they decide whether a filtered file is present or must be written again.
 */
package ctrip.android.destination.view.common.bigpicture;

import android.text.TextUtils;
import android.util.Base64;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsFilterItem;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.business.pic.album.model.ImagePickerImageInfo;
import ctrip.foundation.util.FileUtil;

import java.io.Serializable;

public  class ImageInfo  implements Serializable{

	private static final long serialVersionUID = 1L;
	public String displayName = "";
	public String eName = "";
	public String imageCategory = "";
	
	public int id;
	public int fromType;
	public int poiId;
	public int poiType;
	public String path;
	public String nickName = "";
	public int FoodId = 0;
	public String FoodName = "";
	public boolean isSelected = false;
	public CommentExtraCatagroyInfoModel pictureCatagroyInfoModel = new CommentExtraCatagroyInfoModel();
	public int districtId; //目的地id
	public int journalId; //游记id
	public int commentId;// 点评id
	public int rotate;//旋转角度
	public String desp = "";
	public String allPath = "";
	public boolean sizeChecked;
	public String createTime;
	public String base64ThumbPath;
	public boolean thumbnailed = false;
	public String thumbPath;
	public int  journalType=0;
	public String clientAuth = "";
	public String modelName = "";
	public String journalTitle = "";
	public String photographerName = "";
	public String shareUrl = "";
	public int likeNumber = 0;
	public boolean isLiked = false;
	public int photoId = -1;
	public int sourceType = 0;
	public String base64VideoPath = "";
	
	public String jumpToFullSchema = "";

	public static final String LOCAL_PREFIX = "sdcard://";

	private static final String BASE_64_PREFIX = "data:image/png;base64,";

	public void generateLocalProtocoledPath() {
		base64ThumbPath = LOCAL_PREFIX + allPath;
	}
	
	public void generateLocalVideoPath() {
		base64ThumbPath = LOCAL_PREFIX + base64VideoPath;
	}

	public void generateBase64ThumbBytes() {
		// Reads the whole file into memory; Base64.DEFAULT wraps the encoded text into lines, so
		// the resulting data URI can contain line breaks.
		byte[] buf = FileUtil.readBinaryFromFile(allPath);
		base64ThumbPath= BASE_64_PREFIX + Base64.encodeToString(buf,
				Base64.DEFAULT).toString();
	}

	public static ImageInfo obtain(String allPath) {
		ImageInfo ret = new ImageInfo();
		ret.allPath = allPath;
		return ret;
	}
	public String filterModel;
	public String filterPath;
	/**
	 * A null path, or one with no file on disk, leaves filterPath unchanged; the old filtered file
	 * is deleted only once a replacement file exists.
	 */
	public void setFilterPath(String path) {
		if(path == null){
			return;
		}
		if (FileUtil.isFileExist(path)) {
			if (filterPath != null) {
				FileUtil.delFile(filterPath);
			}
			filterPath = path;
		}
	}

	public boolean hasFilterImage(){
		if(filterInfo!=null&&!TextUtils.isEmpty(filterInfo.getModel())&&!TextUtils.isEmpty(filterPath)&&FileUtil.isFileExist(filterPath)){
			return true;
		}
		return false;
	}
	
	/**
	 * True only when the original exists, a filter is chosen, and the saved output is stale or
	 * missing; e.g. filterModel "A" with a chosen model "B" returns true even if the file at
	 * filterPath exists.
	 */
	public boolean needSaveFilterImage(){
		if(allPath==null||!FileUtil.isFileExist(allPath)){
			return false;
		}
		
		if(filterInfo==null||TextUtils.isEmpty(filterInfo.getModel())){
			return false;
		}
		
		if(!filterInfo.getModel().equals(filterModel)||filterPath==null||!FileUtil.isFileExist(filterPath)){
			return true;
		}
		return false;
	}
	
	public GsFilterItem filterInfo = new GsFilterItem();
	/**
	 * Copies only the two paths; every other field keeps its current value.
	 */
	public void cloneImageInfo(ImagePickerImageInfo imageInfo) {
		this.allPath = imageInfo.imagePath;
		this.thumbPath = imageInfo.thumbnailPath;
	}
	
}
