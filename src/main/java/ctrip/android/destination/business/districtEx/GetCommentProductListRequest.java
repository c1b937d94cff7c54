/*
 * Request bean for a comment product list, paged by pageIndex and pageSize and keyed by orderId,
 * with excludeProductId naming a product to leave out. The constructor sets the service code.
 * clone returns the superclass copy, or null if that copy fails.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 获取产品、门票、租车等点评列表
 * Tag 参数 类型 
 * 0 orderId 订单id Int64 
 * 1 pageIndex 页码 Int32 
 * 2 pageSize 每页item数量 Int32 
 * 3 excludeProductId 丢弃点评的产品id Int64 
 */
public class GetCommentProductListRequest extends CtripBusinessBean implements
		Cloneable {

		/**
		 * The two Int64 fields are declared with the Int20 serialize type and length 0. The Int32
		 * fields use Default with length 10.
		 */
		@SerializeField(index = 0, type = SerializeType.Int20, format = "", length = 0, require = false, 
				serverType = "Int64")
		public long orderId = 0; //订单id
		
		@SerializeField(index = 1, type = SerializeType.Default, format = "", length = 10, require = false, 
				serverType = "Int32")
		public int pageIndex = 0; //页码
		
		@SerializeField(index = 2, type = SerializeType.Default, format = "", length = 10, require = false, 
				serverType = "Int32")
		public int pageSize = 0; //每页item数量
		
		@SerializeField(index = 3, type = SerializeType.Int20, format = "", length = 0, require = false, 
				serverType = "Int64")
		public long excludeProductId = 0; //丢弃点评的产品id
		
	      /**
	       * Uses the same service code as GetCommentProductListResponse.
	       */
	      public GetCommentProductListRequest() {
	           super.realServiceCode = "22023101";
	    }
      
//    Переопределить метод объекта класса
      @Override
      public GetCommentProductListRequest clone() {
         GetCommentProductListRequest bean = null;
             try {
               bean = (GetCommentProductListRequest) super.clone();
            } catch(Exception e) {
               e.printStackTrace();
            }
           return bean;
       }
}
