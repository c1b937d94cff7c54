/*
 * Response bean whose annotated fields carry three lists of basic district info, two lists of
 * district categories and a responseHash string, each with the index given in the tag table of the
 * class comment. The constructor stamps the bean with its service code. clone takes the superclass
 * copy and then reassigns every list from BusinessListUtil.cloneList of the source list.
 * responseHash is carried over as is.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorBasicDistrictInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorDistrictCategoryModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Tag Параметры ответа Тип данных 
 * 0 guessUserWantGoDistricts 约单城市列表 array ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorBasicDistrictInfoModel 
 * 1 inChinaHotDistricts 境内热门目的地城市 array ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorBasicDistrictInfoModel 
 * 2 overseaHotDistricts 境外热门目的地城市 array ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorBasicDistrictInfoModel 
 * 3 inChinaDistrictCategorys 境内城市目录列表 array ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorDistrictCategoryModel 
 * 4 overseaDistrictCategorys 境外城市目录列表 array ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSelectorDistrictCategoryModel 
 * 5 responseHash 目的地缓存next key string java.lang.String 
*/
public class DistrictSelectorResponse extends CtripBusinessBean implements Cloneable{

// Поля класса общедоступные.
@SerializeField(index = 0, type = SerializeType.List, format = "", length = 0, require = false, 
		serverType = "DistrictSelectorBasicDistrictInfo")
public ArrayList<DistrictSelectorBasicDistrictInfoModel> guessUserWantGoDistricts = new ArrayList<DistrictSelectorBasicDistrictInfoModel>(); //约单城市列表

/**
 * Like the list above, this one is created empty, so code reading a fresh bean gets an empty list
 * and not null.
 */
@SerializeField(index = 1, type = SerializeType.List, format = "", length = 0, require = false, 
		serverType = "DistrictSelectorBasicDistrictInfo")
public ArrayList<DistrictSelectorBasicDistrictInfoModel> inChinaHotDistricts = new ArrayList<DistrictSelectorBasicDistrictInfoModel>(); //境内热门目的地城市

@SerializeField(index = 2, type = SerializeType.List, format = "", length = 0, require = false, 
		serverType = "DistrictSelectorBasicDistrictInfo")
public ArrayList<DistrictSelectorBasicDistrictInfoModel> overseaHotDistricts = new ArrayList<DistrictSelectorBasicDistrictInfoModel>(); //境外热门目的地城市

@SerializeField(index = 3, type = SerializeType.List, format = "", length = 0, require = false, 
		serverType = "DistrictSelectorDistrictCategory")
public ArrayList<DistrictSelectorDistrictCategoryModel> inChinaDistrictCategorys = new ArrayList<DistrictSelectorDistrictCategoryModel>(); //境内城市目录列表

@SerializeField(index = 4, type = SerializeType.List, format = "", length = 0, require = false, 
		serverType = "DistrictSelectorDistrictCategory")
public ArrayList<DistrictSelectorDistrictCategoryModel> overseaDistrictCategorys = new ArrayList<DistrictSelectorDistrictCategoryModel>(); //境外城市目录列表

/**
 * The only String field here uses the Dynamic serialize type and starts as an empty string, not
 * null.
 */
@SerializeField(index = 5, type = SerializeType.Dynamic, format = "", length = 0, require = false, 
		serverType = "String")
public String responseHash = ""; //目的地缓存next key
      //构造函数
		public DistrictSelectorResponse() {
		   // Written into the inherited realServiceCode field by every constructor call, so each
		   // new instance carries this code.
		   super.realServiceCode = "22022301"; //Установите код сервиса
	   }
		// Метод переопределения объекта класса
		@Override
		public DistrictSelectorResponse clone() {
			// Stays null if super.clone throws, so callers of clone can receive null.
			DistrictSelectorResponse bean = null;
			try {
				// The superclass copy supplies the primitive and String fields; any list
				// references it carries are replaced in the steps below.
				bean = (DistrictSelectorResponse) super.clone();
				// Глубокое копирование списков
				bean.guessUserWantGoDistricts = BusinessListUtil.cloneList(this.guessUserWantGoDistricts);
				bean.inChinaHotDistricts = BusinessListUtil.cloneList(this.inChinaHotDistricts);
				bean.overseaHotDistricts = BusinessListUtil.cloneList(this.overseaHotDistricts);
				bean.inChinaDistrictCategorys = BusinessListUtil.cloneList(this.inChinaDistrictCategorys);
				bean.overseaDistrictCategorys = BusinessListUtil.cloneList(this.overseaDistrictCategorys);
			}  catch (Exception e) {
				// Any exception is only printed. If it comes after super.clone succeeded, the bean
				// is still returned with the lists copied so far, and the rest are left as
				// super.clone produced them.
				e.printStackTrace();
			}
			return bean;
		}

}
