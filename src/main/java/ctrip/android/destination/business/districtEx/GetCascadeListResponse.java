/*
 * Response bean for the cascade list call, matched to GetCascadeListRequest through the same
 * service code. It holds a count-info object, a list of cascade infos, an integer result code, and
 * category and cuisine info objects, each annotated with the index from the tag table of the class
 * comment. clone takes the superclass copy, then gives it its own clone of each non-null nested
 * object and of the list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CascadeCountInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CascadeInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CategoryInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CuisineInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Получить данные, относящиеся к списку фильтров
 * Tag Параметры ответа Тип данных 
 * 0 cascadeCountInfoModel 子类型数量信息 ctrip.android.destination.repository.remote.old.business.districtEx.model.CascadeCountInfoModel 
 * 1 cascadeInfosList 子类型信息list array ctrip.android.destination.repository.remote.old.business.districtEx.model.CascadeInfoModel 
 * 2 resultCode 请求结果code:-1:cityId无效 Int32 
 * 3 categoryInfoModel 小吃分类 ctrip.android.destination.repository.remote.old.business.districtEx.model.CategoryInfoModel 
 * 4 cuisineInfoModel 菜系 ctrip.android.destination.repository.remote.old.business.districtEx.model.CuisineInfoModel 
 */
public class GetCascadeListResponse extends CtripBusinessBean implements
		Cloneable {
	/**
	 * NullableClass fields start as a fresh model instance, yet clone still checks each one for
	 * null, because the public field can be set to null later.
	 */
	@SerializeField(index = 0, type = SerializeType.NullableClass, format = "", length = 0,
			require = false, serverType = "CascadeCountInfo")
	public CascadeCountInfoModel cascadeCountInfoModel = new CascadeCountInfoModel(); //子类型数量信息

	@SerializeField(index = 1, type = SerializeType.List, format = "", length = 0,
			require = false, serverType = "CascadeInfo")
	public ArrayList<CascadeInfoModel> cascadeInfosList = new ArrayList<CascadeInfoModel>(); //子类型信息list

	/**
	 * The tag table names -1 as the code for an invalid cityId. The default 0 is what the bean
	 * holds before any value is assigned.
	 */
	@SerializeField(index = 2, type = SerializeType.Default, format = "", length = 10,
			require = false, serverType = "Int32")
	public int resultCode = 0; //请求结果code:-1:cityId无效

	@SerializeField(index = 3, type = SerializeType.NullableClass, format = "", length = 0,
			require = false, serverType = "CategoryInfo")
	public CategoryInfoModel categoryInfoModel = new CategoryInfoModel(); //小吃分类

	@SerializeField(index = 4, type = SerializeType.NullableClass, format = "", length = 0,
			require = false, serverType = "CuisineInfo")
	public CuisineInfoModel cuisineInfoModel = new CuisineInfoModel(); //菜系

	public GetCascadeListResponse() {
		super.realServiceCode = "22022801";
	}

	@Override
	public GetCascadeListResponse clone() {
		GetCascadeListResponse bean = null;
		try {
			bean = (GetCascadeListResponse) super.clone();
			// Without this check, calling clone on a null model would throw. The catch would
			// swallow it and leave every later field as super.clone produced it.
			if (this.cascadeCountInfoModel != null) {
				bean.cascadeCountInfoModel = this.cascadeCountInfoModel.clone();
			}
			// The list goes to BusinessListUtil.cloneList without a null check, unlike the three
			// object fields around it.
			bean.cascadeInfosList = BusinessListUtil.cloneList(this.cascadeInfosList);
			if (this.categoryInfoModel != null) {
				bean.categoryInfoModel = this.categoryInfoModel.clone();
			}
			if (this.cuisineInfoModel != null) {
				bean.cuisineInfoModel = this.cuisineInfoModel.clone();
			}
		} catch (Exception e) {
			// On any exception the stack trace is printed and bean is returned as is: null if
			// super.clone failed, otherwise partly copied.
			e.printStackTrace();
		}
		return bean;
	}
}
