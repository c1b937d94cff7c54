/*
 * Gallery bean holding a title, a description, a list of PhotoGalleryImageInfoModel entries, a
 * redirect URL and a total image count. Nothing in this class ties totalCount to
 * imagesList.size(), so the two are set independently.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class PhotoGalleryInfoModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 标题
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String title = "";

	/**
	 * 描述
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String desc = "";

	/**
	 * 图片信息
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List, serverType= "PhotoGalleryImageInfo")
	public ArrayList<PhotoGalleryImageInfoModel> imagesList = new ArrayList<>();

	/**
	 * 点击后跳转的攻略URL
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String redirectUrl = "";

	/**
	 * 该目的地总图片数量
	 */
	@SerializeField(format = "", index = 4, length = 10, require = false, type = SerializeType.Default, serverType= "Int32")
	public int totalCount = 0;


	/**默认构造函数*/
	public PhotoGalleryInfoModel() {
		// Same service code as PhotoGalleryImageInfoModel, the element type of imagesList.
		this.realServiceCode = "22013901";
	}

	@Override
	public PhotoGalleryInfoModel clone() {
		PhotoGalleryInfoModel cloneObject = null;
		try {
			cloneObject = (PhotoGalleryInfoModel)super.clone();
			// Only imagesList is reassigned after super.clone, from BusinessListUtil.cloneList of
			// this object's list. The other four fields keep what super.clone gives.
			cloneObject.imagesList = BusinessListUtil.cloneList(imagesList);
		}
		catch (Exception e) {
			// Any exception leaves cloneObject null or half set up, and clone returns it as is.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
