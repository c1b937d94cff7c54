/*
 * Request bean for fetching the user's favorites, carrying only a page index and a page size as
 * Int32 fields. Both fields are primitives, so clone needs nothing beyond the superclass copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 获取用户收藏数据
 * Tag 参数 类型 
 * 0 pageIndex 页码 Int32 
 * 1 pageSize 每页大小 Int32 
 */
public class GetUserFavoritesRequest extends CtripBusinessBean implements
		Cloneable {

		@SerializeField(index = 0, type = SerializeType.Default, format = "", length = 10, require = false, 
				serverType = "Int32")
		public int pageIndex = 0; //页码
		
		@SerializeField(index = 1, type = SerializeType.Default, format = "", length = 10, require = false, 
				serverType = "Int32")
		public int pageSize = 0; //每页大小
		
	      /**
	       * Uses the same service code as GetUserFavoritesResponse.
	       */
	      public GetUserFavoritesRequest() {
	           super.realServiceCode = "22023001";
	    }
      
//    Переопределить метод объекта класса
      @Override
      public GetUserFavoritesRequest clone() {
         // Returned as null when super.clone throws, since the exception is only printed.
         GetUserFavoritesRequest bean = null;
             try {
               bean = (GetUserFavoritesRequest) super.clone();
            } catch(Exception e) {
               e.printStackTrace();
            }
           return bean;
       }
}
