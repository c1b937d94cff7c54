/*
 * Response bean wrapping one UserFavoriteStatInfoModel, paired with GetUserFavoritesRequest
 * through a shared service code. clone takes the superclass copy, then gives it its own clone of
 * the stat info model when that model is not null.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.UserFavoriteStatInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 获取用户收藏数据
 * Tag 参数 类型 
 * 0 userFavoriteStatInfoModel ctrip.android.destination.business.districtEx.model.UserFavoriteStatInfoModel 
 */
public class GetUserFavoritesResponse extends CtripBusinessBean implements
		Cloneable {
		@SerializeField(index = 0, type = SerializeType.NullableClass, format = "", length = 0, require = false, 
				serverType = "UserFavoriteStatInfo")
		public UserFavoriteStatInfoModel userFavoriteStatInfoModel = new UserFavoriteStatInfoModel();
		
	      public GetUserFavoritesResponse() {
	           super.realServiceCode = "22023001";
	    }
      
//    Переопределить метод объекта класса
      @Override
      public GetUserFavoritesResponse clone() {
         GetUserFavoritesResponse bean = null;
             try {
               bean = (GetUserFavoritesResponse) super.clone();
	               // Skipping null stops a missing model from raising an exception that would only
	               // be printed. In that case the copy keeps whatever super.clone gave it.
	               if (this.userFavoriteStatInfoModel != null) {
	                   bean.userFavoriteStatInfoModel = this.userFavoriteStatInfoModel.clone();
               }
            } catch(Exception e) {
               e.printStackTrace();
            }
           return bean;
       }
}
