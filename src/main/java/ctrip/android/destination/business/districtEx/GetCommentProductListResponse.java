/*
 * Response bean for the comment product list call. It holds a result code where 0 means success,
 * an isEnd flag marking the last page, and a list of comment product details. It shares its
 * service code with GetCommentProductListRequest. clone replaces the list with
 * BusinessListUtil.cloneList of the source list after the superclass copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentProductDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 获取产品、门票、租车等点评列表
 * Tag 返回参数 类型 
 * 0 resultCode 请求结果code:0成功 Int32 
 * 1 isEnd 是否是列表的末尾 Boolean 
 * 2 commentProductDetailsList 产品、门票、租车等信息 array ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentProductDetailModel 
 */
public class GetCommentProductListResponse extends CtripBusinessBean implements
		Cloneable {

		@SerializeField(index = 0, type = SerializeType.Default, format = "", length = 10, require = false, 
				serverType = "Int32")
		public int resultCode = 0; //请求结果code:0成功
		
		/**
		 * Boolean fields are declared with length 1. isEnd starts false, so a bean that never sets
		 * it does not mark the list as ended.
		 */
		@SerializeField(index = 1, type = SerializeType.Default, format = "", length = 1, require = false, 
				serverType = "Boolean")
		public boolean isEnd = false; //是否是列表的末尾
		
		@SerializeField(index = 2, type = SerializeType.List, format = "", length = 0, require = false, 
				serverType = "CommentProductDetail")
		public ArrayList<CommentProductDetailModel> commentProductDetailsList = new ArrayList<CommentProductDetailModel>(); //产品、门票、租车等信息
		
	      public GetCommentProductListResponse() {
	           super.realServiceCode = "22023101";
	    }
      
//    Переопределить метод объекта класса
      @Override
      public GetCommentProductListResponse clone() {
         GetCommentProductListResponse bean = null;
             try {
               bean = (GetCommentProductListResponse) super.clone();
               // If this call throws, the catch prints the trace and the bean is returned with
               // whatever list super.clone left in it.
               bean.commentProductDetailsList = BusinessListUtil.cloneList(this.commentProductDetailsList);
            } catch(Exception e) {
               e.printStackTrace();
            }
           return bean;
       }
}
